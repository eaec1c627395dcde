/*
 * Drives the multi-type list view under Robolectric to check three behaviours: rows from different
 * item-view delegates are bound with their own view types, load-more requests go out one page at a
 * time as the list's end comes into view, and pull-to-refresh forwards to its listener until the
 * refresh is reported done. Each test builds an adapter over a list of row params, attaches it,
 * then forces a layout so the list binds rows and can report reaching its end. The load-more
 * callback appends each requested page number to a list, so both the order of requests and any
 * repeats can be asserted.
 */
package com.obbenor.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiItemRecycleViewTest {

    /** An item view that shows its data with a prefix, one class per row kind. */
    static class PrefixView implements ItemViewDelegate {
        final String prefix;

        PrefixView(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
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

    static class HeaderView extends PrefixView {
        HeaderView() {
            super("H:");
        }
    }

    /**
     * Runs pending main-looper work, lays the root out at a fixed 480 x 2000, then runs the looper
     * again so work posted during layout, such as a load-more callback, has happened before the
     * test asserts. At 2000 px high every row in these tests fits, so the end of the list is
     * always in view after this call.
     */
    private static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        ShadowLooper.idleMainLooper();
    }

    private static String textAt(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    @Test
    public void showsRowsOfEachKindAndAsksForOnePageAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        MultiItemRecycleView listView = new MultiItemRecycleView(context);
        PrefixView rowView = new PrefixView("T:");
        ArrayList<AdapterParam> rows = new ArrayList<>();
        rows.add(new HeaderAdapterParam("News", new HeaderView()));
        rows.add(new AdapterParam("a", rowView));
        rows.add(new AdapterParam("b", rowView));
        MultiItemRowAdapter adapter = new MultiItemRowAdapter();
        adapter.setAdapterParams(rows);
        List<Integer> pages = new ArrayList<>();
        // Each page number the view asks for is appended in order, so a repeated request shows up
        // as a repeated entry.
        listView.setOnLoadMoreListener(pages::add);
        listView.setAdapter(adapter);
        layout(listView.getView());

        RecyclerView list = listView.getRecyclerView();
        // Three params give three children: the header at index 0, then "a" and "b".
        assertEquals(3, list.getChildCount());
        assertEquals("H:News", textAt(list, 0));
        assertEquals("T:b", textAt(list, 2));
        // The header's delegate and the row delegate yield different view types, while two rows
        // that share one delegate instance share a type.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        // the end of the list is in view: page 2 is asked for
        assertEquals(List.of(2), pages);

        // rows arrive, but the page is not reported done yet: no new request
        rows.add(new AdapterParam("c", rowView));
        adapter.notifyItemsInserted(3, 3);
        layout(listView.getView());
        assertEquals(List.of(2), pages);

        // Reporting the page done reopens loading, so the next layout that shows the end, here
        // after "d" is added, asks for page 3.
        listView.onLoadMoreCompleted();
        rows.add(new AdapterParam("d", rowView));
        adapter.notifyItemsInserted(4, 4);
        layout(listView.getView());
        // The children are now the header, a, b, c and d, so index 4 holds the newest row.
        assertEquals("T:d", textAt(list, 4));
        assertEquals(List.of(2, 3), pages);

        // no more pages: the end of the list asks for nothing
        listView.disableLoadMore();
        rows.add(new AdapterParam("e", rowView));
        adapter.notifyItemsInserted(5, 5);
        layout(listView.getView());
        assertEquals(List.of(2, 3), pages);
    }

    @Test
    public void failedPageIsAskedForAgainAndResetStartsAtPageTwo() {
        Context context = RuntimeEnvironment.getApplication();
        MultiItemListView listView = new MultiItemListView(context);
        PrefixView rowView = new PrefixView("T:");
        ArrayList<AdapterParams> rows = new ArrayList<>();
        rows.add(new AdapterParams("a", rowView));
        MultiItemRowAdapter adapter = new MultiItemRowAdapter();
        adapter.setAdapterParams(rows);
        List<Integer> pages = new ArrayList<>();
        listView.setOnLoadMoreListener(pages::add);
        listView.setAdapter(adapter, true);
        layout(listView.getView());
        assertEquals(List.of(2), pages);

        // A failed page does not count as loaded, so the next time the end shows, page 2 is
        // requested again, giving [2, 2].
        listView.onLoadMoreFailed();
        rows.add(new AdapterParams("b", rowView));
        adapter.notifyItemsInserted(1, 1);
        layout(listView.getView());
        assertEquals(List.of(2, 2), pages);

        listView.onLoadMoreCompleted();
        // Completing and then resetting starts the count over, so the next request is page 2 again
        // rather than 3.
        listView.resetLoadMore();
        rows.add(new AdapterParams("c", rowView));
        adapter.notifyItemsInserted(2, 2);
        layout(listView.getView());
        assertEquals(List.of(2, 2, 2), pages);
    }

    @Test
    public void pullToRefreshCallsTheListenerUntilRefreshCompletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MultiItemRecycleView listView = new MultiItemRecycleView(context);
        int[] refreshes = {0};
        listView.setPullToRefreshListener(() -> refreshes[0]++);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) listView.getView();
        swipe.setRefreshing(true);
        // The swipe layout keeps its refresh listener in a private field; reading it by reflection
        // and calling onRefresh stands in for a pull gesture. If the library renames the field,
        // getDeclaredField throws NoSuchFieldException.
        Field listenerField = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listenerField.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listenerField.get(swipe)).onRefresh();

        assertEquals(1, refreshes[0]);
        // The indicator that was switched on before the call stays on after the listener runs;
        // only onRefreshCompleted turns it off.
        assertTrue(swipe.isRefreshing());
        listView.onRefreshCompleted();
        assertFalse(swipe.isRefreshing());

        // Turning pull-to-refresh off disables the swipe layout itself.
        listView.setPullToRefreshEnabled(false);
        assertFalse(swipe.isEnabled());
    }
}
