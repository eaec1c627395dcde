/*
 * Feeds deep links through DeepLinkingManagerNew from a bare activity and checks where each one
 * lands. The open() helper asserts the returned handled flag, takes the next intent the activity
 * started, resolves that intent to FragmentContainerActivity and returns the NavigationControl
 * stored under the "DeeplinkBundle" extra. App-scheme links, web story links, a company link and a
 * wrapped web URL land on their pages. A wrapped URL of another site and an unknown web path land
 * on the home page, with handled false.
 */
package com.et.market.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.models.NavigationControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The job: a deep link opens the app's container screen on the page the link names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  private Activity activity;

  @Before
  public void setUp() {
    // A plain activity, created and started, gives the manager a context whose started intents the
    // Robolectric shadow records.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private NavigationControl open(String link, boolean handled) {
    assertEquals(handled, DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(activity, link));
    // Handled and unhandled links alike start an intent, so the fallback tests still find one here
    // and can read their home page control.
    Intent started = shadowOf(activity).getNextStartedActivity();
    ResolveInfo target = activity.getPackageManager().resolveActivity(started, 0);
    // Whatever the link, the started intent must resolve to the container screen; only the
    // NavigationControl inside it varies.
    assertEquals(FragmentContainerActivity.class.getName(), target.activityInfo.name);
    return (NavigationControl) started.getSerializableExtra("DeeplinkBundle");
  }

  @Test
  public void companyLinkOpensTheCompanyPage() {
    String link = "etmarketandroidapp://company/2146/mutualfund";
    NavigationControl control = open(link, true);
    assertEquals(R.id.Company, control.getMenuId());
    assertEquals("2146", control.getExtraParam1());
    // For "company/2146/mutualfund", the id 2146 becomes extra param 1, and the last path segment
    // travels with the whole link in extra param 2.
    assertArrayEquals(new String[] {"mutualfund", link}, control.getExtraParam2());
  }

  @Test
  public void storyLinksOpenTheArticleFromAppAndWebForms() {
    // The query "?from=push" does not reach the id: extra param 1 is only "7788".
    NavigationControl control = open("etmarketandroidapp://articleshow/7788?from=push", true);
    assertEquals(R.id.ArticleShow, control.getMenuId());
    assertEquals("7788", control.getExtraParam1());

    // In the web form, the number between "articleshow/" and ".cms", here 9911, becomes the
    // article id.
    control = open("https://m.news.example/markets/stocks/news/rally/articleshow/9911.cms", true);
    assertEquals(R.id.ArticleShow, control.getMenuId());
    assertEquals("9911", control.getExtraParam1());
  }

  @Test
  public void wrappedWebUrlOpensTheWebView() {
    // The text after "w|" is the target URL, passed whole as extra param 1 to the web view page.
    NavigationControl control = open("etmarketandroidapp://w|https://m.news.example/help.cms", true);
    assertEquals(R.id.WebView, control.getMenuId());
    assertEquals("https://m.news.example/help.cms", control.getExtraParam1());
  }

  @Test
  public void wrappedUrlOfAnotherSiteFallsBackToHome() {
    NavigationControl control = open("etmarketandroidapp://w|https://www.other.example/help.cms", false);
    assertEquals(R.id.HomePage, control.getMenuId());
  }

  @Test
  public void unknownWebLinkFallsBackToHome() {
    // A web path that names no known page is not handled, and the home page control carries no
    // extra param 1.
    NavigationControl control = open("https://m.news.example/about-us", false);
    assertEquals(R.id.HomePage, control.getMenuId());
    assertNull(control.getExtraParam1());
  }
}
