package app.talrolin.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A quick entry of the home page (buy or sell a company), shown by its picture.
 */
public class QuickEntry {
    @SerializedName("pic")
    private String pic;

    public String getPic() {
        return pic;
    }
}
