package com.et.market.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.fragments.portfolio.TabScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/**
 * The job: sign-in with e-mail and password, from the drawer's "Sign in" through the login form's fields and button.
 * The sign-in server is the feed-server stand-in, answering the verifyLoginOtpPassword endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private FeedServer server;
  private FragmentContainerActivity home;
  private Intent loginIntent;

  @Before
  public void homeWithItsDrawer() throws Exception {
    TabScreens.serve(folder.getRoot(), "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
    TabScreens.serve(folder.getRoot(), "https://news.example/rootfeed.cms", "{\"lhs\":\"https://news.example/lhs.cms\"}");
    TabScreens.serve(folder.getRoot(), "https://news.example/lhs.cms", "{\"Item\":[{\"nm\":\"Saved Stories\",\"tn\":\"Bookmarks\"}]}");
    // the prime token a signed-in reader is given next
    TabScreens.serve(folder.getRoot(), "https://auth.subs.news.example/api/token/generate",
        "{\"code\":\"200\",\"data\":{\"token\":\"t-1\",\"permissions\":[\"loggedin\"]}}");
    server = TabScreens.start(folder.getRoot());
    home = Robolectric.buildActivity(FragmentContainerActivity.class,
        new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
    home.mDrawerLayout.openDrawer(GravityCompat.START, false);
  }

  @After
  public void signOutAndStop() throws Exception {
    if (TILSDKSSOManager.getInstance().isUserLoggedIn()) {
      boolean[] done = {false};
      TILSDKSSOManager.getInstance().signOutUser(RuntimeEnvironment.getApplication(), new TILSDKSSOManager.OnSSOLogout() {
        @Override public void onSSOLogoutSuccess(boolean status) { done[0] = true; }
        @Override public void onSSOLogoutFailed(boolean status) { done[0] = true; }
      });
      TabScreens.waitFor("sign-out", () -> done[0]);
    }
    server.stop();
  }

  /** Taps the drawer's "Sign in", then on the login form types the address and password and taps its button. */
  private LoginActivity signIn(String answer) throws Exception {
    TabScreens.serve(folder.getRoot(), "https://sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword", answer);
    View drawer = home.findViewById(R.id.left_drawer);
    TabScreens.waitFor("the drawer's sign-in", () -> TabScreens.shows(drawer, home.getString(R.string.sign_in)));
    TabScreens.clickRowOf(drawer, home.getString(R.string.sign_in));
    loginIntent = shadowOf(home).getNextStartedActivityForResult().intent;
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
    TabScreens.tap(login.findViewById(R.id.tvContinueWithEmail));
    ((TextView) login.findViewById(R.id.input_email)).setText("asha@mail.example");
    ((TextView) login.findViewById(R.id.input_password)).setText("secret1");
    TabScreens.tap(login.findViewById(R.id.button_login));
    return login;
  }

  @Test
  public void signInWithPasswordShowsTheReaderInTheDrawer() throws Exception {
    LoginActivity login = signIn("{\"status\":\"SUCCESS\",\"code\":200,\"data\":{\"ssoid\":\"u-81\","
        + "\"primaryEmail\":\"asha@mail.example\",\"firstName\":\"Asha\",\"ticketId\":\"tkt-5\","
        + "\"mobileList\":[{\"mobile\":\"9800000001\",\"verified\":\"0\"},{\"mobile\":\"9800000002\",\"verified\":\"1\"}]}}");

    TabScreens.waitFor("the login form to close", login::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    shadowOf(home).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    View drawer = home.findViewById(R.id.left_drawer);
    TabScreens.waitFor("the reader's name in the drawer", () -> TabScreens.shows(drawer, "Asha"));
    TILSDKSSOManager manager = TILSDKSSOManager.getInstance();
    assertEquals("u-81", manager.getCurrentUserDetails().getSsoid());
    // the verified number is the primary one
    assertEquals("9800000002", manager.getPrimaryMobileNo());
  }

  @Test
  public void wrongPasswordIsRefusedOnTheForm() throws Exception {
    LoginActivity login = signIn("{\"status\":\"FAILURE\",\"code\":416,\"message\":\"INVALID_PASSWORD\"}");

    View form = login.getWindow().getDecorView();
    String refusal = TILSDKSSOManager.getInstance().getErrorMessage("INVALID_PASSWORD");
    TabScreens.waitFor("the refusal", () -> TabScreens.shows(form, refusal));
    assertFalse(login.isFinishing());
    assertNull(TILSDKSSOManager.getInstance().getCurrentUserDetails());
    assertTrue(TabScreens.shows(home.findViewById(R.id.left_drawer), home.getString(R.string.sign_in)));
  }
}
