package com.welsalio.eqibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.user.model.UserInfo;
import app.util.UserInfoStore;

import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.SupportHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * What the tests and the start share: the stand-in server, started once, with the settings that point
 * the app at it, a wait that keeps the main looper running, and the look-ups the screen tests make.
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {}

    /**
     * Starts the stand-in server on 127.0.0.1 once, and points the app's settings at it. Called before
     * each test, it also re-arms ButterKnife's clicks: ButterKnife takes one click per frame and
     * re-arms through the main looper, whose queue is dropped when a test ends.
     */
    public static synchronized StubServer server() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /**
     * Registers a new user on the stand-in server and keeps its record in UserInfoStore as the login
     * screen does, so the app treats the user as logged in. For tests whose job starts after login.
     */
    public static UserInfo loginNewUser(String phone, String password) {
        server();
        UserInfoStore.getInstance().clear2();
        ApiService api = RetrofitClient.getInstance();
        api.getVerifyCode("reg", phone, "test").blockingFirst();
        api.register(phone, server().lastSmsCode(phone), password).blockingFirst();
        UserInfo user = api.login(phone, password).blockingFirst().getData();
        UserInfoStore store = UserInfoStore.getInstance();
        store.setPhone(user.getPhone());
        store.setUserId(user.getId());
        store.setNickName(user.getNickname());
        store.setToken(user.getToken());
        return user;
    }

    /**
     * Runs the main looper until the condition holds; false when it does not within the time. The
     * looper's clock moves on with each round, so frames (layout of new list rows) come too.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next activity the app starts (ARouter starts it from its interceptor thread), or null within 5 s. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    /** Creates and sets up the activity an intent starts, once the intent is checked to name it. */
    public static <A extends Activity> A startActivity(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity's top fragment is one of the type and resumed, and returns it. */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        assertTrue(type.getSimpleName(), waitUntil(() -> {
            Object f = SupportHelper.getTopFragment(activity.getSupportFragmentManager());
            return type.isInstance(f) && ((Fragment) f).isResumed();
        }, 3000));
        return type.cast(SupportHelper.getTopFragment(activity.getSupportFragmentManager()));
    }

    /** Measures and lays a window's root view out on the start's screen, 1080x1920. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the view's window out on the start's 1080x1920 screen and checks that the view is shown
     * there, inside the screen and with a size, as a user must see it to tap it.
     */
    public static <V extends View> V shown(V view) {
        layOut(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " is shown on the screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[0] + view.getWidth() <= 1080 && at[1] >= 0 && at[1] < 1920);
        return view;
    }

    /** Clicks a view of the fragment once it is shown, and runs the main looper's due messages (ButterKnife takes the next click then). */
    public static void click(Fragment fragment, int id) {
        shown(fragment.requireView().findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.requireView().findViewById(id)).setText(text);
    }

    /** Whether the latest toast shows the text within 5 s. */
    public static boolean toastShows(String text) {
        return waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** All visible texts under a view, joined by "|". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first view under root (root included) of the type, and showing the text unless it is null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }
}
