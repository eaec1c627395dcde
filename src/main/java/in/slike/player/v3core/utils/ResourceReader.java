/*
 * Reads a raw Android resource fully into a UTF-8 string and returns null on any failure. The
 * stream is read in 1 KB chunks into an in-memory buffer, both streams are closed, and then the
 * bytes are decoded.
 */
package in.slike.player.v3core.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class ResourceReader {
    public static String readRawResource(Context c, int ID) {
        InputStream inputStream;
        try {
            inputStream = c.getResources().openRawResource(ID);
        } catch (Resources.NotFoundException nfe) {
            // An unknown resource ID yields null instead of throwing.
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int i;
        try {
            while ((i = inputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, i);
            }
        } catch (IOException ioe) {
            // If a read fails partway, the partial data is discarded and null is returned. The
            // finally block still closes both streams.
            return null;
        } finally {
            // Errors from closing are swallowed, so a close failure does not hide data that was
            // already read.
            try {
                inputStream.close();
                byteArrayOutputStream.close();
            } catch (IOException ioe) {
            }
        }
        try {
            // UTF-8 is always supported by the Java platform, so this catch is required only by
            // the checked signature.
            return byteArrayOutputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException encodingError) {
            return null;
        }
    }
}
