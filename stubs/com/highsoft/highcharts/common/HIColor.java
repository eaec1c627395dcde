package com.highsoft.highcharts.common;

/**
 * Stand-in for Highcharts Android's HIColor (com.highsoft.highcharts, not served by any registry).
 */
public class HIColor {
    private final int argb;

    private HIColor(int argb) {
        this.argb = argb;
    }

    /** "RRGGBB" or "AARRGGBB", with or without a leading '#'. */
    public static HIColor initWithHexValue(String hex) {
        String h = hex.startsWith("#") ? hex.substring(1) : hex;
        long v = Long.parseLong(h, 16);
        return new HIColor(h.length() <= 6 ? (int) (0xFF000000L | v) : (int) v);
    }

    /** The colour as an Android ARGB int (used by the chart view to paint). */
    public int toArgb() {
        return argb;
    }
}
