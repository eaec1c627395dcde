/*
 * Shows subscription plans in a RecyclerView, with one data-bound row per plan.
 * setSubscriptionsArrayList supplies the list and redraws everything, and each bind pushes that
 * row's plan into the inflated layout.
 */
package com.et.market.subscription.view.listadapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;

import java.util.ArrayList;

public class MySubscriptionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in. While null, the adapter reports zero rows and clear does
     * nothing.
     */
    private ArrayList<SubscriptionPlan> subscriptionInvoicesArrayList;

    public MySubscriptionDetailAdapter() {
    }

    private void bindData(final ViewDataBinding binding, int position) {
        // Binding variable 267 receives this row's plan. executePendingBindings applies it
        // immediately, so a recycled row shows the new plan at once.
        binding.setVariable(267, subscriptionInvoicesArrayList.get(position));
        binding.executePendingBindings();
    }

    /**
     * Empties the list in place, which also empties the caller's list since it is the same object.
     * notifyDataSetChanged is not called here.
     */
    public void clear() {
        if (subscriptionInvoicesArrayList != null) {
            subscriptionInvoicesArrayList.clear();
        }
    }

    @Override
    public int getItemCount() {
        return subscriptionInvoicesArrayList != null ? subscriptionInvoicesArrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(((MySubscriptionViewHolder) holder).binding, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.my_subscription_detail_layout,
                parent, false);
        return new MySubscriptionViewHolder(binding);
    }

    public void setSubscriptionsArrayList(ArrayList<SubscriptionPlan> subscriptionInvoicesArrayList) {
        this.subscriptionInvoicesArrayList = subscriptionInvoicesArrayList;
        notifyDataSetChanged();
    }

    private static class MySubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        private MySubscriptionViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
