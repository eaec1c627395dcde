package com.obbenor.recyclerview;

/**
 * The multi-type row adapter ({@link MultiItemRecycleAdapter}) under the name its list screens use; the prime item
 * views these lists hold take their adapter as a {@link RecyclerAdapter}, the same adapter under its other name.
 */
public class MultiItemRowAdapter extends RecyclerAdapter {
}
