package com.ixvevel.bottomnav;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * One tab of {@link TILBottomNavigation}: its title, its icon (a state-list drawable shows the
 * selected state) and its colour.
 */
public class TILBottomNavigationItem {

    private final String title;
    @DrawableRes
    private final int drawableRes;
    @ColorRes
    private final int colorRes;

    /**
     * Only resource ids are kept, and they are resolved each time against the context passed in.
     */
    public TILBottomNavigationItem(String title, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        this.title = title;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public int getColor(Context context) {
        // An ARGB int; the navigation keeps its RGB and replaces the alpha for unselected tabs.
        return ContextCompat.getColor(context, colorRes);
    }
}
