/*
 * Carries a small record of kind, name, timestamp, enabled flag, flags and size across Android
 * Parcel boundaries. writeToParcel writes the fields in a fixed order and the Parcel constructor
 * reads them back in that same order, so the two must always change together. Only name and
 * timestamp have getters; the other public fields are read directly.
 */
package com.Evtezo.CandyFaceFilters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelItem implements Parcelable {

    /**
     * Android uses CREATOR to rebuild items; createFromParcel goes through readFromParcel to the
     * Parcel constructor, and newArray through createArray to an empty array of the given size.
     */
    public static final Creator<ParcelItem> CREATOR = new Creator() {
        public ParcelItem createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public ParcelItem[] newArray(int size) {
            return createArray(size);
        }

        public ParcelItem readFromParcel(Parcel source) {
            return new ParcelItem(source);
        }

        public ParcelItem[] createArray(int size) {
            return new ParcelItem[size];
        }
    };
    private int kind;
    private String name;
    private long timestamp;
    public boolean enabled;
    public int flags;
    public int width;
    public int height;

    /**
     * Leaves enabled false and flags 0 until set through the public fields.
     */
    public ParcelItem(int kind, long timestamp, String name, int width, int height) {
        this.kind = kind;
        this.name = name;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
    }

    protected ParcelItem(Parcel in) {
        this.kind = in.readInt();
        this.name = in.readString();
        this.timestamp = in.readLong();
        // Read as one byte, and any non-zero value counts as true, matching the 1 or 0 written by
        // writeToParcel.
        this.enabled = in.readByte() != 0;
        this.flags = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.kind);
        dest.writeString(this.name);
        dest.writeLong(this.timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(this.flags);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
