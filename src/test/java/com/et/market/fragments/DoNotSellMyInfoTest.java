/*
 * Opens the fragment container, passes the left drawer a hand-built SectionItem with template
 * "DoNotSellInfo", and checks that the content frame switches to DnsmiFragment with its submit
 * button shown.
 */
package com.et.market.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.models.SectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's "DoNotSellInfo" item opens the do-not-sell-my-info screen. */
@RunWith(RobolectricTestRunner.class)
public class DoNotSellMyInfoTest {

    @Test
    public void drawerItemOpensTheDoNotSellScreen() {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup().get();
        // setup() has already taken the activity through its start, so the drawer fragment is
        // attached under its container id.
        LHSFragment drawer = (LHSFragment) activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        SectionItem item = new SectionItem();
        item.setTemplateName("DoNotSellInfo");
        item.setName("Do Not Sell My Info");
        item.setDefaultName("Do Not Sell My Info");
        drawer.OnItemClick(item);
        // Idling the main looper runs the pending fragment change before content_frame is queried.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // String.valueOf puts the actual fragment, or "null", into the failure message.
        assertTrue(String.valueOf(f), f instanceof DnsmiFragment);
        assertTrue(f.getView().findViewById(R.id.submit_dnsmi).isShown());
    }
}
