/*
 * Shows a single Colombia ad for a given news item and list position, with a progress bar while it
 * loads and an error panel if it fails. onCreateView inflates the layout once and calls
 * inflateAdView, which wires the views, creates the ad manager and adds the populated ad view to
 * the container. Callbacks from the ad view either hide the progress bar or switch to the error
 * panel. setNewsItem and setPosition supply the values inflateAdView reads, so they take effect
 * only if set before the view is first created.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.ColombiaAllAdView;
import com.ixvevel.colombia.android.service.ColombiaAdManager;

public class ColumbiaAdFragment extends BaseFragmentETMarket {

    private ColombiaAdManager colombiaAdManager = null;
    private LinearLayout layoutContainer;
    private LinearLayout llNoInternet;
    private TextView tvErrorMessage;
    private Button buttonTryAgain;
    /**
     * Read only when the ad view is built, where it becomes the adapter position tag.
     */
    private int position;
    private NewsItemNew newsItem;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ad_columbia, container, false);
            // The ad view is added only to a newly inflated layout; a reused view keeps its ad.
            inflateAdView();

        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
    }


    private void inflateAdView() {

        layoutContainer = (LinearLayout) mView.findViewById(R.id.list_container);
        llNoInternet = (LinearLayout) mView.findViewById(R.id.ll_no_internet);
        tvErrorMessage = (TextView) mView.findViewById(R.id.tv_info);
        buttonTryAgain = (Button) mView.findViewById(R.id.button_try_again);
        buttonTryAgain.setOnClickListener(onClickListener);

        // The error panel starts hidden and the container visible; showErrorView reverses this.
        llNoInternet.setVisibility(View.GONE);
        layoutContainer.setVisibility(View.VISIBLE);

        // Created once per fragment instance and reused on later calls.
        if (colombiaAdManager == null)
            colombiaAdManager = ColombiaAdManager.create(mContext);

        ((BaseActivity) mContext).showProgressBar();
        ColombiaAllAdView allAdView = new ColombiaAllAdView(mContext, colombiaAdManager, true, new ColombiaAllAdView.OnAdProcessListner() {
            @Override
            public void onAdFailed() {
                showErrorView(true);
            }

            @Override
            public void onAdSuccess(int size) {
                ((BaseActivity) mContext).hideProgressBar();
            }
        }, R.layout.daily_brief_ad);

        // The position from setPosition is attached under key_view_adapter_position before the
        // view is populated.
        allAdView.setTag(R.string.key_view_adapter_position, position);
        // getPopulatedView receives the ad view itself plus the container and newsItem, and the
        // view it returns is what gets added.
        View newsView = allAdView.getPopulatedView(allAdView, layoutContainer, newsItem);
        layoutContainer.addView(newsView);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * Hides the progress bar and swaps to the error panel, then picks the message. No internet
     * takes precedence over an API failure, and both offer the retry button. Otherwise a
     * no-content message is shown without retry.
     */
    private void showErrorView(boolean isAPIFailed) {
        ((BaseActivity) mContext).hideProgressBar();
        llNoInternet.setVisibility(View.VISIBLE);
        layoutContainer.setVisibility(View.GONE);

        if (!Utils.hasInternetAccess(mContext)) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(R.string.no_internet_connection);
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else if (isAPIFailed) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText("Oops, something went wrong. Please try after sometime.");
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            buttonTryAgain.setVisibility(View.GONE);
            tvErrorMessage.setText("No content available");
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
        }
    }

    public void setNewsItem(NewsItemNew newsItem) {
        this.newsItem = newsItem;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
