/*
 * Checks the up-next card VideoInfoDisplay: the next-video title set by setData must survive
 * removing the card from its parent and adding it back, and the card's fixed labels must read
 * "Next" and "Starting in". Each test hosts the card in a FrameLayout set as the activity's
 * content and idles the main looper so attach-time work runs before setData and before the
 * assertions.
 */
package in.slike.player.uicontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.slike.player.core.playermdo.SlikeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The up-next card of the player controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoDisplayTest {

    @Test
    public void nextTitleStaysWhenTheCardIsAttachedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        VideoInfoDisplay card = new VideoInfoDisplay(activity);
        list.addView(card);
        shadowOf(Looper.getMainLooper()).idle();
        // As the controls do near the end of a video.
        card.setData(new SlikeConfig("Closing bell", "1x2ab3cd", "section", ""), "Market open", "");

        // A list scroll or fullscreen toggle detaches the card and attaches it again.
        list.removeView(card);
        list.addView(card);
        // Idling after re-adding runs anything the card posts on attach, so a title cleared at
        // that point would fail the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Market open", ((TextView) card.findViewById(R.id.txt_next_video_title)).getText().toString());
    }

    @Test
    public void upNextCardShowsItsOwnLabels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        VideoInfoDisplay card = new VideoInfoDisplay(activity);
        list.addView(card);
        shadowOf(Looper.getMainLooper()).idle();
        card.setData(new SlikeConfig("Closing bell", "1x2ab3cd", "section", ""), "Market open", "");

        // These labels come from the card itself, since setData is given only the titles and an
        // empty third value.
        assertEquals("Next", ((TextView) card.findViewById(R.id.txt_next_video)).getText().toString());
        assertEquals("Starting in", ((TextView) card.findViewById(R.id.progress_text_info)).getText().toString());
    }
}
