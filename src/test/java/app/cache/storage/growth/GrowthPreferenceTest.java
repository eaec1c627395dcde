/*
 * Writes settings through one GrowthPreference's editor into a temporary folder, then loads a
 * second instance from that folder and checks each written value plus the defaults of two fields
 * never set.
 */
package app.cache.storage.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Settings saved as a flat table come back the same after a load from the same folder. */
public class GrowthPreferenceTest {

    @Test
    public void savedSettingsAreReadBackByANewInstance() throws Exception {
        File folder = Files.createTempDirectory("growth").toFile();
        GrowthPreference saved = new GrowthPreference();
        saved.setFolder(folder.getPath());
        saved.load();
        GrowthPreference.Editor editor = saved.edit();
        editor.setTitle("weekly");
        editor.setSummary("top movers");
        // A millisecond timestamp past the int range checks that long values survive the round
        // trip.
        editor.setTimestamp(1700000000123L);
        editor.setExpiry(42L);
        editor.setActive(true);
        editor.apply();

        // A fresh instance on the same folder, so its values can only come from what apply() left
        // on disk, not from the first object's memory.
        GrowthPreference loaded = new GrowthPreference();
        loaded.setFolder(folder.getPath());
        loaded.load();

        assertEquals("weekly", loaded.getTitle());
        assertEquals("top movers", loaded.getSummary());
        assertEquals(1700000000123L, loaded.getTimestamp());
        assertEquals(42L, loaded.getExpiry());
        assertTrue(loaded.isActive());
        // never set: the defaults of the table
        assertEquals(30L, loaded.getVersion());
        assertEquals(null, loaded.getLabel());
    }
}
