package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class FragmentStoryPageNewBindingImpl extends FragmentStoryPageNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds 15 slots, one for each view index used below (0 through 14); adding a view means
        // raising this count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The included no-internet layout sits under the view at index 0 and takes index 4.
        sIncludes.setIncludes(
            0, new String[] {"no_internet_layout_new"},
            new int[] {4},
            new int[] {R.layout.no_internet_layout_new});
        // Id-only views start at 5, after the include's index 4, so no two views share an index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.backLayout, 7);
        sViewsWithIds.put(R.id.action_gift, 8);
        sViewsWithIds.put(R.id.action_share, 9);
        sViewsWithIds.put(R.id.action_font, 10);
        sViewsWithIds.put(R.id.action_bookmark, 11);
        sViewsWithIds.put(R.id.action_comment_count_tv, 12);
        sViewsWithIds.put(R.id.backIcon, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
    }
    // views
    @NonNull
    private final CoordinatorLayoutHolder unused = null;
}
