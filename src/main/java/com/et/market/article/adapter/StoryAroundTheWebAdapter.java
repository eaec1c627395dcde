/*
 * Renders recommended Colombia ad items in a RecyclerView grid whose row root is an AdView.
 * setData commits each item to its AdView and binds the image, brand and title. It also stores the
 * item's ad url as the tag of the row container. One shared click listener reads that tag back and
 * passes it to Utils.openChromeCustomTabs with the context given to the constructor.
 */
package com.et.market.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.databinding.ViewAroundTheWebGridItemBinding;
import com.et.market.util.Utils;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.Item;

import java.util.List;

public class StoryAroundTheWebAdapter extends RecyclerView.Adapter {

    private List<Item> weRecommend;
    private Context context;
    private int layoutId = R.layout.view_around_the_web_grid_item;

    public StoryAroundTheWebAdapter(List<Item> weRecommend, Context context) {
        this.weRecommend = weRecommend;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        return new AroundTheWebItemAdapterVH(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        setData((AroundTheWebItemAdapterVH) viewHolder, weRecommend.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return weRecommend != null && weRecommend.size() > 0 ? weRecommend.size() : 0;
    }

    private void setData(AroundTheWebItemAdapterVH aroundTheWebItemAdapterVH, Item item) {

        // The cast requires the row layout's root element to be an AdView; any other root throws
        // ClassCastException. The item is committed to the view before its fields are bound.
        AdView adView = (AdView) aroundTheWebItemAdapterVH.getBinding().getRoot();
        adView.commitItem(item);

        ((ViewAroundTheWebGridItemBinding) aroundTheWebItemAdapterVH.getBinding()).setImageUrl(item.getImageUrl());
        ((ViewAroundTheWebGridItemBinding) aroundTheWebItemAdapterVH.getBinding()).setBrand(item.getBrand());
        ((ViewAroundTheWebGridItemBinding) aroundTheWebItemAdapterVH.getBinding()).setTitle(item.getTitle());
        ((ViewAroundTheWebGridItemBinding) aroundTheWebItemAdapterVH.getBinding()).fromWebContainer.setTag(item.getAdUrl());

        ((ViewAroundTheWebGridItemBinding) aroundTheWebItemAdapterVH.getBinding()).fromWebContainer.setOnClickListener(onClickListener);

    }

    /**
     * One listener instance serves every row. It learns which item was clicked only from the
     * container's tag, so setData must set the tag on the same view that gets this listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            moreFromWebClicked(view);
        }
    };

    private void moreFromWebClicked(View view) {

        String colombiaUrl = (String) view.getTag();
        // A null or empty tag makes the click do nothing.
        if(!TextUtils.isEmpty(colombiaUrl)){
            Utils.openChromeCustomTabs(context,  colombiaUrl);
        }


    }

    /**
     * Keeps the row binding so setData can reach both the root AdView and the generated setters.
     */
    class AroundTheWebItemAdapterVH extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public AroundTheWebItemAdapterVH(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
