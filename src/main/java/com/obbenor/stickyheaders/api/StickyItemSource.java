package com.obbenor.stickyheaders.api;

import java.util.List;

/**
 * An adapter whose items can be checked for {@link StickyHeaderItem} headers, by adapter position.
 */
public interface StickyItemSource {

    /**
     * Indexed by adapter position; elements implementing StickyHeaderItem are headers.
     */
    List<?> getItems();
}
