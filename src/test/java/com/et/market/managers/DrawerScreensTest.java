package com.et.market.managers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.BookmarkFragment;
import com.et.market.fragments.DailyBriefFragment;
import com.et.market.fragments.NotificationHubFragment;
import com.et.market.fragments.SettingsFragment;
import com.et.market.models.SectionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer's modules: a section click goes through SectionManager.handleSectionClicked into the shell. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private ActivityController<FragmentContainerActivity> controller;
    private FragmentContainerActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent("android.intent.action.activity.FragmentContainer")).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private Fragment open(String template) {
        SectionItem item = new SectionItem();
        item.setTemplateName(template);
        item.setName(template);
        item.setDefaultName(template);
        SectionManager.getInstance().handleSectionClicked(activity, null, item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void bookmarks() {
        Fragment f = open("Bookmarks");
        assertTrue(String.valueOf(f), f instanceof BookmarkFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void notificationHub() {
        Fragment f = open("Notification");
        assertTrue(String.valueOf(f), f instanceof NotificationHubFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void brief() {
        Fragment f = open("Brief");
        assertTrue(String.valueOf(f), f instanceof DailyBriefFragment);
        assertTrue(f.getView() != null);
    }

    @Test
    public void settings() {
        Fragment f = open("Settings");
        assertTrue(String.valueOf(f), f instanceof SettingsFragment);
        assertTrue(f.getView() != null);
    }
}
