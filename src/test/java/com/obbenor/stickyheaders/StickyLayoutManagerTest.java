/*
 * Checks that the sticky layout manager keeps the current section's header drawn at the top once
 * the header row has scrolled out, and that the pinned copy follows new data. Rows are fixed at
 * 100 px in a 480 x 500 list, so scroll distances map to exact rows. Holders record their text
 * whenever they draw while detached from any parent, which is how the test tells a pinned copy
 * from a header row drawn in place.
 */
package com.obbenor.stickyheaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;
import com.obbenor.recyclerview.ItemViewDelegate;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.MultiItemRowAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickyLayoutManagerTest {

    /** Rows 100 px high; header views note when they are drawn while not in the list. */
    static class RowView implements ItemViewDelegate {
        final String prefix;
        final List<String> drawnOutsideList;

        RowView(String prefix, List<String> drawnOutsideList) {
            this.prefix = prefix;
            this.drawnOutsideList = drawnOutsideList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The override adds to the shared list only when the view has no parent; a header
            // drawn as a normal list child is attached, so it records nothing.
            TextView view = new TextView(parent.getContext()) {
                @Override
                public void draw(Canvas canvas) {
                    super.draw(canvas);
                    if (getParent() == null) drawnOutsideList.add(getText().toString());
                }
            };
            // The fixed height makes offsets exact: before any scroll, the top of row n sits at n
            // * 100.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, Object data, boolean scrolling) {
            ((TextView) holder.itemView).setText(prefix + data);
        }

        @Override
        public boolean isMultiTypedItem() {
            return false;
        }

        @Override
        public boolean isAdItemView() {
            return false;
        }
    }

    static class HeaderView extends RowView {
        HeaderView(List<String> drawn) {
            super("H:", drawn);
        }
    }

    /** The rows in a sticky-header list of 480 x 500 on a screen. */
    private static RecyclerView shownWithStickyHeaders(MultiItemRowAdapter adapter, ArrayList<AdapterParam> rows) {
        // A real activity gives the list a window, so setContentView lays it out at 480 x 500 and
        // the looper run completes the first layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiItemRecycleView listView = new MultiItemRecycleView(activity);
        adapter.setAdapterParams(rows);
        listView.setAdapter(adapter, true);
        activity.setContentView(listView.getView(), new ViewGroup.LayoutParams(480, 500));
        ShadowLooper.idleMainLooper();
        return listView.getRecyclerView();
    }

    @Test
    public void sectionHeaderStaysDrawnAtTopWhileItsRowsScroll() {
        List<String> drawn = new ArrayList<>();
        RowView row = new RowView("T:", drawn);
        ArrayList<AdapterParam> rows = new ArrayList<>();
        rows.add(new HeaderAdapterParam("Gainers", new HeaderView(drawn)));
        for (int i = 0; i < 10; i++) rows.add(new AdapterParam(i, row));
        rows.add(new HeaderAdapterParam("Losers", new HeaderView(drawn)));
        for (int i = 0; i < 10; i++) rows.add(new AdapterParam(i, row));
        RecyclerView list = shownWithStickyHeaders(new MultiItemRowAdapter(), rows);
        assertTrue(list.getLayoutManager() instanceof StickyLayoutManager);
        Bitmap bitmap = Bitmap.createBitmap(480, 500, Bitmap.Config.ARGB_8888);

        // Before any scroll, the first header is on screen at the top, so nothing is drawn
        // detached.
        list.draw(new Canvas(bitmap));
        assertEquals("header in place: no pinned copy", 0, drawn.size());

        // Scrolling 450 px moves "Gainers" (0 to 100) fully off screen, while row 4 of its section
        // now spans -50 to 50, so that section's header has to be drawn pinned.
        list.scrollBy(0, 450);
        ShadowLooper.idleMainLooper();
        list.draw(new Canvas(bitmap));
        assertEquals(List.of("H:Gainers"), drawn);

        // The total scroll becomes 1450: "Losers" at position 11 (1100 to 1200) is now above the
        // top, and its rows fill the view, so the last pinned draw is that header. The maximum
        // scroll is 22 * 100 - 500 = 1700, so 1450 is reachable.
        list.scrollBy(0, 1000);
        ShadowLooper.idleMainLooper();
        list.draw(new Canvas(bitmap));
        assertEquals("H:Losers", drawn.get(drawn.size() - 1));
    }

    @Test
    public void pinnedHeaderShowsTheNewHeaderAfterTheListIsReplaced() {
        List<String> drawn = new ArrayList<>();
        RowView row = new RowView("T:", drawn);
        HeaderView header = new HeaderView(drawn);
        ArrayList<AdapterParam> rows = new ArrayList<>();
        rows.add(new HeaderAdapterParam("Sectors", header));
        for (int i = 0; i < 10; i++) rows.add(new AdapterParam(i, row));
        MultiItemRowAdapter adapter = new MultiItemRowAdapter();
        RecyclerView list = shownWithStickyHeaders(adapter, rows);
        Bitmap bitmap = Bitmap.createBitmap(480, 500, Bitmap.Config.ARGB_8888);
        // 11 rows make 1100 px, so a 450 px scroll is reachable and takes "Sectors" off screen.
        list.scrollBy(0, 450);
        ShadowLooper.idleMainLooper();
        list.draw(new Canvas(bitmap));
        assertEquals("H:Sectors", drawn.get(drawn.size() - 1));

        // the screen's next response: a new list whose first section is another one
        ArrayList<AdapterParam> next = new ArrayList<>();
        // The same header delegate instance is reused with new data, so only a rebind can change
        // the pinned text.
        next.add(new HeaderAdapterParam("Holdings", header));
        for (int i = 0; i < 10; i++) next.add(new AdapterParam(i, row));
        adapter.setAdapterParams(next);
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        list.draw(new Canvas(bitmap));
        // The pinned copy must show the replacement list's first header, not the text it held
        // before notifyDataSetChanged.
        assertEquals("H:Holdings", drawn.get(drawn.size() - 1));
    }
}
