/*
 * Adds a form-encoded Content-Type header to each request, times the call down the chain, and logs
 * the final URL, the elapsed milliseconds and the response headers through Timber. It then returns
 * a response that carries a fresh copy of the body.
 */
package app.net;

import java.io.IOException;

import timber.log.Timber;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class LogInterceptor implements Interceptor {

  private static final String TAG = "LogInterceptor";

  @NotNull @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    Request newRequest = request.newBuilder()
        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
        .build();

    long t1 = System.nanoTime();
    Response response = chain.proceed(newRequest);
    // Dividing by 1e6 turns nanoseconds into milliseconds, so 12,345,678 ns is logged as 12.3ms.
    long t2 = System.nanoTime();
    // The token query parameter is masked before the URL is logged
    Timber.d("Received response for %s in %.1fms%n%s",
        response.request().url().toString().replaceAll("token=[^&]*", "token=***"),
        (t2 - t1) / 1e6d, response.headers());

    MediaType contentType = response.body().contentType();
    // string() reads the one-shot body to its end, so the response is rebuilt below with a new
    // body holding the same text and content type; returning the original would hand later readers
    // a consumed stream.
    String bodyString = response.body().string();

    return response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
  }
}
