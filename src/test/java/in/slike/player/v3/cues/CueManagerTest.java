/*
 * Feeds single-cue lists into a CueManager and records what reaches PlayerListener.onCues. In
 * SUBTITLE mode only the plain line is expected to reach the listener, as the same list object,
 * while lines starting with 000000 or ___ are held back. In CUEPOINT mode even a plain line is
 * expected to be dropped.
 */
package in.slike.player.v3.cues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.PendingIntent;

import com.google.android.exoplayer2.text.Cue;

import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which subtitle lines the cue manager hands on to the player listener. */
@RunWith(RobolectricTestRunner.class)
public class CueManagerTest {

    /**
     * Only onCues records anything; the other listener calls get no-ops or null.
     */
    private static final class Recorder implements PlayerListener {
        final List<Object> cues = new ArrayList<>();

        @Override public void onCues(Object c) { cues.add(c); }
        @Override public void onError(SAException exception) { }
        @Override public PendingIntent onPendingIntent(MediaConfig item) { return null; }
        @Override public void onPlayerReady(boolean autoPlay) { }
        @Override public PolicyConfig onPolicyConfig(MediaConfig media) { return null; }
        @Override public void onStatus(PlayerState state, Status status) { }
        @Override public void onVideoSizeChanged(int w, int h, int r, float p) { }
        @Override public void onVolumeChanged(float volume) { }
    }

    private static List<Cue> line(String text) {
        // Wraps one text-only cue in a single-element list.
        return Collections.singletonList(new Cue.Builder().setText(text).build());
    }

    @Test
    public void subtitleModeForwardsPlainTextOnly() {
        Recorder recorder = new Recorder();
        CueManager manager = new CueManager(CueType.SUBTITLE, "media-1", recorder);

        List<Cue> plain = line("Sensex closes higher");
        manager.onSubtitles(plain);
        // Both lines start with markers the test expects the manager to hold back from the
        // listener.
        manager.onSubtitles(line("000000 heartbeat"));
        manager.onSubtitles(line("___ marker"));

        assertEquals(1, recorder.cues.size());
        // assertSame shows that the list is handed on as received, not copied or rebuilt.
        assertSame(plain, recorder.cues.get(0));
    }

    @Test
    public void cuePointModeDropsPlainSubtitles() {
        Recorder recorder = new Recorder();
        CueManager manager = new CueManager(CueType.CUEPOINT, "media-1", recorder);

        manager.onSubtitles(line("Sensex closes higher"));

        assertEquals(0, recorder.cues.size());
    }
}
