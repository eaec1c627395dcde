package mediation.ads.core.internal.adapter;

import app.ads.bid.BaseAdRequest;
import app.ads.sdk.core.bid.callback.AdLoadCallback;

import com.ixvevel.colombia.android.service.CmEntity;
import com.ixvevel.colombia.android.service.ItemResponse;

/**
 * A third-party ad network the SDK can ask for an ad in place of its own server.
 */
public abstract class NetworkAdapter {

    /** Loads an ad for the request; the answer goes to the listener of the response. */
    public abstract void requestAd(BaseAdRequest request, ItemResponse response);

    /** Loads an ad into a feed entity; the answer goes to the callback. */
    public abstract void requestFeedAd(CmEntity entity, AdLoadCallback callback);
}
