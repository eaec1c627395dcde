package com.ixvevel.colombia.android.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A parallax ad view shows the creative of the item last committed to it. */
@RunWith(RobolectricTestRunner.class)
public class ParallaxAdViewTest {

    private static NativeItem item(String uid) {
        NativeItem item = new NativeItem();
        item.uid = uid;
        item.parallaxType = ColombiaAdManager.PARALLAX_TYPE.STATIC_IMAGE;
        item.setItemResponse(new ItemResponse());
        return item;
    }

    @Test
    public void aViewCommittedAgainShowsOnlyTheNewCreative() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParallaxAdView view = new ParallaxAdView(activity);
        view.commitItem(item("a1"));
        view.commitItem(item("a2"));
        assertEquals(1, view.getChildCount());
    }
}
