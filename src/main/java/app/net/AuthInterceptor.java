/*
 * Application interceptor that appends the stored user token as a token query parameter to GET
 * requests and passes every other request through unchanged.
 */
package app.net;

import android.text.TextUtils;

import app.util.UserInfoStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class AuthInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        boolean isGet = TextUtils.equals(request.method(), "GET");

        // The substring is searched in the full URL, query string included, not only in the host.
        boolean isInquiry = TextUtils.indexOf(request.url().toString(), "qichacha") >= 0;

        if (isGet && !isInquiry) {
            // GET requests, except those to qichacha, carry the user's token as a query parameter
            HttpUrl url = request.url()
                    .newBuilder()
                    .addQueryParameter("token", UserInfoStore.getInstance().getToken())
                    .build();

            // The rebuilt request keeps its method, headers and body; only the URL changes.
            return chain.proceed(
                    request.newBuilder().url(url).build()
            );
        } else {
            return chain.proceed(request);
        }
    }
}
