/*
 * Shows prime benefit entries in a RecyclerView, one data-bound row per entry. onCreateViewHolder
 * inflates the row layout into a holder that keeps its binding. onBindViewHolder casts that
 * binding to the row binding type and sets the benefit text and the image url, which the benefit
 * resolves using the row's context.
 */
package com.et.market.article.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.databinding.ViewPrimeBenefitsSingleItemBinding;
import com.et.market.models.prime.PrimeBenefitData;

import java.util.ArrayList;

public class PrimeBenefitsAdapter extends RecyclerView.Adapter {

    private ArrayList<PrimeBenefitData> benefitsModels;
    private int layoutId = R.layout.view_prime_benefits_single_item;

    public PrimeBenefitsAdapter(ArrayList<PrimeBenefitData> benefitsModels) {
        this.benefitsModels = benefitsModels;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return benefitsModels != null && benefitsModels.size() > 0 ? benefitsModels.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The casts hold because onCreateViewHolder only creates PrimeBenefitsAdapterVH holders
        // built from this layout's binding.
        ViewPrimeBenefitsSingleItemBinding binding = (ViewPrimeBenefitsSingleItemBinding) ((PrimeBenefitsAdapterVH) viewHolder).getBinding();
        PrimeBenefitData benefit = benefitsModels.get(i);
        binding.setFeatureImgUrl(benefit.getImageUrl(binding.getRoot().getContext()));
        binding.setFeatureText(benefit.getBenefitText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        return new PrimeBenefitsAdapterVH(binding);
    }

    /**
     * Keeps the binding so onBindViewHolder can call the generated setters instead of looking up
     * child views.
     */
    class PrimeBenefitsAdapterVH extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        PrimeBenefitsAdapterVH(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
