// Stand-in for ExoPlayer's extension-ima ImaAdsLoader (not served): the player SDK only keeps a
// field of this type, which it never fills; no ad is ever requested through it.
package com.google.android.exoplayer2.ext.ima;

public final class ImaAdsLoader {
    /**
     * None can be built here, unlike ExoPlayer's, which has a Builder.
     */
    private ImaAdsLoader() {
    }
}
