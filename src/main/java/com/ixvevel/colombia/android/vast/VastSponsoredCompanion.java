package com.ixvevel.colombia.android.vast;

/**
 * The audio companion of a sponsored session: its audio file and its creative.
 */
public class VastSponsoredCompanion {

    /**
     * Both fields are null until their setters are called.
     */
    private String audioSrc;
    private VastCompanionResource companionResource;

    public String getAudioSrc() {
        return audioSrc;
    }

    public void setAudioSrc(String audioSrc) {
        this.audioSrc = audioSrc;
    }

    public VastCompanionResource getCompanionResource() {
        return companionResource;
    }

    public void setCompanionResource(VastCompanionResource companionResource) {
        this.companionResource = companionResource;
    }
}
