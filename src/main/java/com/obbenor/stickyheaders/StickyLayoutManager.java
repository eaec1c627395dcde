/*
 * On attach, adds a decoration that checks every frame for the header above the first visible row.
 * If that header's row is off screen or partly above the top, the decoration draws a copy of it at
 * the top. The copy is a holder created and bound by the list's own adapter and kept between
 * frames. The manager resets its bound position after every layout, so data changes reach the
 * copy. Headers are found by type in the item source's list, whose positions must match the
 * adapter's.
 */
package com.obbenor.stickyheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.stickyheaders.api.StickyHeaderItem;
import com.obbenor.stickyheaders.api.StickyItemSource;

import java.util.List;

/**
 * Vertical linear layout that keeps the header ({@link StickyHeaderItem}) of the section in view
 * drawn at the top of the list while the section's rows scroll under it; the next header pushes
 * it up. The pinned header is a copy of the header row, made with the list's adapter and drawn
 * over the rows.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyItemSource itemSource;
    /**
     * One decoration per manager. As an inner class, it uses the manager's child and position
     * methods directly.
     */
    private final PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();

    public StickyLayoutManager(Context context, StickyItemSource itemSource) {
        super(context);
        this.itemSource = itemSource;
    }

    private boolean isHeader(int position) {
        // A null source, a null list, or a position outside the list all count as no header.
        List<?> items = itemSource != null ? itemSource.getItems() : null;
        return items != null && position >= 0 && position < items.size()
                && items.get(position) instanceof StickyHeaderItem;
    }

    /**
     * The header position of the section holding adapterPosition, or -1 when no header comes
     * before it.
     */
    public int getStickyHeaderPosition(int adapterPosition) {
        // Walks back from the position itself, so a header row is its own section's header. The
        // cost grows with the distance back to the header.
        for (int position = adapterPosition; position >= 0; position--) {
            if (isHeader(position)) return position;
        }
        return -1;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing first keeps a repeated attach from adding the decoration twice and drawing the
        // header twice.
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // A layout follows every change of the adapter's data, so the pinned copy is bound again.
        decoration.pinnedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Removed here so the view, if it is later given another manager, no longer draws this
        // header.
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

        private RecyclerView.ViewHolder pinned;
        private int pinnedPosition = RecyclerView.NO_POSITION;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Nothing is drawn without an adapter or without laid-out children.
            if (adapter == null || getChildCount() == 0) return;
            int first = findFirstVisibleItemPosition();
            int headerPosition = getStickyHeaderPosition(first);
            if (headerPosition < 0) return;
            View inPlace = findViewByPosition(headerPosition);
            // A header whose row is on screen and not above the top is drawn by the list itself,
            // so no copy goes over it.
            if (inPlace != null && inPlace.getTop() >= 0) return;

            View header = headerView(parent, adapter, headerPosition);
            float offset = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getPosition(child);
                // Finds the first later header row that reaches into the copy's height. For
                // example, a 48 px copy with the next header at top 30 gives an offset of -18,
                // pushing the copy up by 18.
                if (position > headerPosition && isHeader(position) && child.getTop() < header.getHeight()) {
                    offset = Math.min(0, child.getTop() - header.getHeight());
                    break;
                }
            }
            // Save and restore confine the translation to the copy, leaving the canvas unchanged
            // for later drawing.
            canvas.save();
            canvas.translate(0, offset);
            header.draw(canvas);
            canvas.restore();
        }

        @SuppressWarnings("unchecked")
        private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
            int type = adapter.getItemViewType(position);
            // A new holder is made only when the header's view type differs from the kept one.
            // Headers of the same type reuse the holder and are rebound.
            if (pinned == null || pinned.getItemViewType() != type) {
                pinned = adapter.createViewHolder(parent, type);
                pinnedPosition = RecyclerView.NO_POSITION;
            }
            if (pinnedPosition != position) {
                // Binding happens only when the header changes or after a layout has reset
                // pinnedPosition. A frame showing the same header does no binding.
                adapter.bindViewHolder(pinned, position);
                pinnedPosition = position;
            }
            View view = pinned.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A fixed layout height is used exactly; otherwise the view takes the height its
            // content asks for. The width always matches the list.
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), heightSpec);
            // Laid out at the origin, so only the canvas translation places it on screen.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
