/*
 * Loads a poster image for the player and reports it to a PlayerNotifier together with a color
 * sampled from the image. The image is either taken directly from a MediaConfig or fetched by URL
 * with Picasso. loadPoster picks the source and hands URLs to loadPosterFromUrl, which skips,
 * reuses or starts a download; the Picasso Target then stores the bitmap and runs applyPalette,
 * whose asynchronous result ends in onPaletteReady. The fields are the state shared between calls:
 * lastUrl names the poster held in posterBitmap, pendingUrl names the download in flight, and
 * resetPoster empties both.
 */
package in.slike.player.v3.h;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.palette.graphics.Palette;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.SlikeUtils;

public class PosterLoader {

    private Bitmap posterBitmap;
    /**
     * currentColor falls back to defaultColor when the poster is reset or the palette finds no
     * dominant color.
     */
    private int defaultColor = 0, currentColor = 0;
    private String lastUrl = "", pendingUrl = "";
    /**
     * Picasso holds Targets weakly, so this field keeps the in-flight request's callbacks
     * reachable and lets a newer request or clear() cancel it.
     */
    private Target loadTarget = null;


    private void applyPalette(final PlayerNotifier notifier, final Bitmap posterBitmap) {

        Palette.Builder builder = new Palette.Builder(posterBitmap);
        // Only the top-left 10x10 pixel region is sampled and at most two colors are kept, so the
        // color reflects that corner rather than the whole image.
        builder.maximumColorCount(2).setRegion(0, 0, 10, 10);
        builder.generate((palette) -> {
            onPaletteReady(notifier, posterBitmap, palette);
        });

    }

    private void onPaletteReady(PlayerNotifier notifier, Bitmap posterBitmap, Palette palette) {

        if (palette != null && notifier != null) {
            currentColor = palette.getDominantColor(defaultColor);
            notifier.onPosterReady(currentColor, posterBitmap);
        } else if (notifier != null) {
            // Without a palette, the default color is sent with the stored posterBitmap field
            // rather than the bitmap passed in.
            notifier.onPosterReady(defaultColor, this.posterBitmap);
        }

    }

    private void resetPoster(PlayerNotifier notifier, final String urlNow) {
        lastUrl = urlNow;
        posterBitmap = null;
        currentColor = defaultColor;
        // Listeners hear of the clear only while the notifier is visible; clear() passes null, so
        // it resets silently.
        if (notifier != null && notifier.isVisible())
            notifier.onPosterCleared(defaultColor);
    }

    public void clear() {
        if (loadTarget != null) {
            // Cancelling first stops a late onBitmapLoaded from refilling the state that the next
            // lines wipe.
            Picasso.get().cancelRequest(loadTarget);
            loadTarget = null;
        }
        resetPoster(null, "");
        pendingUrl = "";
    }

    public Bitmap loadPoster(PlayerNotifier notifier, MediaConfig config, PlayerNotifier.PosterCallback callback) {
        if (config != null) {

            if (config.getPoster() != null) {
                if (config.getPoster() instanceof Bitmap) {
                    Bitmap temPost = (Bitmap) config.getPoster();
                    if (notifier != null && notifier.isVisible())
                        applyPalette(notifier, temPost);
                    // A Bitmap poster is returned at once and is not kept in posterBitmap or
                    // lastUrl, so a later URL call does not see it as cached.
                    return temPost;
                } else if (config.getPoster() instanceof String) {
                    return loadPosterFromUrl(notifier, (String) config.getPoster(), callback);
                }
            } else {
                // With no poster in the config, the poster of the stream registered under the
                // config's id is used; a config poster that is neither Bitmap nor String falls
                // through to null.
                Stream stream = DebugFlags.getInstance().getStreamById(config.getId());
                if (stream != null)
                    return loadPosterFromUrl(notifier, stream.getPoster(), callback);
                return null;
            }
        }
        return null;
    }

    public Bitmap loadPosterFromUrl(final PlayerNotifier notifier, final String url, final PlayerNotifier.PosterCallback callback) {

        if (NetworkManager.getInstance().isPosterLoadingDisabled()) {
            return null;
        }

        // A URL matching the download already in flight, ignoring case, returns null rather than
        // starting a second request.
        if (!TextUtils.isEmpty(url) && pendingUrl.equalsIgnoreCase(url))
            return null;


        // no poster is loaded for network types 2 and 3
        int netType = SlikeUtils.getNetworkGeneration(SlikeUtils.getAppContext());
        if (netType == 2 || netType == 3)
            return null;

        // A null or empty URL clears the poster, when there is one: clearing makes the notifier
        // ask again, with the same URL.
        if (TextUtils.isEmpty(url)) {
            if (posterBitmap != null || !lastUrl.isEmpty())
                resetPoster(notifier, "");
            return null;
        }

        // The same URL as the last finished load returns the cached bitmap; a failed load also
        // sets lastUrl, so that URL returns null without retrying until clear() or another URL
        // resets it.
        if (lastUrl.equalsIgnoreCase(url))
            return posterBitmap;

        // Clearing first, with the notifier, removes the old poster from view while the new one
        // downloads.
        resetPoster(notifier, "");
        pendingUrl = url;

        if (loadTarget != null)
            Picasso.get().cancelRequest(loadTarget);


        loadTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                pendingUrl = "";
                if (bitmap == null) {
                    // A null bitmap resets with lastUrl set to this URL, so asking for it again
                    // returns null instead of loading again.
                    resetPoster(notifier, url);
                    return;
                }

                posterBitmap = bitmap;
                lastUrl = url;
                // A visible notifier gets the bitmap through the palette; otherwise the callback
                // gets it directly, so only one of them is told.
                if (notifier != null && notifier.isVisible())
                    applyPalette(notifier, posterBitmap);
                else if (callback != null)
                    callback.onPosterLoaded(posterBitmap);
                loadTarget = null;
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                pendingUrl = "";
                resetPoster(notifier, "");

                // Setting lastUrl after resetPoster marks the URL as tried, so repeated requests
                // for it stop at the cache check.
                lastUrl = url;
                loadTarget = null;

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.get().load(url).into(loadTarget);


        // resetPoster has just nulled posterBitmap, so this path returns null and the image
        // arrives later through the notifier or the callback.
        return posterBitmap;
    }


}
