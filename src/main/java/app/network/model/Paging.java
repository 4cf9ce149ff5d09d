/*
 * Paging counters that Gson reads from PageIndex, PageSize and TotalRecords; an absent key leaves
 * its field at 0.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class Paging {

  @SerializedName("PageIndex") private int pageIndex;
  @SerializedName("PageSize") private int pageSize;
  @SerializedName("TotalRecords") private int totalRecords;

  public int getPageIndex() {
    return pageIndex;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getTotalRecords() {
    return totalRecords;
  }
}
