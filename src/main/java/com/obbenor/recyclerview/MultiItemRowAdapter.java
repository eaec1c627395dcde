package com.obbenor.recyclerview;

/**
 * The multi-type row adapter ({@link MultiItemRecycleAdapter}) under the name its list screens use;
 * a {@link RecyclerAdapter}, which is what the rows they hold (the prime listing rows) cast it to.
 */
public class MultiItemRowAdapter extends RecyclerAdapter {
}
