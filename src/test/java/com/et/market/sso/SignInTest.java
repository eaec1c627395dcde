package com.et.market.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.et.market.fragments.portfolio.TabScreens;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/**
 * The job: sign-in with e-mail and password. The sign-in server is the feed-server stand-in,
 * answering the verifyLoginOtpPassword endpoint with the JSON the manager parses.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private FeedServer server;

  @After
  public void stopServer() {
    if (server != null) {
      server.stop();
    }
  }

  private Object signIn(String answer) throws Exception {
    File file = new File(folder.getRoot(), "sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), answer.getBytes(StandardCharsets.UTF_8));
    server = TabScreens.start(folder.getRoot());
    AtomicReference<Object> got = new AtomicReference<>();
    TILSDKSSOManager.getInstance().LoginWithIndiatimes("asha@mail.example", "secret1",
        new TILSDKSSOManager.OnSSOProcessed() {
          @Override public void onSSOSuccess(User user) { got.set(user); }
          @Override public void onSSOFailure(SSOResponse response) { got.set(response); }
        });
    TabScreens.waitFor("the sign-in answer", () -> got.get() != null);
    return got.get();
  }

  @Test
  public void signInWithPasswordKeepsTheSignedInUser() throws Exception {
    Object answer = signIn("{\"status\":\"SUCCESS\",\"code\":200,\"data\":{\"ssoid\":\"u-81\","
        + "\"primaryEmail\":\"asha@mail.example\",\"firstName\":\"Asha\",\"ticketId\":\"tkt-5\","
        + "\"mobileList\":[{\"mobile\":\"9800000001\",\"verified\":\"0\"},{\"mobile\":\"9800000002\",\"verified\":\"1\"}]}}");

    assertTrue("sign-in answered " + answer, answer instanceof User);
    TILSDKSSOManager manager = TILSDKSSOManager.getInstance();
    assertTrue(manager.isUserLoggedIn());
    assertEquals("u-81", manager.getCurrentUserDetails().getSsoid());
    assertEquals("tkt-5", manager.getCurrentUserDetails().getUserSession().getSessionTickedId());
    assertEquals("9800000002", manager.getPrimaryMobileNo());
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    User before = TILSDKSSOManager.getInstance().getCurrentUserDetails();
    Object answer = signIn("{\"status\":\"FAILURE\",\"code\":416,\"message\":\"INVALID_PASSWORD\"}");

    assertTrue("sign-in answered " + answer, answer instanceof SSOResponse);
    SSOResponse refusal = (SSOResponse) answer;
    assertEquals(416, refusal.getErrorCode());
    assertEquals("INVALID_PASSWORD", refusal.getErrorMsg());
    assertSame(before, TILSDKSSOManager.getInstance().getCurrentUserDetails());
  }
}
