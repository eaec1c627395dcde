/*
 * Binds each news item of the given list into one data-bound row and gives every row the same
 * click listener plus its own analytics object. onCreateViewHolder inflates the single row layout
 * and wraps the binding in ImageEmbedNewsVH. onBindViewHolder then reads the item at that
 * position, casts the holder's binding to the generated row binding and fills in the headline,
 * image, type, listener and analytics object. The list and the dimension map are kept as passed
 * and read at bind time.
 */
package com.et.market.article.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.databinding.ItemViewEmbedImageNewsListBinding;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter for the related stories under an article: one row per story with its headline and
 * thumbnail; a tap opens the story through the click listener.
 */
public class ImageEmbedNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list counts as zero rows in getItemCount, so no row is ever bound from it.
     */
    private ArrayList<NewsItemNew> newsItems;
    private StoryItemClickListener storyItemClickListener;
    private int layoutId = R.layout.item_view_embed_image_news_list;
    private Map<Integer, String> mapGaDimension;

    public ImageEmbedNewsListAdapter(ArrayList<NewsItemNew> newsItems, StoryItemClickListener storyItemClickListener, Map<Integer, String> mapGaDimension) {
        this.newsItems = newsItems;
        this.storyItemClickListener = storyItemClickListener;
        this.mapGaDimension = mapGaDimension;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        return new ImageEmbedNewsVH(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsItemNew newsItem = newsItems.get(position);
        // The cast holds only because onCreateViewHolder builds every holder as ImageEmbedNewsVH
        // from layoutId; pointing layoutId at another layout makes this line throw
        // ClassCastException.
        ItemViewEmbedImageNewsListBinding binding = (ItemViewEmbedImageNewsListBinding) ((ImageEmbedNewsVH) holder).binding;
        binding.setNewsItem(newsItem);
        binding.setNewsText(newsItem.getHl());
        binding.setNewsImageUrl(newsItem.getIm());
        binding.setEmbedImageType(newsItem.getType());
        binding.setStoryItemClickListener(storyItemClickListener);
        // position + 1 is added as ints before the strings are joined, so the third row with
        // headline "X" gets the label "3 - X".
        binding.setGaObj(getGaObj(position + 1 + " - " + newsItem.getHl()));
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return newsItems != null ? newsItems.size() : 0;
    }

    /**
     * A new GaModel is built on each bind; every row shares the category, action and dimension
     * map, and only the label differs.
     */
    private GaModel getGaObj(String label) {
        GaModel gaModel = new GaModel();
        gaModel.setGaCategory("Android Articleshow Clicks");
        gaModel.setGaAction("Related News Click");
        gaModel.setGaLabel(label);
        gaModel.setGaDimension(mapGaDimension);
        return gaModel;
    }

    class ImageEmbedNewsVH extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        ImageEmbedNewsVH(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
