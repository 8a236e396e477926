/*
 * A Parcelable with no fields, so every instance parcels to nothing and comes back the same as any
 * other.
 */
package com.mivorio.dev551564.app592879;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable with no state of its own: it writes nothing, and AudioItemCreator reads nothing.
 */
public final class AudioItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    public AudioItem() {
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
