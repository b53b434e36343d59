/*
 * The Parcelable.Creator behind ChannelSubItem.CREATOR; it rebuilds items through the Parcel
 * constructor and sizes typed arrays. Being raw-typed, its interface methods return Object and
 * delegate to the typed helpers.
 */
package com.wellelor.dadatruck.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelSubItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return newItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }

    public ChannelSubItem newItem(Parcel source) {
        return new ChannelSubItem(source);
    }

    public ChannelSubItem[] newItemArray(int size) {
        // Returns an array of the given length filled with nulls.
        return new ChannelSubItem[size];
    }

}
