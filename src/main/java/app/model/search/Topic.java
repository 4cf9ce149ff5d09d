/*
 * Holds one title that Gson reads from the JSON key title.
 */
package app.model.search;

import com.google.gson.annotations.SerializedName;

public class Topic {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
