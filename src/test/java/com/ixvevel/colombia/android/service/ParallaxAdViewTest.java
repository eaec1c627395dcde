/*
 * Checks ParallaxAdView under Robolectric in two ways: committing a second NativeItem must leave
 * exactly one child view, and after the view, hosted as a RecyclerView row, has been committed
 * twice, one scroll must call doTranslate once. Both tests build their items with the item helper,
 * which fills only what a static-image parallax item needs.
 */
package com.ixvevel.colombia.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A parallax ad view shows the creative of the item last committed to it. */
@RunWith(RobolectricTestRunner.class)
public class ParallaxAdViewTest {

    /**
     * Builds a minimal static-image item with an empty ItemResponse, so two items built here
     * differ only in their uid.
     */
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
        // One child after two commits means the first creative's view was not kept next to the
        // second.
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void aViewCommittedAgainInAListMovesOncePerScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] translations = {0};
        // Counts doTranslate calls through a one-element array, because a local captured by the
        // anonymous subclass must be effectively final.
        ParallaxAdView view = new ParallaxAdView(activity) {
            @Override
            public synchronized boolean doTranslate() {
                translations[0]++;
                return super.doTranslate();
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Giving each position its own view type means viewType 0 reaches
                // onCreateViewHolder only for the first row, so the single ad view instance sits
                // in exactly one row.
                return position;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = viewType == 0 ? view : new View(activity);
                // Twenty rows of 300 px make the list far taller than the screen, so scrollBy(0,
                // 50) really moves it.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(list);
        // Idling the main looper before and after each commit lets layout and posted work run, so
        // both commits happen with the view attached and laid out.
        shadowOf(Looper.getMainLooper()).idle();
        view.commitItem(item("a1"));
        shadowOf(Looper.getMainLooper()).idle();
        view.commitItem(item("a2"));
        shadowOf(Looper.getMainLooper()).idle();

        // The count is reset after setup so only calls caused by the 50 px scroll are counted; one
        // call is expected, not one per commit.
        translations[0] = 0;
        list.scrollBy(0, 50);
        assertEquals(1, translations[0]);
    }
}
