/*
 * Gson model for a key/value entry with a description, a count and nested child entries of the
 * same type, so groups can form a tree.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyValueItem {

  @SerializedName("Key") private String key;
  @SerializedName("Value") private String value;
  /**
   * Null when the JSON omits Items, so a leaf entry may have no list at all rather than an empty
   * one.
   */
  @SerializedName("Items") private List<KeyValueItem> items;
  @SerializedName("Desc") private String desc;
  /**
   * A missing Count leaves the default 0.
   */
  @SerializedName("Count") private int count;

  public int getCount() {
    return count;
  }

  public String getDesc() {
    return desc;
  }

  public List<KeyValueItem> getItems() {
    return items;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setItems(List<KeyValueItem> items) {
    this.items = items;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
