/*
 * Lazily builds one process-wide Retrofit ApiService. It is backed by an OkHttp client with
 * 60-second timeouts and the logging and auth interceptors, and uses the RxJava2 and Gson
 * adapters. getInstance uses double-checked locking on the volatile field, so concurrent first
 * callers share one service.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

  private static final long READ_TIMEOUT = 60;
  private static final long WRITE_TIMEOUT = 60;
  private static final long CONNECT_TIMEOUT = 60;

  private static volatile ApiService instance;

  private RetrofitClient() {
  }

  public static ApiService getInstance() {
    if (instance == null) {
      synchronized (RetrofitClient.class) {
        if (instance == null) {
          instance = new RetrofitClient().createService();
        }
      }
    }
    return instance;
  }

  private ApiService createService() {
    Retrofit retrofit = buildRetrofit(buildClient());
    return retrofit.create(ApiService.class);
  }

  private OkHttpClient buildClient() {
    return new OkHttpClient().newBuilder()
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(new LogInterceptor())
        .addInterceptor(new AuthInterceptor())
        .retryOnConnectionFailure(true)
        .build();
  }

  private Retrofit buildRetrofit(OkHttpClient client) {
    return new Retrofit.Builder()
        .client(client)
        .baseUrl(System.getProperty("api.base.url", "https://www.company.example/API/"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }
}
