/*
 * Feeds a RecyclerView with one row per benefit, then a message row and a button row at the end.
 * getItemCount and getItemViewType agree on that layout: n benefits take positions 0 to n-1, the
 * message sits at n and the button at n+1. onCreateViewHolder inflates a data-binding layout per
 * view type and attaches the click listener to the button when it is created. onBindViewHolder
 * decides what to fill by the binding's class, so button rows need no binding step.
 */
package com.et.market.subscription.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.databinding.ViewPrimeBenefitItemBinding;
import com.et.market.databinding.ViewPrimeCancelButtonBinding;
import com.et.market.databinding.ViewPrimeCancelTextBinding;
import com.et.market.models.prime.PrimeBenefitData;

import java.util.ArrayList;

public class PrimeBenefitsAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; their
     * values only need to differ from each other.
     */
    private final static int VIEW_TYPE_PRIME_BENEFIT = 0;
    private final static int VIEW_TYPE_CANCEL_TEXT = 1;
    private final static  int VIEW_TYPE_CANCEL_MEMBERSHIP_BUTTON = 2;
    private ArrayList<PrimeBenefitData> benefitsModels;
    private String message;
    private View.OnClickListener onClickListener;

    public PrimeBenefitsAdapter(ArrayList<PrimeBenefitData> benefitsModels, String message, View.OnClickListener onClickListener) {
        this.benefitsModels = benefitsModels;
        this.message = message;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // Two extra rows follow the benefits, so 3 benefits give 5 rows; a null or empty list
        // gives zero rows, so neither the message nor the button appears.
        if (benefitsModels != null && benefitsModels.size() > 0)
            return benefitsModels.size() + 2;
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 benefits, position 4 is the button and position 3 the message, and positions 0 to
        // 2 fall through to benefit rows.
        if (position == benefitsModels.size() + 1) {
            return VIEW_TYPE_CANCEL_MEMBERSHIP_BUTTON;
        }
        if (position == benefitsModels.size()) {
            return VIEW_TYPE_CANCEL_TEXT;
        }

        return VIEW_TYPE_PRIME_BENEFIT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrimeBenefitsAdapterVH primeBenefitsAdapterVH = (PrimeBenefitsAdapterVH) holder;


        // Only the benefit branch indexes benefitsModels by position, and getItemViewType gives
        // benefit bindings only to positions below the list size.
        if (primeBenefitsAdapterVH.getBinding() instanceof ViewPrimeBenefitItemBinding) {
            ViewPrimeBenefitItemBinding viewPrimeBenefitItemBinding = (ViewPrimeBenefitItemBinding) primeBenefitsAdapterVH.getBinding();
            PrimeBenefitData primeBenefitData = benefitsModels.get(position);
            viewPrimeBenefitItemBinding.setFeatureImgUrl(primeBenefitData.getImageUrl(viewPrimeBenefitItemBinding.getRoot().getContext()));
            viewPrimeBenefitItemBinding.setFeatureText(primeBenefitData.getBenefitText());
        } else if (primeBenefitsAdapterVH.getBinding() instanceof ViewPrimeCancelTextBinding) {
            ViewPrimeCancelTextBinding viewPrimeCancelTextBinding = (ViewPrimeCancelTextBinding) primeBenefitsAdapterVH.getBinding();
            // The message row shows the text passed to the constructor, set again on every bind.
            viewPrimeCancelTextBinding.proceedWithCancellation.setText(message);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding;
        if (viewType == VIEW_TYPE_PRIME_BENEFIT) {
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_prime_benefit_item, parent, false);
        } else {
            if(viewType == VIEW_TYPE_CANCEL_MEMBERSHIP_BUTTON) {
                // The listener is attached at creation, so a recycled button row keeps it without
                // any work in onBindViewHolder.
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_prime_cancel_button, parent, false);
                ((ViewPrimeCancelButtonBinding)viewDataBinding).proceedWithCancellation.setOnClickListener(onClickListener);
            } else {
                // Any view type other than the benefit and button codes inflates the message
                // layout.
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_prime_cancel_text, parent, false);
            }
        }
        return new PrimeBenefitsAdapterVH(viewDataBinding);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach its typed views; the holder's item
     * view is the binding root.
     */
    class PrimeBenefitsAdapterVH extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        PrimeBenefitsAdapterVH(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }
    }
}
