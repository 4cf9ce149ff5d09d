/*
 * Reads only the "user_tel" key of a verification code reply into tel.
 */
package app.user.model;

import com.google.gson.annotations.SerializedName;

public class UserPhone {

    @SerializedName("user_tel")
    private String tel;

    public String getTel() {
        return tel;
    }

}
