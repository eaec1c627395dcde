package com.ixvevel.colombia.android.service;

import android.net.Uri;

/**
 * Stand-in for the Colombia SDK's item helpers (ad server not part of this build).
 */
public class ColombiaUtil {

    /** Where the item's image is: its image URL. */
    public static Uri getImageUri(Item item) {
        return item.getImageUrl() == null ? null : Uri.parse(item.getImageUrl());
    }
}
