/*
 * Mutable two-field record whose JSON keys are Chinese labels. Gson builds it through the
 * no-argument constructor, and the setters let callers fill it without JSON.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class ProfileData {


    /**
     * The field names are generic, so only these keys tie them to the JSON.
     */
    @SerializedName("地区")
    private String profileTextA;

    @SerializedName("行业特点")
    private String profileTextB;

    public ProfileData() {
    }

    public String getProfileTextA() {
        return profileTextA;
    }

    public String getProfileTextB() {
        return profileTextB;
    }

    public void setProfileTextA(String profileTextA) {
        this.profileTextA = profileTextA;
    }

    public void setProfileTextB(String profileTextB) {
        this.profileTextB = profileTextB;
    }


}
