/*
 * Builds a WebView for showing ad content. The constructor applies the settings, a transparent
 * background, a client that intercepts every navigation, and a touch listener that swallows drags.
 * configureSettings ends by calling disableScrollbars, whose later call leaves zoom support off
 * even though zoom is switched on first. Content arrives either as an HTML string through loadHtml
 * or as a URL through loadPage.
 */
package ad.vast;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dmp.network.NetworkUtils;
import net.zalvilix.NetworkHelper;

public class AdWebView extends WebView {

    public AdWebView(Context context) {
        // The superclass gets the application context, so the view keeps no reference to whichever
        // Activity passed the context in.
        super(context.getApplicationContext());
        configureSettings();
        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new AdWebViewClient());
        setOnTouchListener(new MoveTouchListener());
    }

    /**
     * Configures the settings for the WebView.
     */
    private void configureSettings() {
        WebSettings settings = getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Checked first so setAcceptThirdPartyCookies only runs while cookies from other
                // sites are still refused for this view; any failure from the cookie manager is
                // swallowed and setup continues.
                if (!CookieManager.getInstance().acceptThirdPartyCookies(this)) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
                }
            } catch (final Throwable ignored) {
                //ignored
            }
        }

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Must stay after setSupportZoom(true) above, because this call turns zoom support back
        // off.
        disableScrollbars();
    }

    /**
     * This disables the scroll bars.
     */
    private void disableScrollbars() {
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        getSettings().setSupportZoom(false);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * Loads given HTML in the WebView
     *
     * @param html Local html.
     */
    public void loadHtml(final String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Loads given url in the WebView
     *
     * @param url Url to be loaded.
     */
    public void loadPage(final String url) {
        // Set before loadUrl so the page is laid out on a wide viewport and zoomed out to fit the
        // view width when it first loads.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        loadUrl(url);
    }

    public class AdWebViewClient extends WebViewClient {

        public AdWebViewClient() {
            // Do nothing.
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Do nothing.
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every navigation is handed off outside the WebView.
            try {
                // Returning true below keeps the WebView itself from loading the URL; any failure
                // while opening it is dropped, so a bad URL just does nothing.
                NetworkHelper.openUri(NetworkUtils.getContext(), Uri.parse(url));
            } catch (Throwable ignored) {
                // ignored
            }
            return true;
        }
    }

    public class MoveTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consuming every ACTION_MOVE keeps the WebView from scrolling or panning, while
            // returning false for downs, ups and other actions leaves taps and link clicks
            // working.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            return false;
        }
    }
}
