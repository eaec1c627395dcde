/*
 * Runs the two GDPR filters on hand-built input and checks what they drop and keep: an event model
 * loses its user id and the sensitive properties, whatever their letter case, and a profile event
 * loses personal fields while its other properties and event type survive.
 */
package app.di.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldelix.entity.keys.SeldeLixEventTypes;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import seldelix.event.SeldeLixEvent;
import seldelix.event.SeldeLixEventDetailModel;
import seldelix.event.SeldeLixProjectEvent;

/** GDPR filtering: what leaves the device for a user the settings mark as GDPR-covered. */
public class GdprFilterTest {

  @Test
  public void eventModelLosesUserIdAndSensitivePropertiesWhateverTheirCase() {
    Map<String, Object> properties = new HashMap<>();
    properties.put("City", "Pune");
    properties.put("androidId", "a1");
    properties.put("latitude", "18.5");
    properties.put("section", "markets");
    SeldeLixEventDetailModel model = SeldeLixEventDetailModel.builder()
        .setName("article_read").setEventType("event").setProjectId("p").setCreatedAt(5L).setInsertId("i")
        .setBackgroundEvent(true).setPlatform("android").setSdkVersion("1").setSdkBuild(2)
        .setSessionId("s").setUserId("user-7").setUserUuid("uuid").setProperties(properties).build();

    SeldeLixEventDetailModel filtered =
        new GdprEventModelFilter(new GdprEventPropertiesFilter()).filterEventModel(model);

    assertNull(filtered.getUserId());
    // Only section survives: City, androidId and latitude are all dropped, City despite its
    // capital letter.
    assertEquals(Map.of("section", "markets"), filtered.getProperties());
    assertEquals("article_read", filtered.getName());
    // The uuid, name and background flag pass unchanged; only the user id is cleared.
    assertEquals("uuid", filtered.getUserUuid());
    assertTrue(filtered.isBackgroundEvent());
  }

  @Test
  public void profileEventLosesPersonalPropertiesButKeepsTheRest() {
    SeldeLixEvent profileEvent = SeldeLixEvent.builder().setEventName("Profile")
        .putStringProperty("firstName", "Asha").putStringProperty("EMAIL", "a@b.c")
        .putStringProperty("plan", "gold").putIntProperty("age", 30).setUserId("user-7").build();

    SeldeLixProjectEvent filtered = new GdprProjectEventFilter(new GdprProfilePropertiesFilter())
        .filterProjectEvent(SeldeLixProjectEvent.create("p", profileEvent, SeldeLixEventTypes.PROFILE));

    // The filter returns a project event; its base event is cast back to read the properties left
    // on it.
    Map<String, Object> kept = ((SeldeLixEvent) filtered.getSeldeLixBaseEvent()).getProperties();
    // Only plan and age remain: firstName and the capitalised EMAIL are removed, and the int 30
    // keeps its type.
    assertEquals(Map.of("plan", "gold", "age", 30), kept);
    assertFalse(kept.containsKey("firstName"));
    assertEquals(SeldeLixEventTypes.PROFILE, filtered.getEventType());
  }
}
