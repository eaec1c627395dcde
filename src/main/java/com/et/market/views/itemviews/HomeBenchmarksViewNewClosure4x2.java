/*
 * Callback for a dashboard removal. On success it records the removal event, restores the add icon
 * and sets tag_save to 1 so the next tap adds. Both outcomes reattach the click listener, and
 * unlike the add callback it runs on the calling thread.
 */
package com.et.market.views.itemviews;

import android.widget.ImageView;

import com.et.market.R;
import com.et.market.interfaces.OnQuerySuccessListener;

class HomeBenchmarksViewNewClosure4x2 implements OnQuerySuccessListener {
    final HomeBenchmarksViewNewClosure4 owner;

    HomeBenchmarksViewNewClosure4x2(HomeBenchmarksViewNewClosure4 closure) {
        owner = closure;
    }

    @Override
    public void onQueryFailed(ImageView imageView) {
        imageView.setOnClickListener(owner.homeBenchmarksViewNew);
    }

    @Override
    public void onQuerySuccess(boolean addedToDB, ImageView imageView) {
        owner.homeBenchmarksViewNew.removeGAEvents(owner.id, owner.type);
        imageView.setImageResource(R.drawable.add_to_my_stuff);
        imageView.setTag(R.string.tag_save, 1);
        imageView.setOnClickListener(owner.homeBenchmarksViewNew);
    }
}
