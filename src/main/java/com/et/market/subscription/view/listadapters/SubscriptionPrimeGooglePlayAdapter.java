/*
 * Lists Google Play subscription products, one data-bound row each, in the order of the SkuDetails
 * list passed to the constructor. Each row receives a display name built from the billing period
 * plus any free trial, the SkuDetails object itself, and the order-now listener that handles taps
 * on the row.
 */
package com.et.market.subscription.view.listadapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.common.SubscriptionUtil;

import java.util.ArrayList;

public class SubscriptionPrimeGooglePlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in. It must not be null, because getItemCount reads its size
     * directly.
     */
    private ArrayList<SkuDetails> skuDetails;
    private SubscriptionInterfaces.OrderNowGooglePlayClickListener subscribeClickListener;

    public SubscriptionPrimeGooglePlayAdapter(final ArrayList<SkuDetails> skuDetails, SubscriptionInterfaces.OrderNowGooglePlayClickListener subscribeClickListener) {

        this.skuDetails = skuDetails;
        this.subscribeClickListener = subscribeClickListener;
    }

    /**
     * Both periods are upper-cased and then converted by SubscriptionUtil.getDuration. The trial
     * part is appended only when its converted text is non-empty. For instance, if getDuration
     * returned "1 Year" and "7 Days", the title would read "1 Year + 7 Days Trial". With an empty
     * trial, the title is the period alone.
     */
    private void bindView(ViewDataBinding binding, int position) {
        SkuDetails skuDetails = this.skuDetails.get(position);
        StringBuilder subscriptionName = new StringBuilder();
        String period = SubscriptionUtil.getDuration(skuDetails.getSubscriptionPeriod().toUpperCase());
        String trialPeriod = SubscriptionUtil.getDuration(skuDetails.getFreeTrialPeriod().toUpperCase());
        subscriptionName.append(period);
        if (!TextUtils.isEmpty(trialPeriod)) {
            subscriptionName.append(" + ");
            subscriptionName.append(trialPeriod);
            subscriptionName.append(" Trial");
        }
        // Variables 66, 270 and 163 receive the built title, the product details and the click
        // listener, and executePendingBindings applies them at once.
        binding.setVariable(66, subscriptionName.toString());
        binding.setVariable(270, skuDetails);
        binding.setVariable(163, subscribeClickListener);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return skuDetails.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only SubscriptionViewHolder instances, so this cast matches
        // every holder it makes.
        bindView(((SubscriptionViewHolder) holder).binding, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_prime_google_play_subscription,
                parent, false);
        return new SubscriptionViewHolder(binding);
    }

    private static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public SubscriptionViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
