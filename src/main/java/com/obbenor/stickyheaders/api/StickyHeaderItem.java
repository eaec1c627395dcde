package com.obbenor.stickyheaders.api;

/**
 * Marks a list item as a section header. {@link com.obbenor.stickyheaders.StickyLayoutManager}
 * keeps the header of the section in view pinned at the top of the list.
 */
public interface StickyHeaderItem {
}
