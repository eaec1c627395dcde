package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.di.providers.SessionProjectIdSubject;
import app.platform.model.SessionProjectIdModel;
import com.seldelix.gatewayimpl.TimeAndIdProvider;
import com.seldelix.gatewayimpl.preferences.PreferenceGatewayImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Session ids: kept while the user is active, renewed (with one app-launch signal) after the expiry gap. */
@RunWith(RobolectricTestRunner.class)
public class SessionIdInteractorTest {

  @Test
  public void sessionIsKeptWithinExpiryAndRenewedAfterIt() {
    // a preferences file of its own: the SDK the app's start runs keeps writing the session into the app's file
    // on its own threads meanwhile
    Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences("test_" + name, mode);
      }
    };
    // The gateway gets the wrapped context, so every preferences file it opens has the "test_"
    // prefix.
    PreferenceGatewayImpl preferences = new PreferenceGatewayImpl(context);
    List<SessionProjectIdModel> launches = new ArrayList<>();
    SessionProjectIdSubject launchSubject = new SessionProjectIdSubject();
    // Subscribed before the interactor exists, so a signal sent when it is built or on the first
    // call is caught.
    launchSubject.getSessionProjectIdObservable().subscribe(launches::add);

    SessionIdInteractor interactor = new SessionIdInteractor(preferences, launchSubject, new TimeAndIdProvider());
    String first = interactor.getSessionId("p");
    // A second call within the expiry returns the same id and sends no second signal, so the list
    // still holds one.
    assertEquals(first, interactor.getSessionId("p"));
    assertEquals(1, launches.size());
    assertEquals(first, launches.get(0).getSessionId());

    // The last activity is older than the session duration (30 minutes by default).
    preferences.setLatestEventTime(System.currentTimeMillis() - 31 * 60 * 1000L);
    // A new subject, so this list counts only the signal of the renewal.
    SessionProjectIdSubject laterLaunches = new SessionProjectIdSubject();
    List<SessionProjectIdModel> later = new ArrayList<>();
    laterLaunches.getSessionProjectIdObservable().subscribe(later::add);
    // A new interactor over the same preferences reads the old last-event time from them.
    String renewed = new SessionIdInteractor(preferences, laterLaunches, new TimeAndIdProvider()).getSessionId("p");

    assertNotEquals(first, renewed);
    // The renewed id is also written to the preferences.
    assertEquals(renewed, preferences.getSessionId());
    assertEquals(1, later.size());
  }
}
