/*
 * Loads a picture for a URL through the shared cross-fade downloader, sized to the view's current
 * width and height, and swaps it in with a cross-fade from whatever drawable the view holds. Each
 * bind writes its URL into a field, and the download callback compares its own URL with that
 * field. Only the latest bind's bitmap is therefore shown and reported to the listener.
 */
package com.library.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.library.util.ImageDownloaderCrossFade;

/**
 * Image view that loads its picture from a URL and fades it in over what it showed before. A URL
 * bound later wins: an earlier download that ends afterwards is dropped.
 */
public class CrossFadeImageView extends AppCompatImageView {

    /**
     * Length of the fade passed to startTransition, in milliseconds.
     */
    private static final int FADE_MILLIS = 300;
    private String boundUrl;

    public CrossFadeImageView(Context context) {
        super(context);
    }

    public CrossFadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossFadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindImage(String url) {
        bindImage(url, null);
    }

    /**
     * The listener hears of the picture once it is shown; it is not called when the download
     * fails.
     */
    public void bindImage(final String url, final ImageLoadingCompeletedListener listener) {
        // Written before the download starts, so a callback for an older URL finds the field
        // changed and returns without touching the view.
        boundUrl = url;
        // Width and height are read now. Before the first layout both are 0.
        ImageDownloaderCrossFade.getInstance().download(url, getWidth(), getHeight(),
                new ImageDownloaderCrossFade.OnBitmapLoaded() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // A null bitmap, a null URL, or a URL that is no longer bound all end
                        // here, so the listener is not called in any of these cases.
                        if (bitmap == null || url == null || !url.equals(boundUrl)) return;
                        crossFadeTo(bitmap);
                        if (listener != null) listener.onImageLoadingCompeleted(bitmap);
                    }
                });
    }

    private void crossFadeTo(Bitmap bitmap) {
        Drawable current = getDrawable();
        // While an earlier fade is still installed, its last layer is the picture it faded to.
        // Taking that layer, rather than nesting the whole transition, keeps every new fade at two
        // layers.
        if (current instanceof TransitionDrawable) {
            TransitionDrawable previous = (TransitionDrawable) current;
            current = previous.getDrawable(previous.getNumberOfLayers() - 1);
        }
        Drawable next = new BitmapDrawable(getResources(), bitmap);
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{
                current != null ? current : new ColorDrawable(0), next});
        // Cross-fade also fades the first layer out. Without it, the old picture stays drawn under
        // the new one and shows through any transparent parts.
        transition.setCrossFadeEnabled(true);
        setImageDrawable(transition);
        transition.startTransition(FADE_MILLIS);
    }

    public interface ImageLoadingCompeletedListener {
        void onImageLoadingCompeleted(Bitmap bitmap);
    }
}
