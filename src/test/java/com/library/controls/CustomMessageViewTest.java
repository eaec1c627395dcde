/*
 * Checks that CustomMessageView, built with an empty Robolectric attribute set, shows only the
 * second of two messages given in a row.
 */
package com.library.controls;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message bar shows the text it was last given. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageViewTest {

    @Test
    public void aSecondMessageReplacesTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomMessageView view = new CustomMessageView(activity, Robolectric.buildAttributeSet().build());
        view.showMessage("No network");
        view.showMessage("Saved");
        // The text is read from child 0, so the bar's message TextView is taken to be its first
        // child.
        assertEquals("Saved", ((TextView) view.getChildAt(0)).getText().toString());
    }
}
