package ui.sdk.android.lib.media.cache;

import android.graphics.Bitmap;

import app.dmp.network.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps downloaded bitmaps as PNG files in the app's cache folder, named by the hash of their key.
 */
public class BitmapDiskCache {

    private static File fileFor(String key) {
        if (NetworkUtils.getContext() == null || key == null) {
            return null;
        }
        // The file name is the hex of key.hashCode(): key "a" (hash 97) is stored as 61.png, and
        // keys with equal hash codes share a file.
        return new File(new File(NetworkUtils.getContext().getCacheDir(), "bitmaps"), Integer.toHexString(key.hashCode()) + ".png");
    }

    /** A null bitmap or a missing context stores nothing. */
    public static void put(String key, Bitmap bitmap) {
        File file = fileFor(key);
        if (file == null || bitmap == null) {
            return;
        }
        // Creates the bitmaps folder on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write removes the partial file.
            file.delete();
        }
    }
}
