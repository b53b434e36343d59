/*
 * Wraps a ContentBean so a track's title and audio URL can travel in a Parcel. Only those two
 * fields survive the trip, and writeToParcel and the Parcel constructor must handle them in the
 * same order. CREATOR hands unmarshalling to ChannelSubItemCreator.
 */
package com.wellelor.dadatruck.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellelor.dadatruck.beans.ContentBean;

/**
 * A single music for {@link Parcelable} and communication usage.
 */
public class ChannelSubItem implements Parcelable {

    public ContentBean contentBean;

    public ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // contentBean must be set before parceling; the title is written first, then the audio
        // URL.
        dest.writeString(contentBean.getTitle());
        dest.writeString(contentBean.getAudioUrl());
    }

    public ChannelSubItem(Parcel in) {
        // Builds a fresh ContentBean holding only the title and audio URL, read in the order they
        // were written.
        contentBean = new ContentBean();
        contentBean.setTitle(in.readString());
        contentBean.setAudioUrl(in.readString());
    }

    public ChannelSubItem() {
    }

    public static final Creator<ChannelSubItem> CREATOR = new ChannelSubItemCreator();
}
