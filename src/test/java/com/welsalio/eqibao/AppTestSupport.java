package com.welsalio.eqibao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.user.model.UserInfo;
import app.util.UserInfoStore;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start share: the stand-in server, started once, with the settings that point
 * the app at it, and a wait that keeps the main looper running.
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
}
