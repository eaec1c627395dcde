/*
 * Lists partner news items in a RecyclerView grid and attaches an analytics object to each row for
 * click tracking. onBindViewHolder passes the item and its position to setData. setData binds the
 * item and the shared StoryItemClickListener, then builds a GaModel with a fixed category and
 * action. The model's label joins the one-based position and the item's web url, and it carries
 * the dimension map given to the constructor. A new GaModel is made on every bind, so rows share
 * no label state.
 */
package com.et.market.article.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.databinding.ViewMoreFromPartnerGridItemBinding;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

public class StoryMoreFromPartnersAdapter extends RecyclerView.Adapter {

    private ArrayList<NewsItemNew> dpSlot;
    private StoryItemClickListener storyItemClickListener;
    private int layoutId = R.layout.view_more_from_partner_grid_item;
    private Map<Integer, String> mapGaDimension;

    public StoryMoreFromPartnersAdapter(ArrayList<NewsItemNew> dpSlot, StoryItemClickListener storyItemClickListener, Map<Integer, String> mapGaDimension) {
        this.dpSlot = dpSlot;
        this.storyItemClickListener = storyItemClickListener;
        this.mapGaDimension = mapGaDimension;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        return new MoreFromPartnerAdapterVH(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        setData((MoreFromPartnerAdapterVH) viewHolder, dpSlot.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return dpSlot != null && dpSlot.size() > 0 ? dpSlot.size() : 0;
    }

    private void setData(MoreFromPartnerAdapterVH moreFromPartnerAdapterVH, NewsItemNew nin, int position) {
        ((ViewMoreFromPartnerGridItemBinding) moreFromPartnerAdapterVH.getBinding()).setNewsItem(nin);
        ((ViewMoreFromPartnerGridItemBinding) moreFromPartnerAdapterVH.getBinding()).setClickListener(storyItemClickListener);
        // If the web url is null, string concatenation writes "null" into the label.
        String webUrl = nin.getWu();
        String label = getGaLabel(position, webUrl);
        ((ViewMoreFromPartnerGridItemBinding) moreFromPartnerAdapterVH.getBinding()).
                setGaObj(getGaObj(label));

    }

    /**
     * Evaluation runs left to right, so position + 1 is added as numbers before the text is
     * joined: position 2 with url "u" gives "3 - u", not "21 - u".
     */
    private String getGaLabel(int position, String url) {
        return position + 1 + " - " + url;
    }

    /**
     * The dimension map is the constructor's own instance, so every row's GaModel shares the same
     * map object.
     */
    private GaModel getGaObj(String label) {
        GaModel gaModel = new GaModel();
        gaModel.setGaCategory("Android Articleshow Clicks");
        gaModel.setGaAction("More From Our Partner Widget");
        gaModel.setGaLabel(label);
        gaModel.setGaDimension(mapGaDimension);
        return gaModel;
    }

    /**
     * Keeps the row binding so setData can call the generated setters after casting.
     */
    class MoreFromPartnerAdapterVH extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public MoreFromPartnerAdapterVH(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
