package ads.internal.core.base.url;

import android.net.Uri;

import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.Item;

import java.io.File;

import app.dmp.network.NetworkUtils;

/**
 * Builds the address an item's resource is read from: the copy stored for an offline item when
 * there is one, else the given URL.
 */
public class UrlBuilder {

    public static Uri buildUrl(ColombiaAdManager.URL_TYPE type, String url, Item item, boolean externalStorage) {
        if (item != null && item.isOffline() && item.getOfflineUID() != null && NetworkUtils.getContext() != null) {
            File dir = externalStorage ? NetworkUtils.getContext().getExternalFilesDir(null)
                    : NetworkUtils.getContext().getFilesDir();
            File stored = dir == null ? null : new File(dir, type.name() + item.getOfflineUID());
            if (stored != null && stored.exists()) {
                return Uri.fromFile(stored);
            }
        }
        return Uri.parse(url);
    }
}
