package in.slike.player.v3core.configs;

import in.slike.player.v3core.enums.VideoSourceType;

/**
 * The stream type the host prefers when a media offers several (e.g. HLS over MP4).
 */
public final class StreamConfig {
    /**
     * Null until setPreferredStreamType is called; nothing here checks the value.
     */
    private VideoSourceType preferredStreamType;

    public VideoSourceType getPreferredStreamType() {
        return preferredStreamType;
    }

    public void setPreferredStreamType(VideoSourceType preferredStreamType) {
        this.preferredStreamType = preferredStreamType;
    }
}
