/*
 * Creates AudioItem objects for Android parceling; createFromParcel reads nothing from the parcel
 * and returns a new AudioItem.
 */
package com.mivorio.dev551564.app592879;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
