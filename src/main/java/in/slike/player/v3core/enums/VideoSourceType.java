/*
 * Nineteen video source kinds, each mapped to a short string code and an integer code by two
 * if-else chains on this. A constant that matches no branch falls through to the starting value,
 * "un" for getType and -1 for getTypeInt. The two methods cover different sets, so a new constant
 * needs a branch in each to get a code.
 */
package in.slike.player.v3core.enums;

public enum VideoSourceType {
    VIDEO_SOURCE_YT,
    VIDEO_SOURCE_DASH,
    VIDEO_SOURCE_HLS,
    VIDEO_SOURCE_MP4,
    VIDEO_SOURCE_DRM,
    VIDEO_SOURCE_MP3,
    VIDEO_SOURCE_DM,
    VIDEO_SOURCE_VIUCLIP,
    VIDEO_SOURCE_VEBLER,
    VIDEO_SOURCE_RUMBLE,
    VIDEO_SOURCE_FB,
    VIDEO_SOURCE_EMBEDDED,
    VIDEO_SOURCE_3GP,
    VIDEO_SOURCE_WEBM,
    VIDEO_SOURCE_MEME,
    VIDEO_SOURCE_GIF,
    VIDEO_SOURCE_SHLS,
    VIDEO_SOURCE_FHLS,
    VIDEO_SOURCE_DAI;

    /**
     * Twelve constants get a two-letter code; the other seven, VIDEO_SOURCE_EMBEDDED, 3GP, WEBM,
     * MEME, SHLS, FHLS and DAI, all return "un", so the code cannot tell them apart.
     */
    public String getType() {
        String res = "un";
        if (this.equals(VIDEO_SOURCE_HLS)) {
            res = "hl";
        } else if (this.equals(VIDEO_SOURCE_DRM)) {
            res = "dr";
        } else if (this.equals(VIDEO_SOURCE_MP4)) {
            res = "m4";
        } else if (this.equals(VIDEO_SOURCE_MP3)) {
            res = "m3";
        } else if (this.equals(VIDEO_SOURCE_YT)) {
            res = "yt";
        } else if (this.equals(VIDEO_SOURCE_FB)) {
            res = "fb";
        } else if (this.equals(VIDEO_SOURCE_DM)) {
            res = "dm";
        } else if (this.equals(VIDEO_SOURCE_DASH)) {
            res = "ds";
        }else if (this.equals(VIDEO_SOURCE_GIF)) {
            res = "gf";
        }else if (this.equals(VIDEO_SOURCE_VEBLER)) {
            res = "vb";
        }else if (this.equals(VIDEO_SOURCE_RUMBLE)) {
            res = "rb";
        }else if (this.equals(VIDEO_SOURCE_VIUCLIP)) {
            res = "vu";
        }
        return res;
    }

    /**
     * Seventeen constants are matched; only VIDEO_SOURCE_EMBEDDED and VIDEO_SOURCE_DAI fall
     * through to -1. The codes equal ordinal() for ordinals 0 to 10, 12 to 14 and 16, but not
     * everywhere: VIDEO_SOURCE_FHLS has ordinal 17 and returns 15. Use this method rather than
     * ordinal() wherever these numbers are expected.
     */
    public int getTypeInt() {
        int res = -1;
        if (this.equals(VIDEO_SOURCE_HLS)) {
            res = 2;
        } else if (this.equals(VIDEO_SOURCE_DRM)) {
            res = 4;
        } else if (this.equals(VIDEO_SOURCE_MP4)) {
            res = 3;
        } else if (this.equals(VIDEO_SOURCE_MP3)) {
            res = 5;
        } else if (this.equals(VIDEO_SOURCE_YT)) {
            res = 0;
        } else if (this.equals(VIDEO_SOURCE_FB)) {
            res = 10;
        } else if (this.equals(VIDEO_SOURCE_DM)) {
            res = 6;
        } else if (this.equals(VIDEO_SOURCE_DASH)) {
            res = 1;
        }else if (this.equals(VIDEO_SOURCE_GIF)) {
            // GIF is matched explicitly yet keeps -1, the same value as an unmatched constant.
            res = -1;
        }else if (this.equals(VIDEO_SOURCE_VEBLER)) {
            res = 8;
        }else if (this.equals(VIDEO_SOURCE_RUMBLE)) {
            res = 9;
        }else if (this.equals(VIDEO_SOURCE_VIUCLIP)) {
            res = 7;
        } else if (this.equals(VIDEO_SOURCE_3GP)) {
            res = 12;
        } else if (this.equals(VIDEO_SOURCE_WEBM)) {
            res = 13;
        } else if (this.equals(VIDEO_SOURCE_MEME)) {
            res = 14;
        } else if (this.equals(VIDEO_SOURCE_FHLS)) {
            // FHLS returns 15 and SHLS returns 16, the reverse of their declaration order.
            res = 15;
        } else if (this.equals(VIDEO_SOURCE_SHLS)) {
            res = 16;
        }
        return res;
    }

}
