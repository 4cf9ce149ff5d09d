/*
 * Holds a key number and a name, filled by Gson from the JSON keys KeyNo and Name, and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor have to handle the
 * fields in the same order.
 */
package com.welsalio.eqibao.module.inquire.legal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InnerItem implements Parcelable {

    @SerializedName("KeyNo")
    private String keyNo;
    @SerializedName("Name")
    private String name;

    public String getKeyNo() {
        return keyNo;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // keyNo is written before name to match the reads in the Parcel constructor; changing the
        // order on one side only would swap the two values.
        dest.writeString(keyNo);
        dest.writeString(name);
    }

    public InnerItem(Parcel in) {
        this.keyNo = in.readString();
        this.name = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<InnerItem> CREATOR = new Creator<InnerItem>() {
        @Override
        public InnerItem createFromParcel(Parcel source) {
            return new InnerItem(source);
        }

        @Override
        public InnerItem[] newArray(int size) {
            return new InnerItem[size];
        }
    };
}
