package com.obbenor.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.stickyheaders.api.StickyHeaderItem;
import com.obbenor.stickyheaders.api.StickyItemSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical linear layout that keeps the header ({@link StickyHeaderItem}) of the section in view
 * at the top: while its rows scroll under it, the header view is held at the top edge until the
 * next header pushes it up. Header positions are read from the item source on every layout.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyItemSource itemSource;
    private final List<Integer> headerPositions = new ArrayList<>();
    private View pinnedView;

    public StickyLayoutManager(Context context, StickyItemSource itemSource) {
        super(context);
        this.itemSource = itemSource;
    }

    private void readHeaderPositions() {
        headerPositions.clear();
        List<?> items = itemSource != null ? itemSource.getItems() : null;
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof StickyHeaderItem) headerPositions.add(i);
        }
    }

    /**
     * The header position of the section holding adapterPosition, or -1 when no header comes
     * before it.
     */
    public int getStickyHeaderPosition(int adapterPosition) {
        int found = -1;
        for (int pos : headerPositions) {
            if (pos > adapterPosition) break;
            found = pos;
        }
        return found;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        readHeaderPositions();
        pinHeader();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        pinHeader();
        return scrolled;
    }

    private void pinHeader() {
        if (pinnedView != null) {
            pinnedView.setTranslationY(0);
            pinnedView.setTranslationZ(0);
            pinnedView = null;
        }
        if (getChildCount() == 0 || headerPositions.isEmpty()) return;
        int first = findFirstVisibleItemPosition();
        int headerPos = getStickyHeaderPosition(first);
        if (headerPos < 0) return;
        View header = findViewByPosition(headerPos);
        if (header == null || header.getTop() >= 0) return;
        float offset = -header.getTop();
        int next = headerPositions.indexOf(headerPos) + 1;
        if (next < headerPositions.size()) {
            View nextHeader = findViewByPosition(headerPositions.get(next));
            if (nextHeader != null) {
                offset = Math.min(offset, nextHeader.getTop() - header.getBottom());
            }
        }
        header.setTranslationY(Math.max(0, offset));
        header.setTranslationZ(1f);
        pinnedView = header;
    }
}
