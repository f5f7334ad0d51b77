/*
 * Holds one fact's text and writes it to a Parcel and reads it back, so that a list of facts can
 * travel inside an intent.
 */
package com.prirato.indiaapp2019.Facts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One fact from Facts.json. Parcelable so the whole list can go to FactsViewActivity in an intent.
 */
public class FactsData implements Parcelable {

    private String content;

    public FactsData() {
    }

    /**
     * This reads back exactly what writeToParcel wrote: one string. Any new field must be written
     * and read at the same position in both methods.
     */
    protected FactsData(Parcel in) {
        content = in.readString();
    }

    /**
     * Android rebuilds parcelled objects through a public static field with this exact name,
     * CREATOR.
     */
    public static final Creator<FactsData> CREATOR = new Creator<FactsData>() {
        @Override
        public FactsData createFromParcel(Parcel in) {
            return new FactsData(in);
        }

        @Override
        public FactsData[] newArray(int size) {
            return new FactsData[size];
        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public String toString() {
        return "FactsData{" +
                "content = '" + content + '\'' +
                "}";
    }
}
