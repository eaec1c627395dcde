/*
 * Carries the data needed to play one podcast or live item between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * lets the platform rebuild instances from a Parcel. Equality and hash code depend only on
 * audioId, so two instances with the same audio id are equal whatever their headline, type, source
 * or live flag.
 */
package com.et.market.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PodcastPlayable implements Parcelable {
    private String headLine;
    private String audioId;

    private String podcastType;

    /**
     * isLiveTV is written to the Parcel as a byte after playlistSrc.
     */
    private boolean isLiveTV;

    private int playlistSrc;

    /**
     * Leaves all strings null, playlistSrc at 0 and isLiveTV false.
     */
    public PodcastPlayable(){}

    /**
     * isLiveTV is not a parameter here and stays false until setLiveTV is called.
     */
    public PodcastPlayable(String headLine, String audioId, String podcastType, int playlistSrc) {
        this.headLine = headLine;
        this.audioId = audioId;
        this.podcastType = podcastType;
        this.playlistSrc = playlistSrc;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getPodcastType() {
        return podcastType;
    }

    public void setPodcastType(String podcastType) {
        this.podcastType = podcastType;
    }

    public boolean isLiveTV() {
        return this.isLiveTV;
    }

    public void setLiveTV(boolean liveTV) {
        this.isLiveTV = liveTV;
    }

    public int getPlaylistSrc() {
        return playlistSrc;
    }

    public void setPlaylistSrc(int playlistSrc) {
        this.playlistSrc = playlistSrc;
    }

    /**
     * The read order must match writeToParcel exactly: three strings, an int, then a byte.
     */
    protected PodcastPlayable(Parcel in) {
        this.headLine = in.readString();
        this.audioId = in.readString();
        this.podcastType = in.readString();
        this.playlistSrc = in.readInt();
        this.isLiveTV = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.headLine);
        parcel.writeString(this.audioId);
        parcel.writeString(this.podcastType);
        parcel.writeInt(this.playlistSrc);
        // true is written as 1 and false as 0, and the reader treats any non-zero byte as true.
        parcel.writeByte((byte) (this.isLiveTV ? 1 : 0));
    }

    public static final Creator<PodcastPlayable> CREATOR =
            new Creator<PodcastPlayable>() {
                @Override
                public PodcastPlayable createFromParcel(Parcel parcel) {
                    return new PodcastPlayable(parcel);
                }

                @Override
                public PodcastPlayable[] newArray(int i) {
                    // Only allocates an array of size i whose slots are all null.
                    return new PodcastPlayable[i];
                }
            };

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PodcastPlayable)
            return ((PodcastPlayable) obj).getAudioId().equals(getAudioId());
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Hashes only audioId, which keeps hashCode in step with equals for use in sets and maps.
        return getAudioId().hashCode();
    }
}
