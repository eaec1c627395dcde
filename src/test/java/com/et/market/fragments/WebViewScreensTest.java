/*
 * Checks the two ways a page reaches the in-app web view: a wrapped deep link, and a section item
 * whose template asks for a custom tab. Each test waits until the container shows
 * CustomWebViewFragment, then reads from the web view's shadow the last address it was asked to
 * load. No feed server is started, since only the requested address is checked.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.managers.SectionManager;
import com.et.market.models.SectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In-app web pages: a wrapped web link opens the web view on its page; a custom-tab item without a custom-tab browser falls back to it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    @Test
    public void wrappedWebLinkLoadsItsPageInTheWebView() throws Exception {
        // The part after "w|" is the page; openLink hands the link to the app's launch handling
        // first, as a tap from outside would.
        FragmentContainerActivity activity = ServedScreens.openLink("etmarketandroidapp://w|https://m.news.example/help.cms");
        // Runs queued main-thread work so the fragment transaction is done before the content
        // frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the fragment actually shown, so a failure names it.
        assertTrue(String.valueOf(ServedScreens.shown(activity)), ServedScreens.shown(activity) instanceof CustomWebViewFragment);
        WebView webView = ServedScreens.webView(ServedScreens.shown(activity).getView());
        assertEquals("https://m.news.example/help.cms", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void customTabItemWithoutACustomTabBrowserOpensTheInAppWebView() {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        SectionItem item = new SectionItem();
        // This template selects the custom-tab path; with no custom-tab browser present, the
        // expected result is the in-app web view.
        item.setTemplateName("chromecustomtabs");
        item.setName("Help");
        item.setDefaultUrl("https://m.news.example/faq.cms");
        SectionManager.getInstance().handleSectionClicked(activity, null, item, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(ServedScreens.shown(activity)), ServedScreens.shown(activity) instanceof CustomWebViewFragment);
        WebView webView = ServedScreens.webView(ServedScreens.shown(activity).getView());
        // The default URL of the item is what must be loaded.
        assertEquals("https://m.news.example/faq.cms", shadowOf(webView).getLastLoadedUrl());
    }
}
