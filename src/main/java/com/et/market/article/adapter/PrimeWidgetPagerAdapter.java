/*
 * Pages news items two at a time, so each pager page shows a two-column grid holding up to two
 * items. getCount rounds the item count up to whole pairs. instantiateItem inflates a page binding
 * and gives it that page's slice from processArrayList, along with the full list, the click
 * listener, the GA dimension map and the page position. It then adds the root view to the
 * container and returns that same view as the page key, which isViewFromObject and destroyItem
 * rely on.
 */
package com.et.market.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.databinding.ViewItemStoryPrimeWidgetPagerBinding;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

public class PrimeWidgetPagerAdapter extends PagerAdapter {

    private ArrayList<NewsItemNew> primeWidgetModels;
    private StoryItemClickListener storyItemClickListener;
    private Map<Integer, String> mapGaDimension;

    public PrimeWidgetPagerAdapter(ArrayList<NewsItemNew> primeWidgetModels, StoryItemClickListener storyItemClickListener, Map<Integer, String> mapGaDimension) {
        this.primeWidgetModels = primeWidgetModels;
        this.storyItemClickListener = storyItemClickListener;
        this.mapGaDimension = mapGaDimension;
    }

    /**
     * Builds the slice for one page from indices position*2 and position*2+1, skipping any index
     * past the end. For example, with 5 items, page 2 checks indices 4 and 5 and gets only index
     * 4.
     */
    private ArrayList<NewsItemNew> processArrayList(int position) {
        ArrayList<NewsItemNew> tempPrimeWidgetModels = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (primeWidgetModels.size() > i + (position * 2)) {
                tempPrimeWidgetModels.add(primeWidgetModels.get(i + (position * 2)));
            }
        }
        return tempPrimeWidgetModels;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the root view added in instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Rounds up to whole pairs: 4 items give 4/2 = 2 pages, 5 items give 5/2 + 1 = 3 pages,
        // and a null or empty list gives 0.
        return primeWidgetModels != null && primeWidgetModels.size() > 0 ?
                primeWidgetModels.size() % 2 == 0 ? primeWidgetModels.size() / 2 : (primeWidgetModels.size() / 2) + 1 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated root view itself as the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewItemStoryPrimeWidgetPagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_item_story_prime_widget_pager, container, false);
        binding.setPrimeWidgetItems(processArrayList(position));
        binding.setTotalPrimeWidgetItems(primeWidgetModels);
        // A span count of 2 lays the page's pair of items side by side.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(container.getContext(), 2);
        binding.primeWidgetRecyclerView.setLayoutManager(linearLayoutManager);
        binding.setClickListener(storyItemClickListener);
        binding.setGaDimension(mapGaDimension);
        binding.setPagerPosition(position);
        View root = binding.getRoot();
        container.addView(root);
        return root;
    }


}
