/*
 * Copies every cookie from the NetworkUtils cookie store into the WebView CookieManager, then
 * flushes the cookies with CookieSyncManager so WebView requests carry them. Each cookie is
 * rebuilt as a "name=value; domain=..." string and set under one fixed URL string. Any Throwable,
 * including a missing store, ends the copy silently.
 */
package app.visibility;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.dmp.network.NetworkUtils;

import com.ixvevel.colombia.android.internal.Log;

import java.net.HttpCookie;
import java.util.List;

public class CookieSyncHelper {

    @SuppressWarnings("deprecation")
    public static void syncCookies() {

        try {

            List<HttpCookie> cookies = NetworkUtils.getCookieStore().getCookies();

            if (cookies != null) {

                for (HttpCookie httpcookie : cookies) {

                    String cookie = httpcookie.getName() + "="

                            + httpcookie.getValue() + "; domain="

                            + httpcookie.getDomain();

                    // the cookie value is kept out of the log
                    Log.debug("SyncCookies", httpcookie.getName() + "; domain=" + httpcookie.getDomain()
                            + ", version :" + httpcookie.getVersion());

                    CookieManager.getInstance().setCookie(".clmbtech.com", cookie);

                }

                CookieSyncManager.getInstance().sync();

            }

        } catch (Throwable e) {

        }

    }
}
