/*
 * Shows one full-page ad. It requests native ads for the id given through setAdId, shows a
 * progress bar while waiting, then renders the first paid item, either as a banner view or as an
 * image, title, brand and call-to-action layout. A failed request shows an error panel whose retry
 * button hides the panel and repeats the whole request. The inflated view is cached in mView and
 * reused, but a new request is made on every onCreateView. The ad manager is created once and
 * shared by all requests.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.util.Utils;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.BannerAdView;
import com.ixvevel.colombia.android.service.Colombia;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;
import com.ixvevel.colombia.android.service.PublisherAdRequest;

import java.util.Random;

public class FullPageAdFragment extends BaseFragmentETMarket {

    /**
     * Set through setAdId and read when the request is built, so it must be set before the view is
     * created.
     */
    private Long adId;
    private ColombiaAdManager colombiaAdManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        if (mView == null) {
            mView = inflater.inflate(R.layout.ad_full_page, container, false);
        } else {
            if (mView.getParent() != null)
                ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // Runs on every onCreateView, including when the cached view is reused.
        executeFullPageAdRequest();
        return mView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
    }

    private void executeFullPageAdRequest() {
        final LinearLayout adContainer = (LinearLayout) mView.findViewById(R.id.ad_container);
        final ProgressBar adProgressBar = (ProgressBar) mView.findViewById(R.id.ad_progress_bar);
        Button buttonTryAgain = (Button) mView.findViewById(R.id.retry_button);
        final LinearLayout llError = (LinearLayout) mView.findViewById(R.id.layout_no_internet);
        final TextView tvError = (TextView)mView.findViewById(R.id.text_oops);
        final CustomImageView adImageView = (CustomImageView) mView.findViewById(R.id.ad_image_view);
        final TextView adTv = (TextView) mView.findViewById(R.id.ad_tv_title);
        final TextView adSponsoredTv = (TextView) mView.findViewById(R.id.ad_tv_sponsored);
        final Button adCtnButton = (Button) mView.findViewById(R.id.ad_ctn_button);

        // The retry handler is attached again on every call. It hides the error panel and itself,
        // shows the progress bar, and reruns this method, which looks up the views again.
        buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llError.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                showHideProgressBar(true, adProgressBar);
                executeFullPageAdRequest();
            }
        });

        // Created lazily on the first request and reused after that, including by
        // populateBannerAdView.
        if (colombiaAdManager == null) {
            colombiaAdManager = ColombiaAdManager.create(mContext);
        }

        Random random = new Random();

        // A fresh random value from 0 to 999 is generated for each request. The listener below
        // handles both the success callback and the failure callback.
        final PublisherAdRequest request = new PublisherAdRequest.Builder(adId, random.nextInt(1000), "1", new AdListener() {
            @Override
            public void onItemLoaded(ColombiaAdRequest adRequest, ItemResponse itemResponse) {
                // Only the first paid item is used. A response with no paid items leaves the
                // progress bar showing and the container hidden.
                if (itemResponse.getPaidItems() != null && itemResponse.getPaidItems().size() > 0) {
                    showHideProgressBar(false, adProgressBar);
                    Item item = itemResponse.getPaidItems().get(0);
                    // Banner items go into a banner view, while APP and CONTENT items fill the
                    // custom layout. Any other item type leaves the container hidden.
                    if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.BANNER) {
                        adContainer.setVisibility(View.VISIBLE);
                        populateBannerAdView(colombiaAdManager, adContainer, item);
                    } else if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.APP
                            || item.getItemType() == ColombiaAdManager.ITEM_TYPE.CONTENT) {
                        adContainer.setVisibility(View.VISIBLE);
                        // The image is bound only when a URL exists, and the call-to-action button
                        // becomes visible only when the item has CTA text.
                        if (!TextUtils.isEmpty(item.getImageUrl()) && adImageView != null) {
                            adImageView.bindImage(item.getImageUrl(), ImageView.ScaleType.FIT_XY);
                        }
                        if (!TextUtils.isEmpty(item.getCtaText())) {
                            adCtnButton.setText(item.getCtaText());
                            adCtnButton.setVisibility(View.VISIBLE);
                        }
                        adTv.setText(item.getTitle());
                        adSponsoredTv.setText(item.getBrand());
                        ((AdView) mView).commitItem(item);
                    }
                }
            }

            @Override
            public void onItemRequestFailed(ColombiaAdRequest adRequest, ItemResponse itemResponse, Exception ex) {
                super.onItemRequestFailed(adRequest, itemResponse, ex);
                showHideProgressBar(false, adProgressBar);
                showBannerAdErrorView(llError, buttonTryAgain,tvError);
            }
        }).build();

        // Wraps the single publisher request into an SDK request bound to the shared manager,
        // together with a referer.
        ColombiaAdRequest colombiaRequest = new ColombiaAdRequest.Builder(colombiaAdManager)
                .addRequest(request).addReferer("https://publisher.example/").build();
        try {
            // An exception thrown while dispatching is only printed. The error panel does not
            // appear, and the progress bar keeps its current state.
            Colombia.getNativeAds(colombiaRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setAdId(String adId) {
        // Long.parseLong throws NumberFormatException for null or non-numeric input.
        this.adId = Long.parseLong(adId);
    }

    private void populateBannerAdView(ColombiaAdManager colombiaAdManager, LinearLayout adContainer, Item item) {
        // Reuses a banner view the manager already holds for this item's UID. Otherwise a new one
        // is created and committed with the item.
        BannerAdView bannerAdView = colombiaAdManager.getBannerAdView(item.getUID());
        if (bannerAdView == null) {
            bannerAdView = new BannerAdView(mContext);
            bannerAdView.commitItem(item);
        }

        // The container is cleared, and the banner is detached from any earlier parent, so it can
        // be added here without a duplicate-parent error.
        adContainer.removeAllViews();
        if (bannerAdView.getParent() != null) {
            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(bannerAdView, layoutParams);
    }

    private void showBannerAdErrorView(LinearLayout llError, Button buttonTryAgain, TextView tvError) {
        // Shows the panel and retry button. The message is chosen by whether internet access
        // exists at the moment of failure.
        llError.setVisibility(View.VISIBLE);
        buttonTryAgain.setVisibility(View.VISIBLE);
        tvError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        if (!Utils.hasInternetAccess(mContext)){
            tvError.setText(R.string.no_internet_connection);
        } else {
            tvError.setText("Oops, something went wrong. Please try after sometime.");
        }
    }

    private void showHideProgressBar(boolean show, ProgressBar progressBar) {
        // A null progress bar is ignored, so callers need not check for one.
        if (progressBar != null){
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
