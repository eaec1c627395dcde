package app.ads.sdk.core.bid.callback;

import com.ixvevel.colombia.android.service.CmEntity;

/**
 * Told once whether a third-party ad for the entity loaded.
 */
public interface AdLoadCallback {
    void onComplete(CmEntity entity, boolean loaded);
}
