/*
 * Tests BaseObserver's reply handling on Robolectric. Each test feeds ApiResponse objects to
 * onNext or to a real subscription, and calls records what reaches onSuccess or onFailure as
 * "success:" or "failure:" plus the text. Each test starts from a cleared UserInfoStore, so a
 * token set in one test does not reach the next. The cases cover code "0000", code "1000" with and
 * without a token, another code, and subscribing with no active network.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.util.UserInfoStore;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private final StringBuilder calls = new StringBuilder();
    private Throwable failure;

    private final BaseObserver<String> observer = new BaseObserver<String>() {
        @Override
        public void onFailure(Throwable e, String errorMsg) {
            // Keeps the throwable so the no-network test can check its type.
            failure = e;
            calls.append("failure:").append(errorMsg);
        }

        @Override
        public void onSuccess(String data) {
            calls.append("success:").append(data);
        }
    };

    @Before
    public void clearUser() {
        UserInfoStore.getInstance().clear2();
    }

    private static ApiResponse<String> reply(String code, String data, String msg) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setCode(code);
        response.setData(data);
        response.setMessage(msg);
        return response;
    }

    @Test
    public void successCodeHandsOnTheData() {
        // Code "0000" passes the data, not the message, to onSuccess.
        observer.onNext(reply("0000", "ok-data", "done"));
        assertEquals("success:ok-data", calls.toString());
    }

    @Test
    public void notLoggedInWithStoredTokenClearsTheUser() {
        UserInfoStore.getInstance().setToken("t1");
        // With a stored token, code "1000" passes the server message on, logs the user out and
        // toasts 请重新登录.
        observer.onNext(reply("1000", null, "token expired"));
        assertEquals("failure:token expired", calls.toString());
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notLoggedInWithoutTokenSaysSo() {
        // Without a token, the same code replaces the server message with 尚未登录.
        observer.onNext(reply("1000", null, "token expired"));
        assertEquals("failure:尚未登录", calls.toString());
    }

    @Test
    public void otherCodeShowsTheServerMessage() {
        observer.onNext(reply("1001", null, "手机号已注册"));
        assertEquals("failure:手机号已注册", calls.toString());
    }

    @Test
    public void noNetworkFailsOnSubscribeAndDropsTheReply() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onSubscribe fails with UnknownHostException before the reply is
        // emitted, so onSuccess never runs and calls holds only the failure text.
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.just(reply("0000", "ok-data", "done")).subscribe(observer);
        assertTrue(failure instanceof UnknownHostException);
        assertEquals("failure:" + ExceptionHelper.getErrorMessage(failure), calls.toString());
    }
}
