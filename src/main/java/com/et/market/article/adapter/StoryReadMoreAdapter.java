/*
 * Shows "read more" entries in a RecyclerView, one data-bound row per ReadMoreObject. Each bind
 * sets the entry, the shared StoryItemClickListener and a newly built GaModel. The model has a
 * fixed category and action, the dimension map from the constructor, and a label made of the
 * one-based position and the entry's text.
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
import com.et.market.databinding.ViewReadMoreSingleItemBinding;
import com.et.market.models.ReadMoreObject;

import java.util.ArrayList;
import java.util.Map;

public class StoryReadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ReadMoreObject> readMoreObjects;
    private StoryItemClickListener storyItemClickListener;
    private int layoutId = R.layout.view_read_more_single_item;
    private Map<Integer, String> mapGaDimension;

    public StoryReadMoreAdapter(ArrayList<ReadMoreObject> readMoreObjects, StoryItemClickListener storyItemClickListener, Map<Integer, String> mapGaDimension) {
        this.readMoreObjects = readMoreObjects;
        this.storyItemClickListener = storyItemClickListener;
        this.mapGaDimension = mapGaDimension;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        return new ReadMoreAdapterVH(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder c0, int i) {
        // The cast holds because onCreateViewHolder only creates ReadMoreAdapterVH holders.
        setData((ReadMoreAdapterVH) c0, readMoreObjects.get(i), i);
    }

    @Override
    public int getItemCount() {
        // Only a null list is special-cased; an empty list already reports size 0.
        return readMoreObjects != null ? readMoreObjects.size() : 0;
    }

    private void setData(ReadMoreAdapterVH readMoreAdapterVH, ReadMoreObject readMoreObject, int position) {
        ((ViewReadMoreSingleItemBinding) readMoreAdapterVH.getBinding()).setReadMoreObject(readMoreObject);
        ((ViewReadMoreSingleItemBinding) readMoreAdapterVH.getBinding()).setClickListener(storyItemClickListener);

        String label = getGaLabel(position, readMoreObject);
        ((ViewReadMoreSingleItemBinding) readMoreAdapterVH.getBinding()).setGaObj(getGaObj(label));

    }

    /**
     * A null entry yields an empty label instead of a NullPointerException. Otherwise position 0
     * with text "Markets" gives "1 - Markets", because position + 1 is added as numbers before the
     * string is joined.
     */
    private String getGaLabel(int position, ReadMoreObject readMoreObject) {
        if (readMoreObject != null) {
            return position + 1 + " - " + readMoreObject.getText();
        }

        return "";
    }

    private GaModel getGaObj(String label) {
        GaModel gaModel = new GaModel();
        gaModel.setGaCategory("Android Articleshow Clicks");
        gaModel.setGaAction("Related More Tags \u2013 Click");
        gaModel.setGaLabel(label);
        gaModel.setGaDimension(mapGaDimension);
        return gaModel;
    }

    /**
     * Keeps the row binding so setData can reach the generated setters after casting.
     */
    class ReadMoreAdapterVH extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ReadMoreAdapterVH(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
