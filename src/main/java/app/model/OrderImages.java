/*
 * Holds the image strings Gson reads from the imgs key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderImages {
    @SerializedName("imgs")
    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
