/*
 * Hosts a WebView with a progress bar and a top ad container, and loads one start URL given at
 * construction. initView must be called first. It inflates the layout, finds the three child views
 * and asks for a top ad. It then runs setWebView, which configures the WebView, tags the start
 * URL, seeds cookies if setCookies was called earlier, and loads the page. Every link tap goes
 * through the WebViewClient, which tags matching site links, hands app-scheme links to the
 * deep-linking manager and loads the rest in place. stopWebView pauses an embedded player by
 * running a script in the page.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.AdManagerNew;
import com.et.market.managers.DeepLinkingManagerNew;
import com.et.market.util.Utils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class CustomNestedWebView extends BaseViewNew {
    /**
     * Raw cookie strings from setCookies. Only setWebView reads them, once, so they take effect
     * only if set before initView.
     */
    private ArrayList<String> mCookie;
    private WebView mWebView;
    private View viewReference = null;
    private ProgressBar mProgressBar;
    private LinearLayout llTopAd;
    private Context mContext;
    /**
     * Start URL. setWebView may append the frmapp flag to it, so serveTopAd sends the untagged URL
     * during initView and the tagged one on later refreshes.
     */
    private String webUrl;

    public CustomNestedWebView(Context context, String webUrl) {
        super(context);
        this.mContext = context;
        this.webUrl = webUrl;
    }

    /**
     * Bridge exposed to page scripts as the object named Android, added only when cookies were
     * supplied. A page calls onResponse to show its message as a toast, and on success the
     * fragment back stack is popped, which requires mContext to be a BaseActivity.
     */
    private class WebJavaScriptInterface {
        @JavascriptInterface
        public void onResponse(boolean isSuccessful, String message) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            if (isSuccessful)
                ((BaseActivity) mContext).getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Requests a header ad only when the container exists and the section item carries a non-empty
     * ad code; otherwise the container is left alone.
     */
    private void serveTopAd() {
        //check if def ad is not null and empty and web top ad container is not null
        if (llTopAd != null && mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getHeaderAd())) {
            AdManagerNew.getInstance().serveTopAd(mContext, mSectionItem.getHeaderAd(), webUrl, llTopAd, null);
        }
    }

    private void setWebView() {
        // When the activity reserves a double footer ad space, a 56dp bottom margin keeps the page
        // above it; the cast requires the WebView's layout params to be margin params.
        if (((BaseActivity) mContext).isFooterAdMarginDouble()) {
            ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
            marginParam.bottomMargin = Utils.convertDpToPixelInt(56f, mContext);
            mWebView.setLayoutParams(marginParam);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {    //if default poster is null then assign app logo as poster
                Bitmap bm = super.getDefaultVideoPoster();
                if (bm == null) {
                    bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.et_market_icon);
                }
                return bm;
            }
        });

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAppCachePath(mContext.getCacheDir().getPath());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.VISIBLE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && (
                        url.startsWith("http://m.economictimes.com/")
                                || url.startsWith("https://m.economictimes.com/")
                                || url.startsWith("http://economictimes.indiatimes.com/")
                                || url.startsWith("https://economictimes.indiatimes.com/"))
                        && !url.contains("frmapp=yes")) {

                    if (url.contains("?")) {
                        url = url + "&frmapp=yes";
                    } else {
                        url = url + "?frmapp=yes";
                    }
                }
                // App-scheme links open app screens through the deep-linking manager and are not
                // loaded in the page.
                if (!TextUtils.isEmpty(url) && url.startsWith("etmarketandroidapp://")) {
                    DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(mContext, url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // The start URL gets the same frmapp tagging as tapped links, before the cookie step and
        // the load use it.
        if (!TextUtils.isEmpty(webUrl) && (
                webUrl.startsWith("http://m.economictimes.com/")
                        || webUrl.startsWith("https://m.economictimes.com/")
                        || webUrl.startsWith("http://economictimes.indiatimes.com/")
                        || webUrl.startsWith("https://economictimes.indiatimes.com/"))
                && !webUrl.contains("frmapp=yes")) {

            if (webUrl.contains("?")) {
                webUrl = webUrl + "&frmapp=yes";
            } else {
                webUrl = webUrl + "?frmapp=yes";
            }
        }

        // Cookies are set for the start URL's host; if the URI cannot be parsed, the whole URL
        // string is used as the cookie URL instead.
        if (mCookie != null && mCookie.size() > 0) {
            String urlToLoad = webUrl;
            try {
                URI url = new URI(webUrl);
                urlToLoad = url.getHost();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            CookieSyncManager.createInstance(mContext);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.getCookie(webUrl);
            // Existing WebView cookies are removed before each supplied string is set for the
            // host.
            cookieManager.removeAllCookie();

            for (String c : mCookie) {
                cookieManager.setCookie(urlToLoad, c);
            }
            mWebView.addJavascriptInterface(new WebJavaScriptInterface(), "Android");
        }
        mWebView.loadUrl(webUrl);


    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Must run once before the other methods; mWebView and viewReference stay null until then.
     */
    public void initView() {
        viewReference = mInflater.inflate(R.layout.view_custom_nested_webview, this, true);

        mProgressBar = (ProgressBar) viewReference.findViewById(R.id.progressBar);
        mWebView = (WebView) viewReference.findViewById(R.id.webView);
        llTopAd = (LinearLayout) viewReference.findViewById(R.id.custom_web_view_top_ad);
        refreshTopAdView();

        setWebView();
    }


    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        //if view is not in foreground then return
        if (!isViewForeGround())
            return;
        serveTopAd();

    }

    public void setCookies(ArrayList<String> mCookie) {
        this.mCookie = mCookie;
    }

    /**
     * Pauses a player object the page is expected to define. On KitKat and later the script is
     * evaluated directly; older versions run it as a javascript: URL. Does nothing before initView
     * because mWebView is still null.
     */
    public void stopWebView() {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                mWebView.evaluateJavascript("objEmbed.playerRef.pause()", null);
            else {
                mWebView.loadUrl("javascript:objEmbed.playerRef.pause()");
            }
        }

    }
}
