/*
 * Static Data Binding adapters that turn bound values into view state: Glide image loads,
 * drawables and colours chosen from strings or booleans, and margins on layout params. Each method
 * is stateless and changes only the view passed in. The binding calls a method again whenever its
 * bound expression changes, including when a recycled row is rebound. The margin methods cast the
 * view's layout params to its parent's type, so they only work when the view sits directly in that
 * kind of parent.
 */
package com.et.market.article.dataBindingAdapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.et.market.R;
import com.et.market.article.models.PrimeHomeListingDivider;
import com.et.market.util.Utils;

public class ImageDataBindingAdapter {

    /**
     * Loads the URL at its original pixel size rather than the view's size, caches both source and
     * decoded data on disk, and shows the white 16:9 placeholder while loading and on failure.
     * applyDefaultRequestOptions merges these options into the defaults of the request manager for
     * this context, so they can also reach later loads made through that same manager.
     */
    @BindingAdapter({"imageUrl"})
    public static void bindImage(ImageView imageView, String imageUrl){
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.placeholder_white_16x9)
                .error(R.drawable.placeholder_white_16x9)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(imageUrl).into(imageView);
    }

    /**
     * Makes the same request as bindImage; only the attribute name differs.
     */
    @BindingAdapter({"imageUrl4x3"})
    public static void bindImage4x3(ImageView imageView, String imageUrl){
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.placeholder_white_16x9)
                .error(R.drawable.placeholder_white_16x9)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(imageUrl).into(imageView);
    }

    /**
     * No size override is set, and dontTransform drops any scale-type transformation, so the image
     * arrives untransformed and the view's own bounds settings decide how it is laid out.
     */
    @BindingAdapter({"adjustViewBound"})
    public static void bindImageWithAdjustViewBounds(ImageView imageView, String imageUrl){
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.placeholder_white_16x9)
                .error(R.drawable.placeholder_white_16x9).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(imageUrl).into(imageView);
    }


    /**
     * Behaves like the one-argument bindImage, but a drawable from the layout replaces the white
     * placeholder for both the loading and error states.
     */
    @BindingAdapter({"imageUrl", "defaultImage"})
    public static void bindImage(ImageView imageView, String imageUrl, Drawable drawable){
        RequestOptions options = RequestOptions.placeholderOf(drawable)
                .error(drawable)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext()).applyDefaultRequestOptions(options).load(imageUrl).into(imageView);
    }


    /**
     * Because requireAll is false, an attribute left out arrives as its default: a null drawable,
     * or 0 for width and height. The options are applied to this request only, with apply rather
     * than merged into the manager's defaults, and no disk cache strategy is set, so Glide's
     * default applies.
     */
    @BindingAdapter(value = {"imageUrl", "defaultImageNew", "width", "height"}, requireAll = false)
    public static void bindImageResize(ImageView imageView, String imageUrl, Drawable drawable, int width, int height) {
        RequestOptions options = RequestOptions.placeholderOf(drawable)
                .error(drawable)
                .override(width, height);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }




    /**
     * Matching is exact and case-sensitive, so "video" and "Podcast" get badges while "Video" or
     * "podcast" fall through and hide the view.
     */
    @BindingAdapter({"embedItem"})
    public static void bindImageWithEmbed(ImageView imageView, String embed){
        if(TextUtils.isEmpty(embed)){
            imageView.setVisibility(View.GONE);
            return;
        }

        Drawable drawable = null;
        switch (embed){
            case "video":
                drawable = imageView.getContext().getResources().getDrawable(R.drawable.ic_image_embed_video_red);
                break;
            case "slide":
                drawable = imageView.getContext().getResources().getDrawable(R.drawable.ic_image_embed_slideshow_red);
                break;
            case "Podcast":
                drawable = imageView.getContext().getResources().getDrawable(R.drawable.ic_image_embed_podcast_red);
                break;
        }

        // Only the three known embed types show a badge; every other value hides the view. A known
        // type sets the view back to VISIBLE, so a recycled view that was hidden shows again.
        if(drawable != null){
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        } else{
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * Loads a profile picture cropped to a circle. An empty or null URL is swapped for a fixed
     * default URL first, so a request is always made and the user icon shows only while loading or
     * on failure. setDefaultRequestOptions replaces the manager's defaults rather than merging
     * into them.
     */
    @BindingAdapter({"imageUrlCircularView"})
    public static void loadCircularImageViewWithUrl(ImageView imageView, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://images.example/image/profile/0/default";
        }

        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_user_icon_default)
                .error(R.drawable.ic_user_icon_default);
        Glide.with(imageView.getContext())
                .setDefaultRequestOptions(options)
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }


    /**
     * Does the same circular load as loadCircularImageViewWithUrl, but without the empty-URL
     * substitution, so null or empty goes straight to Glide.
     */
    @BindingAdapter({"typoImageCircularView"})
    public static void loadCircularImageWithTypo(ImageView imageView, String imageUrl) {
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_user_icon_default)
                .error(R.drawable.ic_user_icon_default);
        Glide.with(imageView.getContext())
                .setDefaultRequestOptions(options)
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }



    /**
     * Picks the arrow from the sign of the parsed number: "-1.2" gives the red arrow and "0.5" the
     * green one. Zero or an empty string leaves the existing background as it was, so a rebound
     * view keeps its previous arrow. The value must parse as a float, or Float.parseFloat throws
     * NumberFormatException.
     */
    @BindingAdapter({"setBiggerChange"})
    public static void setArrowImage(View view, String setBiggerChange) {

        if (!TextUtils.isEmpty(setBiggerChange)) {
            if (Float.parseFloat(setBiggerChange) < 0) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.ic_red_arrow));
            } else if (Float.parseFloat(setBiggerChange) > 0) {
                view.setBackground(view.getContext().getResources().getDrawable(R.drawable.ic_green_arrow));
            }
        }
    }

    /**
     * Uses the same sign test as setArrowImage but sets a solid red or green colour; zero and
     * empty leave the colour unchanged.
     */
    @BindingAdapter({"setSectorChange"})
    public static void setBackgroundColorNetChange(View view, String setBiggerChange) {

        if (!TextUtils.isEmpty(setBiggerChange)) {
            if (Float.parseFloat(setBiggerChange) < 0) {
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_da2337));
            } else if (Float.parseFloat(setBiggerChange) > 0) {
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_009060));
            }
        }
    }
    /**
     * The colours arrive as resolved colour ints, and the boxed Boolean flag is unboxed for the
     * test.
     */
    @BindingAdapter({"bgPrimeListing","selectedColor","emptyColor"})
    public static void setBgPrimeListing(View view, Boolean isClicked,int emptyColor,int selectedColor) {

        if(isClicked){
            view.setBackgroundColor(selectedColor);
        }else {
            view.setBackgroundColor(emptyColor);
        }
    }
    /**
     * Switches between two drawables supplied by the layout, so the selected look depends only on
     * the bound flag.
     */
    @BindingAdapter({"imagePrimeListsing","drawable","drawableSelected"})
    public static void setImagePrimeListingNormal(ImageView view, Boolean isSelect,Drawable drawable,Drawable select) {

        if(isSelect){
            view.setImageDrawable(select);
        }else {
            view.setImageDrawable(drawable);
        }
    }


    /**
     * Sets only the top margin: 30dp above the view-all section divider, 15dp otherwise, with the
     * other sides set to 0. The cast requires the view to be a direct child of a ConstraintLayout.
     * Calling setLayoutParams again makes the changed margins take effect.
     */
    @BindingAdapter({"primeDivider"})
    public static void setBriefLabelImage(View view, PrimeHomeListingDivider primeDivider) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (primeDivider == PrimeHomeListingDivider.VIEW_ALL_SECTION_DIVIDER) {
            params.setMargins(0, Utils.convertDpToPixelInt(30f,view.getContext()),0 ,0 );
        } else {
            params.setMargins(0, Utils.convertDpToPixelInt(15f,view.getContext()), 0, 0);
        }
        view.setLayoutParams(params);
    }


    /**
     * A non-empty time gives a 15dp top margin and the morning shape for "morning" in any letter
     * case, or the evening shape for any other value. An empty or null value clears the background
     * with resource 0 and removes the margin. The parent must be a LinearLayout.
     */
    @BindingAdapter("setMarginTopBrief")
    public static void setBriefRelativeLayoutBackground(RelativeLayout relativeLayout, String updatedTimePhotoGallery) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (!TextUtils.isEmpty(updatedTimePhotoGallery)) {
            params.setMargins(0, Utils.convertDpToPixelInt(15f,relativeLayout.getContext()),0 ,0 );
            if ("MORNING".equalsIgnoreCase(updatedTimePhotoGallery)) {
                relativeLayout.setBackgroundResource(R.drawable.shape_morning_breif_home_listing);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.shape_evening_breif_home_listing);
            }
        } else {
            relativeLayout.setBackgroundResource(0);
            params.setMargins(0, 0 ,0 ,0 );
        }
        relativeLayout.setLayoutParams(params);
    }

    /**
     * Sets a 6dp left margin when a title sits beside the icon, and 0 otherwise, editing the
     * view's own params object in place.
     */
    @BindingAdapter("setPrimeIconMargins")
    public static void setPrimeIconSLugMargins(ImageView primeImage , boolean hasTitle ) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) primeImage.getLayoutParams();
        if (hasTitle) {
            params.setMargins(Utils.convertDpToPixelInt(6f,primeImage.getContext()), 0 ,0 ,0 );
        } else {
            params.setMargins(Utils.convertDpToPixelInt(0f,primeImage.getContext()), 0 ,0 ,0 );
        }
    }

    @BindingAdapter("mf_item_container_tag")
    public static void setDataCollectionCardElementBackground(RelativeLayout relativeLayout, boolean isChecked ) {
        if (isChecked) {
            relativeLayout.setBackgroundResource(R.drawable.card_gradient_bg);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.shape_prime_listing_rectangle_rounded_gradient_data_collection);
        }
    }


    @BindingAdapter("mf_item_circular_image_view_container_tag")
    public static void setDataCollectionCardElementCircularImageViewBackground(FrameLayout frameLayout, boolean isChecked ) {

        if (isChecked) {
            frameLayout.setBackgroundResource(R.drawable.circle_gradient);
        } else {
            frameLayout.setBackgroundResource(R.drawable.circle_white);
        }
    }

    @BindingAdapter({"mf_data_collection_checked_tag"})
    public static void setDataCollectionTextualCellBgView(View dataCollectionTextualCellBgView, boolean isSelected) {
        if (isSelected) {
            dataCollectionTextualCellBgView.setBackgroundColor(ContextCompat.getColor(dataCollectionTextualCellBgView.getContext(), R.color.color_dataCollectionTextualCellBgView_selected));
        } else {
            dataCollectionTextualCellBgView.setBackgroundColor(ContextCompat.getColor(dataCollectionTextualCellBgView.getContext(), R.color.color_dataCollectionTextualCellBgView_unselected));
        }
    }

    @BindingAdapter({"mf_data_collection_checkbox_container_tag"})
    public static void setDataCollectionCheckBoxContainerBorderBg(View dataCollectionTextualCellBgView, boolean isSelected) {
        if (isSelected) {
            dataCollectionTextualCellBgView.setBackgroundResource(R.drawable.transparent_rectangle_bg_grey_border_selected);

        } else {
            dataCollectionTextualCellBgView.setBackgroundResource(R.drawable.transparent_rectangle_bg_grey_border);
        }
    }

    /**
     * Sets a single-colour tint list, so the red or grey look follows this flag rather than the
     * checkbox's own checked state.
     */
    @BindingAdapter({"mf_data_collection_checkbox_tag"})
    public static void setDatacollectionCheckBoxColor(AppCompatCheckBox dataCollectionCheckBox, boolean isSelected) {
        if (isSelected) {
            dataCollectionCheckBox.setButtonTintList(ColorStateList.valueOf((ContextCompat.getColor(dataCollectionCheckBox.getContext(), R.color.color_ed1a3b))));

        } else {
            dataCollectionCheckBox.setButtonTintList(ColorStateList.valueOf((ContextCompat.getColor(dataCollectionCheckBox.getContext(), R.color.color_cdcdcd))));
        }
    }

    /**
     * Tints whichever drawable the ImageView holds at that moment, so its image must already be
     * set. Wrapping with DrawableCompat lets setTintList work on older platform versions, and the
     * wrapped drawable is set back on the view.
     */
    @BindingAdapter({"mf_data_collection_add_remove_image_tag"})
    public static void setDataCollectionImageTint(ImageView addRemoveImage, boolean isSelected) {
        ColorStateList colorStateList;
        if (isSelected) {
            colorStateList = AppCompatResources.getColorStateList(addRemoveImage.getContext(), R.color.color_textView);
        } else {
            colorStateList = AppCompatResources.getColorStateList(addRemoveImage.getContext(), R.color.black);

        }
        Drawable wrappedDrawable = DrawableCompat.wrap(addRemoveImage.getDrawable());
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        addRemoveImage.setImageDrawable(wrappedDrawable);
    }
    @BindingAdapter({"setBGColor"})
    public static void setMarketsThemeNewsItemBackground(ViewGroup view, boolean isChecked) {
        if (isChecked) {
            view.setBackgroundResource(R.drawable.haptic_touch_theme);
        } else {
            view.setBackgroundResource(R.drawable.haptic_touch);
        }
    }
}
