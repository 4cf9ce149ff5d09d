/*
 * Maps a request failure to a Chinese user message by testing its type in order, and the first
 * match wins. An HTTP error includes its status code, so a 500 reply gives 服务器错误(500). Any other
 * type gets the generic 网络错误.
 */
package app.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into the text shown to the user.
 */
public class ExceptionHelper {

    public static String getErrorMessage(Throwable e) {
        if (e instanceof UnknownHostException) {
            return "网络不可用，请检查网络连接";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException) {
            return "无法连接服务器";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "网络错误";
    }
}
