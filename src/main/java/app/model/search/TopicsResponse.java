/*
 * Gson fills the history and discovery Topic lists from the matching JSON keys; a key absent from
 * the JSON leaves its getter returning null.
 */
package app.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicsResponse {
    @SerializedName("history")
    private List<Topic> history;

    @SerializedName("discovery")
    private List<Topic> discovery;

    public List<Topic> getDiscovery() {
        return discovery;
    }

    public List<Topic> getHistory() {
        return history;
    }
}
