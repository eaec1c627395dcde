/*
 * Builds a three-item TILBottomNavigation inside a bare Activity. It checks that the first item
 * starts selected, and that a tap moves the selection and tells the listener the position and
 * whether that tab was already selected. It also checks that selectItem with false changes the
 * current item without calling the listener.
 */
package com.ixvevel.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.et.market.fragments.portfolio.TabScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TILBottomNavigationTest {

    @Test
    public void showsItemsAndATapSelects() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TILBottomNavigation bar = new TILBottomNavigation(host);
        for (String title : new String[]{"Markets", "News", "Portfolio"}) {
            bar.addItem(new TILBottomNavigationItem(title, android.R.drawable.star_on, android.R.color.white));
        }
        List<String> taps = new ArrayList<>();
        bar.setOnTabSelectedListener((position, wasSelected) -> taps.add(position + ":" + wasSelected));

        host.setContentView(bar);
        // Idling the main looper runs work posted during layout, so the selection state is settled
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bar.getItemsCount());
        assertEquals(0, bar.getCurrentItem());
        assertTrue(bar.getViewAtPosition(0).isSelected());

        View news = bar.getViewAtPosition(1);
        TabScreens.tap(news);
        assertEquals(1, bar.getCurrentItem());
        assertTrue(news.isSelected());
        assertFalse(bar.getViewAtPosition(0).isSelected());
        TabScreens.tap(news);
        // The second tap on the already selected tab reports true.
        assertEquals(List.of("1:false", "1:true"), taps);

        // selecting without the callback, as the host does when it restores a tab
        bar.selectItem(2, false);
        assertEquals(2, bar.getCurrentItem());
        // The listener list still holds only the two tap entries.
        assertEquals(2, taps.size());
    }
}
