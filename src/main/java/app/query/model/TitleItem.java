/*
 * Wraps one title string that Gson fills from the "title" key.
 */
package app.query.model;

import com.google.gson.annotations.SerializedName;

public class TitleItem {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
