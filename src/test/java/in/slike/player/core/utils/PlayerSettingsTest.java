/*
 * Checks that PlayerSettings.savePref writes each value into the private "MyPref" shared
 * preferences while caching is enabled, reading them back straight from that file.
 */
package in.slike.player.core.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's own preferences file. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {

    /**
     * Caching is a flag on the shared PlayerConfig instance, so it is switched off after each test
     * to keep it from leaking into later tests.
     */
    @After
    public void tearDown() {
        PlayerConfig.getInstance2().setCachingEnabled(false);
    }

    @Test
    public void savedPrefsAreKeptWhileCachingIsEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        PlayerConfig.getInstance2().setCachingEnabled(true);

        PlayerSettings.savePref(context, "volume", "7");
        PlayerSettings.savePref(context, "timestamp", "1700000000");

        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        assertEquals("7", prefs.getString("volume", null));
        assertEquals("1700000000", prefs.getString("timestamp", null));
    }
}
