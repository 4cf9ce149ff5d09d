/*
 * Generic response envelope that Gson fills from the JSON keys code, data and msg, with data typed
 * by the caller's T.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

  /**
   * Held as a String, so a numeric JSON code is read as its text.
   */
  @SerializedName("code") private String code;
  @SerializedName("data") private T data;
  @SerializedName("msg") private String message;

  public String getCode() {
    return code;
  }

  public T getData() {
    return data;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
