/*
 * Static helpers for inline ad video. They cover screen size from the system display metrics and
 * an autoplay check based on the active network. They also size a container to 16:9, and a video
 * and its thumbnail to the video's aspect ratio. The last helpers read a frame from a video and
 * show it as a thumbnail. No state is kept.
 */
package com.ixvevel.colombia.android.commons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import sdk.internal.core.base.media.InlinePlayer;

/**
 * Screen, network and inline video helpers of the ad SDK.
 */
public class CommonUtil {

    public enum AutoPlay { ON, OFF }

    public enum VideoPauseMode { NONE, AUTO_PAUSE, USER_PAUSE, BUFFERING }

    public enum InlineVideoVisiblity { NONE, VISIBLE, PARTIALLY_VISIBLE, INVISIBLE }

    /**
     * Resources.getSystem gives the whole display's metrics, not those of a particular context.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /** Videos do not start by themselves on a metered (mobile) network. */
    public static boolean isAutoPlayDisabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network, also disables autoplay.
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || cm.isActiveNetworkMetered();
    }

    /** Gives the container the width of the screen and a 16:9 height. */
    public static void adjustContainer(Context context, ViewGroup container) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp == null) {
            return;
        }
        // A width of 1080 gives a height of 1080 * 9 / 16 = 607, with integer division dropping
        // the half pixel. A container without layout params is left alone.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = width;
        lp.height = width * 9 / 16;
        container.setLayoutParams(lp);
    }

    /**
     * Fits the video into the layout keeping its aspect ratio, and gives the thumbnail the same
     * size.
     */
    public static void resizeVideo(View layout, TextureView textureView, InlinePlayer player, ImageView thumbnail) {
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        int width = layout.getWidth();
        // An unknown video size, or a layout not yet measured to a width, leaves the sizes
        // unchanged and avoids dividing by zero.
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0) {
            return;
        }
        // The layout's width is kept and the height follows the video: a 640x480 video in a
        // 1080-wide layout gets 1080 * 480 / 640 = 810.
        int height = width * videoHeight / videoWidth;
        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        textureView.setLayoutParams(lp);
        if (thumbnail != null) {
            ViewGroup.LayoutParams tlp = thumbnail.getLayoutParams();
            tlp.width = width;
            tlp.height = height;
            thumbnail.setLayoutParams(tlp);
        }
    }

    /** The first frame of the video, or null when it cannot be read. */
    public static Bitmap getVideoThumbnail(String mediaUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Addresses starting with http, https included, use the network overload with an empty
            // header map; anything else is read as a local path. A null URL throws inside the try
            // and also yields null.
            if (mediaUrl.startsWith("http")) {
                retriever.setDataSource(mediaUrl, new HashMap<String, String>());
            } else {
                retriever.setDataSource(mediaUrl);
            }
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // The retriever is released on every path, and a failure while releasing is ignored so
            // that it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void setThumbnail(Bitmap bitmap, ImageView thumbnail) {
        // A null bitmap or view changes nothing; the thumbnail is neither hidden nor cleared.
        if (bitmap != null && thumbnail != null) {
            thumbnail.setImageBitmap(bitmap);
            thumbnail.setVisibility(View.VISIBLE);
        }
    }
}
