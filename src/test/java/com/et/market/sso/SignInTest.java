package com.et.market.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.core.view.GravityCompat;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.fragments.LoginFragmentNew;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.sso.views.ETInputView;
import com.et.market.sso.views.ProgressButtonWithoutCard;
import com.facebook.FacebookActivity;
import com.login.nativesso.activity.DummyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.function.Function;

import feedserver.FeedServer;

/**
 * The job: sign-in from the drawer's "Sign in", with e-mail and password through the login form's fields and button,
 * or with the form's Facebook button. The sign-in server is the feed-server stand-in, answering the
 * verifyLoginOtpPassword endpoint and the social sign-in's token endpoint.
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

  /** Taps the drawer's "Sign in", which opens the login form. */
  private LoginActivity openLoginForm() throws Exception {
    View drawer = home.findViewById(R.id.left_drawer);
    TabScreens.waitFor("the drawer's sign-in", () -> TabScreens.shows(drawer, home.getString(R.string.sign_in)));
    TabScreens.clickRowOf(drawer, home.getString(R.string.sign_in));
    loginIntent = shadowOf(home).getNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
  }

  /** On the login form, types the address and password and taps its button. */
  private LoginActivity signIn(String answer) throws Exception {
    TabScreens.serve(folder.getRoot(), "https://sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword", answer);
    LoginActivity login = openLoginForm();
    TabScreens.tap(login.findViewById(R.id.tvContinueWithEmail));
    ((TextView) login.findViewById(R.id.input_email)).setText("asha@mail.example");
    ((TextView) login.findViewById(R.id.input_password)).setText("secret1");
    TabScreens.tap(login.findViewById(R.id.button_login));
    return login;
  }

  /**
   * Taps the form's Facebook button: the sign-in SDK's screen starts Facebook's login screen, which falls back to its
   * web login (the device has no Facebook app); the page answers as the given step has it, and Facebook's screen
   * hands its result back to the SDK's screen.
   */
  private void facebookLogin(LoginActivity login, Consumer<WebView> page) throws Exception {
    TabScreens.tap(login.findViewById(R.id.button_login_fb));
    DummyActivity sdk = Robolectric.buildActivity(DummyActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    ShadowActivity.IntentForResult facebook = shadowOf(sdk).getNextStartedActivityForResult();
    ActivityController<FacebookActivity> screen = Robolectric.buildActivity(FacebookActivity.class, facebook.intent);
    shadowOf(screen.get()).setCallingActivity(sdk.getComponentName());
    screen.setup();
    DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("FacebookDialogFragment");
    page.accept(TabScreens.findView(dialog.getDialog().getWindow().getDecorView(), WebView.class));
    assertTrue(screen.get().isFinishing());
    shadowOf(sdk).receiveResult(facebook.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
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
    // the form takes another try: no longer dimmed, its spinner gone
    assertTrue(login.findViewById(R.id.content_frame).isEnabled());
    assertEquals(View.GONE, login.findViewById(R.id.progressDialog).getVisibility());
    assertNull(TILSDKSSOManager.getInstance().getCurrentUserDetails());
    assertTrue(TabScreens.shows(home.findViewById(R.id.left_drawer), home.getString(R.string.sign_in)));
  }

  /**
   * Facebook sign-in from the login form: a web login whose page can't be reached shows the failure on the form; a
   * granted one sends Facebook's token to the sign-in server, whose answer names the reader in the drawer. After the
   * drawer's sign-out, another Facebook account signs in (Facebook's session ended with the app's).
   */
  @Test
  public void facebookSignInShowsTheServedNameInTheDrawer() throws Exception {
    // https as a device makes it (Facebook's graph requests)
    DeviceHttps.install();
    // the device grants the permissions the manifest asks for; it has no Facebook app, so starting it fails
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_PERMISSIONS).requestedPermissions);
    shadowOf(app).checkActivities(true);
    // Facebook's profile of the reader, and the sign-in server's answer for the token
    TabScreens.serve(folder.getRoot(), "https://graph.facebook.com/v9.0/me", "{\"id\":\"10001\",\"first_name\":\"Asha\",\"name\":\"Asha Rao\"}");
    TabScreens.serve(folder.getRoot(), "https://social.example/msocialsite/app/facebookresponse", "{\"status\":\"SUCCESS\",\"code\":200,"
        + "\"data\":{\"ssoid\":\"u-90\",\"primaryEmail\":\"asha@mail.example\",\"firstName\":\"Asha\",\"lastName\":\"Rao\","
        + "\"ticketId\":\"tkt-9\",\"ssec\":\"ssec-9\"}}");
    LoginActivity login = openLoginForm();

    facebookLogin(login, web -> shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP,
        "net::ERR_NAME_NOT_RESOLVED", shadowOf(web).getLastLoadedUrl()));
    TabScreens.waitFor("the failure message", () -> TabScreens.shows(login.getWindow().getDecorView(),
        login.getString(R.string.fb_error_msg)));

    // the web login grants the account's token: the page goes on to the redirect address the login asked for
    Function<String, Consumer<WebView>> grant = account -> web -> {
      Uri asked = Uri.parse(shadowOf(web).getLastLoadedUrl());
      String signed = "sig." + Base64.encodeToString(("{\"user_id\":\"" + account + "\"}").getBytes(StandardCharsets.UTF_8),
          Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
      shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, asked.getQueryParameter("redirect_uri") + "#access_token=fb-token-"
          + account + "&expires_in=3600&signed_request=" + signed + "&state=" + Uri.encode(asked.getQueryParameter("state")));
    };
    facebookLogin(login, grant.apply("10001"));
    TabScreens.waitFor("the login form to close", login::isFinishing);
    shadowOf(home).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    View drawer = home.findViewById(R.id.left_drawer);
    TabScreens.waitFor("the reader's name in the drawer", () -> TabScreens.shows(drawer, "Asha"));
    assertEquals("u-90", TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid());

    // the reader signs out from the drawer and signs in with another Facebook account, whose name the drawer shows
    TabScreens.serve(folder.getRoot(), "https://sso.example/sso/crossapp/identity/native/signOutUser", "{\"status\":\"SUCCESS\"}");
    TabScreens.clickRowOf(drawer, home.getString(R.string.logout));
    TabScreens.serve(folder.getRoot(), "https://graph.facebook.com/v9.0/me", "{\"id\":\"10002\",\"first_name\":\"Ravi\",\"name\":\"Ravi Sen\"}");
    TabScreens.serve(folder.getRoot(), "https://social.example/msocialsite/app/facebookresponse", "{\"status\":\"SUCCESS\",\"code\":200,"
        + "\"data\":{\"ssoid\":\"u-91\",\"primaryEmail\":\"ravi@mail.example\",\"firstName\":\"Ravi\",\"lastName\":\"Sen\","
        + "\"ticketId\":\"tkt-10\",\"ssec\":\"ssec-10\"}}");
    LoginActivity again = openLoginForm();
    facebookLogin(again, grant.apply("10002"));
    TabScreens.waitFor("the second login form to close", () -> again.isFinishing()
        || TabScreens.shows(again.getWindow().getDecorView(), again.getString(R.string.fb_error_msg)));
    assertTrue("the second account's sign-in went through, not 'Facebook sign in failed'", again.isFinishing());
    shadowOf(home).receiveResult(loginIntent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
    TabScreens.waitFor("the second reader's name in the drawer", () -> TabScreens.shows(drawer, "Ravi"));
    assertEquals("u-91", TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid());
  }

  /**
   * The reset code asked for from the login form's "forgot password", and the reader back on the login form before the
   * sign-in server's answer arrives: the form stays as it is.
   */
  @Test
  public void resetCodeSentAfterTheReaderWentBackLeavesTheLoginForm() throws Exception {
    TabScreens.serve(folder.getRoot(), "https://sso.example/sso/crossapp/identity/native/getForgotPasswordOtp",
        "{\"status\":\"SUCCESS\",\"code\":200}");
    LoginActivity login = openLoginForm();
    TabScreens.tap(login.findViewById(R.id.tvContinueWithEmail));
    TabScreens.tap(login.findViewById(R.id.tv_forgot_password));
    View form = login.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    ((ETInputView) form.findViewById(R.id.input_email)).getEditText().setText("asha@mail.example");
    ProgressButtonWithoutCard submit = form.findViewById(R.id.tv_submit);
    TabScreens.assertTappable(submit);
    // the tap and the back key, with no answer run between them
    assertTrue(submit.performClick());
    login.onBackPressed();
    login.getSupportFragmentManager().executePendingTransactions();

    TabScreens.waitFor("the answer", () -> !submit.isLoading());
    assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LoginFragmentNew);
    assertFalse(login.isFinishing());
  }
}
