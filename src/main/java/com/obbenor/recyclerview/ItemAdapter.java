package com.obbenor.recyclerview;

/**
 * The multi-type row adapter ({@link MultiItemRecycleAdapter}) under the name its list screens use.
 */
public class ItemAdapter extends MultiItemRecycleAdapter {
}
