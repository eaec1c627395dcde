/*
 * Data Binding adapters for story embeds: they attach pager and recycler adapters built from bound
 * lists and listeners, pass a listener to the NSE/BSE toggle, and build mutual fund scheme rows by
 * hand. On the scheme path, setMutualFundSchemes turns the period label into an index with
 * getUpdatedMFPeriodChange. It sorts the schemes with the comparator that
 * getReturnPeriodComparator picks, then inflates one bound row per scheme, hiding all rows but the
 * first when the parent is collapsed.
 */
package com.et.market.article.dataBindingAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.adapters.StorySlideShowPagerAdapter;
import com.et.market.article.adapter.PrimeWidgetPagerAdapter;
import com.et.market.article.adapter.PrimeWidgetSingleItemAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.SlideshowItem;
import com.et.market.databinding.ViewItemStoryMfWidgetItemBinding;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NewsItemNew;
import com.et.market.views.NseBseCompoundButtonNew;
import com.et.market.views.ViewPagerWrapContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class StoryEmbedsBindingAdapter {

    /**
     * Builds a new pager adapter on each binding pass and hands it the pager before attaching it,
     * so the adapter holds a reference to the pager it drives.
     */
    @BindingAdapter({"slides_list", "listener", "deeplink_text", "marketExpandedSlugToShow", "msidListeningTrackingMap"})
    public static void setSlideShowItems(ViewPagerWrapContent viewPagerWrapContent,
                                         ArrayList<SlideshowItem> slideshowItemList,
                                         StoryItemClickListener listener, String deepLink, String marketExpandedSlugToShow, Map<Integer, String> msidListeningTrackingMap) {
        StorySlideShowPagerAdapter storySlideShowPagerAdapter = new StorySlideShowPagerAdapter(slideshowItemList, listener, deepLink, marketExpandedSlugToShow, msidListeningTrackingMap);
        storySlideShowPagerAdapter.setViewPager(viewPagerWrapContent);
        viewPagerWrapContent.setAdapter(storySlideShowPagerAdapter);
    }

    @BindingAdapter({"feed_list", "listener", "msidListeningTrackingMap"})
    public static void setPrimeWidgetItems(ViewPagerWrapContent widgetListing,
                                           ArrayList<NewsItemNew> arrList,
                                           StoryItemClickListener listener, Map<Integer, String> msidListeningTrackingMap) {
        widgetListing.setAdapter(new PrimeWidgetPagerAdapter(arrList, listener, msidListeningTrackingMap));
    }

    /**
     * Passes the breaking sub-list and start index straight to PrimeWidgetSingleItemAdapter; each
     * binding pass replaces the previous adapter.
     */
    @BindingAdapter({"feed_list", "listener", "msidListeningTrackingMap", "breaking_subList", "primeWidgetSingleItemStartFrom"})
    public static void setPrimeWidgetRecyclerItem(RecyclerView widgetListing,
                                                  ArrayList<NewsItemNew> arrList,
                                                  StoryItemClickListener listener, Map<Integer, String> trackingMap, ArrayList<NewsItemNew> breakingSubList,
                                                  int primeWidgetSingleItemStartFrom) {
        widgetListing.setAdapter(new PrimeWidgetSingleItemAdapter(arrList, listener, trackingMap, breakingSubList,primeWidgetSingleItemStartFrom));
    }
    /**
     * Returns without touching the container when the object or its list is null or empty, so any
     * earlier rows stay. Otherwise the parent container must carry an Integer tag under
     * mf_contextual_close_open_status, because it is unboxed to int; 0 means collapsed.
     */
    @BindingAdapter({"mfSchemesObject", "setSelectedPeriod", "mfParentContainer", "listener"})
    public static void setMutualFundSchemes(LinearLayout container, MutualFundSchemesObject mutualFundSchemesObject, String selectedPeriod, LinearLayout parentContainer, StoryItemClickListener listener) {

        if (mutualFundSchemesObject == null || mutualFundSchemesObject.getArrlistItem() == null || mutualFundSchemesObject.getArrlistItem().size() <= 0)
            return;

        int size = mutualFundSchemesObject.getArrlistItem().size();
        int PeriodChange;
        int parentContainerStatus = (int) parentContainer.getTag(R.id.mf_contextual_close_open_status);
        // Clears the old rows first, so a rebind rebuilds the list instead of appending
        // duplicates.
        container.removeAllViews();
        // Sorts the bound list in place, which also changes the model's own order.
        Collections.sort(mutualFundSchemesObject.getArrlistItem(), getReturnPeriodComparator(selectedPeriod));
        for (int i = 0; i < size; i++) {
            MutualFundSchemesObject.MutualFundSchemeObject item = mutualFundSchemesObject.getArrlistItem().get(i);
            // Inflated with no parent, the row gets no layout params from its XML root, so
            // explicit MATCH_PARENT width and WRAP_CONTENT height are set next.
            ViewItemStoryMfWidgetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.view_item_story_mf_widget_item, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // These margins are raw pixels, not dp.
            layoutParams.setMargins(0, 10, 0, 10);
            binding.getRoot().setLayoutParams(layoutParams);
            binding.setMutualFundScheme(item);
            binding.setClickListener(listener);
            // An empty period gives index 4 (3Y), matching the comparator's fallback. An
            // unrecognised label such as "2Y" maps to 0, so rows show the 1M figure and are sorted
            // by the 1M comparator.
            PeriodChange = TextUtils.isEmpty(selectedPeriod) ? 4 : getUpdatedMFPeriodChange(selectedPeriod);
            binding.setSelectedPeriod(PeriodChange);

            // Collapsed container shows only the first scheme
            if (i != 0 && parentContainerStatus == 0) {
                binding.mfContextualItemParentContainer.setVisibility(View.GONE);
            }
            container.addView(binding.getRoot());
        }
    }

    /**
     * Each comparator is an inner class of MutualFundSchemesObject, so a new outer instance is
     * created just to build it. An empty period falls back to index 4, the three-year comparator.
     */
    private static Comparator<MutualFundSchemesObject.MutualFundSchemeObject> getReturnPeriodComparator(String selectedPeriod) {
        Comparator<MutualFundSchemesObject.MutualFundSchemeObject> periodReturntabComparator;
        int PeriodChange;

        if(!TextUtils.isEmpty(selectedPeriod)){
            PeriodChange = getUpdatedMFPeriodChange(selectedPeriod);
        }else { PeriodChange = 4 ;}

        switch (PeriodChange) {
            case 0:
                periodReturntabComparator = new MutualFundSchemesObject().new OneMonthComparator();
                break;
            case 1:
                periodReturntabComparator = new MutualFundSchemesObject().new ThreeMonthComparator();
                break;
            case 2:
                periodReturntabComparator = new MutualFundSchemesObject().new SixMonthComparator();
                break;
            case 3:
                periodReturntabComparator = new MutualFundSchemesObject().new OneYearComparator();
                break;
            case 4:
                periodReturntabComparator = new MutualFundSchemesObject().new ThreeYearComparator();
                break;
            case 5:
                periodReturntabComparator = new MutualFundSchemesObject().new FiveYearComparator();
                break;
            case 6:
                periodReturntabComparator = new MutualFundSchemesObject().new SinceLaunchComparator();
                break;
            default:
                periodReturntabComparator = new MutualFundSchemesObject().new ThreeYearComparator();
                break;
        }
        return periodReturntabComparator;
    }

    // Maps a period label to its index (0 = 1M ... 6 = Max); unknown labels map to 0
    private static int getUpdatedMFPeriodChange(String selectedPeriod) {
        int PeriodChange;
        switch (selectedPeriod) {
            case "1M":
                PeriodChange = 0;
                break;
            case "3M":
                PeriodChange = 1;
                break;
            case "6M":
                PeriodChange = 2;
                break;
            case "1Y":
                PeriodChange = 3;
                break;
            case "3Y":
                PeriodChange = 4;
                break;
            case "5Y":
                PeriodChange = 5;
                break;
            case "Max":
                PeriodChange = 6;
                break;
            default:
                PeriodChange = 0;
                break;
        }
        return PeriodChange;
    }

    /**
     * Forwards the bound listener unchanged to the toggle's check-change callback.
     */
    @BindingAdapter("setNseBseListener")
    public static void setNseBseListener(NseBseCompoundButtonNew nseBseCompoundButton, NseBseCompoundButtonNew.OnSelectionChangedListener onSelectionChangedListener) {
        nseBseCompoundButton.setOnCheckChangedListener(onSelectionChangedListener);
    }


}
