/*
 * Static data-binding adapters that layouts reach through custom attributes to set images, a
 * background and text on views. Remote images load through Glide, with one loading placeholder
 * that is also shown on error. One adapter first sizes the ImageView from a width*height string
 * and the screen width. The others map a flag or status string to a drawable, pick a background by
 * API level, or show or hide a TextView depending on whether its text is empty. The methods share
 * no state.
 */
package com.et.market.subscription.view.databindingadapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.et.market.R;

public class ImageBindingAdapter {
    @BindingAdapter(value = {"imageUrl"})
    public static void bindImage(final ImageView view, String imageUrl) {

        // SIZE_ORIGINAL on both sides makes Glide decode at the image's own size, not the view's,
        // and DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_placeholder_loading_thumb)
                .error(R.drawable.ic_placeholder_loading_thumb)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(view.getContext())
                .applyDefaultRequestOptions(options)
                .load(imageUrl)
                .into(view);


    }

    @BindingAdapter(value = {"result"})
    public static void bindUpgradeTransactionImg(ImageView view, Boolean result){
        // The flag is a boxed Boolean unboxed here: true shows the success tick, false the error
        // drawable.
        if (result) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_upgrade_success_tick));
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_upgrade_error));
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @BindingAdapter(value = {"background", "tempcolor"})
    public static void setBackgroundImage(LinearLayout linearLayout, Drawable background, int color) {
        // Up to API 20 only the plain colour is applied, and from API 21 the drawable is used
        // instead; the layout must set both attributes, because the adapter lists them together.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            linearLayout.setBackgroundColor(color);
        } else {
            linearLayout.setBackground(background);
        }
    }

    @BindingAdapter(value = {"setContinueReadingClick"})
    public static void setContinueReadingClick(TextView view, String value){
        // A null or empty value hides the view with GONE, so it takes no space; otherwise the view
        // is shown with that text.
        if(!TextUtils.isEmpty(value)){
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        }else{
            view.setVisibility(View.GONE);
        }

    }

    @BindingAdapter(value = {"setStatusImage"})
    public static void setImageSource(ImageView iv, String status){
        // A null or empty status leaves the current image as it is; S100 and F100 each pick their
        // own drawable, and any other value shows the in-progress drawable.
        if(!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase("S100")) {
                iv.setImageDrawable(iv.getResources().getDrawable(R.drawable.ic_payment_success_tick_prime));
            } else if (status.equalsIgnoreCase("F100")) {
                iv.setImageDrawable(iv.getResources().getDrawable(R.drawable.ic_payment_transaction_failed));
            } else {
                iv.setImageDrawable(iv.getResources().getDrawable(R.drawable.ic_transaction_in_progress));
            }
        }
    }

    @BindingAdapter(value = {"setPrimeDealImage", "setDimentions"})
    public static void setPrimeDealImage(ImageView iv, String url, String dimensions) {

        if(!TextUtils.isEmpty(url))
        {

            if(!TextUtils.isEmpty(dimensions))
            {
                // The separator is "*", escaped because split takes a regular expression; a string
                // without a second part skips both sizing and loading.
                String[] strDimensions = dimensions.split("\\*");
                if(strDimensions.length > 1) {
                    // The screen width is read from the hosting Activity's window, so this path
                    // needs the view's context to be an Activity for the cast.
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity) iv.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;

                    float widthF = Float.parseFloat(strDimensions[0]);
                    // The height keeps the given aspect ratio at full screen width: for "600*300"
                    // on a 1080-pixel-wide display, 300 / 600 * 1080 gives 540 pixels.
                    float heightF = Float.parseFloat(strDimensions[1]) / widthF * width;

                    // New LinearLayout params replace the view's current ones: width matches the
                    // parent and the height is truncated to an int.
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int)heightF);
                    iv.setLayoutParams(layoutParams);

                    // dontAnimate turns off Glide's transition, so the image replaces the
                    // placeholder without animation.
                    RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_placeholder_loading_thumb)
                            .error(R.drawable.ic_placeholder_loading_thumb)
                            .dontAnimate();
                    Glide.with(iv.getContext())
                            .applyDefaultRequestOptions(options)
                            .load(url)
                            .into(iv);
                }
            }
            else {

                    // Without dimensions the image loads into the view at its existing size.
                    RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_placeholder_loading_thumb)
                            .error(R.drawable.ic_placeholder_loading_thumb)
                            .dontAnimate();
                    Glide.with(iv.getContext())
                            .applyDefaultRequestOptions(options)
                            .load(url)
                            .into(iv);
            }
        }
    }
}
