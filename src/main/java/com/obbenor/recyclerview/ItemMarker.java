package com.obbenor.recyclerview;

/**
 * Marker carried by an {@link Item2} and passed on to the items flattened after it.
 */

public interface ItemMarker {
}
