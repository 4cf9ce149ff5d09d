/*
 * Read-only Gson envelope for paged results, holding a status and message, a result of the
 * caller's type T, paging counters and optional group items. It has no setters.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse<T> {
  /**
   * Kept as a string, and NetworkObserver compares it with "200".
   */
  @SerializedName("Status") private String status;
  @SerializedName("Message") private String message;
  @SerializedName("Result") private T result;
  @SerializedName("Paging") private Paging paging;
  @SerializedName("GroupItems") private List<KeyValueItem> groupItems;

  public List<KeyValueItem> getGroupItems() {
    return groupItems;
  }

  public String getMessage() {
    return message;
  }

  public Paging getPaging() {
    return paging;
  }

  public T getResult() {
    return result;
  }

  public String getStatus() {
    return status;
  }
}
