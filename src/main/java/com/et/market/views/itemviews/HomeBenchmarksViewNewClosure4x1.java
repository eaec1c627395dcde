/*
 * Callback for a dashboard add. On success it switches to the UI thread, records the add analytics
 * event, shows the checked icon and sets tag_save to 0 so the next tap removes. Either outcome
 * reattaches the click listener that onClick detached.
 */
package com.et.market.views.itemviews;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.R;
import com.et.market.interfaces.OnQuerySuccessListener;

class HomeBenchmarksViewNewClosure4x1 implements OnQuerySuccessListener {
    final HomeBenchmarksViewNewClosure4 owner;

    HomeBenchmarksViewNewClosure4x1(HomeBenchmarksViewNewClosure4 closure) {
        owner = closure;
    }

    @Override
    public void onQueryFailed(ImageView imageView) {
        // On failure only the listener comes back; the icon and tag keep their earlier state.
        imageView.setOnClickListener(owner.homeBenchmarksViewNew);
    }

    @Override
    public void onQuerySuccess(boolean addedToDB, final ImageView imageView) {
        ((AppCompatActivity) ((BaseItemViewNew) owner.homeBenchmarksViewNew).mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.homeBenchmarksViewNew.addGAEvents(owner.id, owner.type);
                imageView.setImageResource(R.drawable.button_checked_on);
                imageView.setTag(R.string.tag_save, 0);
                imageView.setOnClickListener(owner.homeBenchmarksViewNew);
            }
        });
    }
}
