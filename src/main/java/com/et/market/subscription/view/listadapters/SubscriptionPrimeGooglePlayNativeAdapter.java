/*
 * Shows a four-row Google Play subscription screen in a RecyclerView: a header, a restore-purchase
 * row, a row that binds the whole SkuDetails list, and a continue row. Each adapter position maps
 * one-to-one to a view type. onCreateViewHolder inflates a data-binding layout for that type, and
 * onBindViewHolder lets the matching holder push its variables into the binding. The plans and
 * continue rows share the selected index and SKU kept in lastCheckedPosition and skuData, which
 * setLastCheckedPosition writes as a pair. notifyPlansOnSelection updates those two rows in place,
 * and it does nothing until the adapter has been attached and has stored its RecyclerView.
 */
package com.et.market.subscription.view.listadapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class SubscriptionPrimeGooglePlayNativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The four type constants also serve as adapter positions: getItemViewType compares the
     * position against them, and notifyPlansOnSelection looks up holders by the PLANS and
     * CONTINUE_CTA values.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_RESTORE = 1;
    private final int VIEW_TYPE_PLANS = 2;
    private final int VIEW_TYPE_CONTINUE_CTA = 3;
    private ArrayList<SkuDetails> skuDetails;
    private SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowGooglePlayClickListener;
    private SubscriptionClickListener subscriptionClickListener;
    /**
     * The SKU at lastCheckedPosition; it stays null until setLastCheckedPosition first runs, and
     * refreshData checks for that before updating.
     */
    private SkuDetails skuData;
    /**
     * -1 means nothing is selected yet; the first bind of the plans row overwrites it.
     */
    private int lastCheckedPosition = -1;
    /**
     * Set in onAttachedToRecyclerView; while it is still null, notifyPlansOnSelection does
     * nothing.
     */
    public RecyclerView recyclerView;


    public SubscriptionPrimeGooglePlayNativeAdapter(ArrayList<SkuDetails> skuDetails, SubscriptionInterfaces.OrderNowGooglePlayClickListener orderNowGooglePlayClickListener) {
        this.skuDetails = skuDetails;
        this.orderNowGooglePlayClickListener = orderNowGooglePlayClickListener;
        subscriptionClickListener = new SubscriptionClickListener();
    }

    /**
     * Binds the plans row: it first selects the last SKU (with three SKUs, index 2), then sets the
     * list, the click listener, that index and the adapter itself. Every full bind resets the
     * selection this way, so a later selection survives only updates made through refreshData.
     * With a null or empty list nothing is set, and skuData keeps its earlier value.
     */
    private void bindView(ViewDataBinding binding) {
        if (!CollectionUtils.isEmpty(skuDetails)) {
            setLastCheckedPosition(skuDetails.size()-1);
            binding.setVariable(238, skuDetails);
            binding.setVariable(268, subscriptionClickListener);
            binding.setVariable(29, lastCheckedPosition);
            binding.setVariable(4, this);
            // Applies the values now rather than on the next frame, so the row is measured with
            // them.
            binding.executePendingBindings();
        }
    }

    /**
     * Positions 0 to 3 return the same number as their type; any other position falls back to the
     * header, although getItemCount keeps positions within 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        Log.d("google_purchase", "getItemViewType :: position :: " + position);
        if (position == VIEW_TYPE_HEADER)
            return VIEW_TYPE_HEADER;
        else if (position == VIEW_TYPE_RESTORE)
            return VIEW_TYPE_RESTORE;
        else if (position == VIEW_TYPE_PLANS)
            return VIEW_TYPE_PLANS;
        else if (position == VIEW_TYPE_CONTINUE_CTA)
            return VIEW_TYPE_CONTINUE_CTA;
        else
            return VIEW_TYPE_HEADER;
    }

    /**
     * Refreshes the plans and continue rows in place after a selection change, without the full
     * rebind that would reset the selection through bindView. findViewHolderForAdapterPosition
     * gives null for rows that are not currently laid out, and the instanceof checks then skip
     * them.
     */
    public void notifyPlansOnSelection() {
        if (recyclerView != null) {
            Log.d("gplay_subs", "notifyPlansOnSelection");
            RecyclerView.ViewHolder plansViewHolder = recyclerView.findViewHolderForAdapterPosition(VIEW_TYPE_PLANS);
            RecyclerView.ViewHolder continueViewHolder = recyclerView.findViewHolderForAdapterPosition(VIEW_TYPE_CONTINUE_CTA);
            if (plansViewHolder instanceof SubscriptionPlansItemViewHolder) {
                ((SubscriptionPlansItemViewHolder) plansViewHolder).refreshData();
            }
            if (continueViewHolder instanceof ContinueItemViewHolder) {
                ((ContinueItemViewHolder) continueViewHolder).setData();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Dispatches on the holder class rather than on the position; each holder reads whatever
     * shared state it needs itself.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("google_purchase", "onBindViewHolder :: position :: " + position);
        if (holder instanceof SubscriptionHeaderItemViewHolder)
            ((SubscriptionHeaderItemViewHolder) holder).setData();
        else if (holder instanceof RestorePurchaseItemViewHolder)
            ((RestorePurchaseItemViewHolder) holder).setData();
        else if (holder instanceof SubscriptionPlansItemViewHolder)
            ((SubscriptionPlansItemViewHolder) holder).setData();
        else if (holder instanceof ContinueItemViewHolder)
            ((ContinueItemViewHolder) holder).setData();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("google_purchase", "onCreateViewHolder :: viewType :: " + viewType);
        if (viewType == VIEW_TYPE_HEADER) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_header_part, parent, false);
            return new SubscriptionHeaderItemViewHolder(viewDataBinding);
        } else if (viewType == VIEW_TYPE_RESTORE) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_restore_purchase, parent, false);
            return new RestorePurchaseItemViewHolder(viewDataBinding);
        } else if (viewType == VIEW_TYPE_PLANS) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_native_plans_parent, parent, false);
            return new SubscriptionPlansItemViewHolder(viewDataBinding);
        } else if (viewType == VIEW_TYPE_CONTINUE_CTA) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_native_bottom, parent, false);
            return new ContinueItemViewHolder(viewDataBinding);
        }
        // An unknown view type yields null; getItemViewType only returns the four types handled
        // above.
        return null;
    }

    /**
     * Stores the index and its SKU together so that both rows read a matching pair; position must
     * be a valid index into skuDetails, or get throws.
     */
    public void setLastCheckedPosition(int position) {
        lastCheckedPosition = position;
        skuData = skuDetails.get(position);
        Log.d("gplay_subs", "setLastCheckedPosition :: lastCheckedPosition :: " + position + "skuData :: " + skuData.getSku());
    }

    @Override
    public int getItemCount() {
        // The count is fixed because the rows are sections of one screen, not one row per SKU; the
        // SKUs are shown inside the plans row.
        return 4;
    }

    private static class SubscriptionHeaderItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public SubscriptionHeaderItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }

        /**
         * Binds the message config map from SubscriptionManager and a fixed tagline string.
         */
        private void setData() {
            binding.setVariable(144, SubscriptionManager.getInstance().getMessageConnfigMap());
            binding.setVariable(189, "Read. Lead. Succeed.");
            binding.executePendingBindings();
        }
    }

    private  class SubscriptionPlansItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public SubscriptionPlansItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }

        /**
         * Updates only the selected index and leaves the list and listener that setData bound; it
         * is skipped until a SKU has been selected.
         */
        private void refreshData() {
            Log.d("gplay_subs", "SubscriptionPlansItemViewHolder :: refreshData ");
            if (skuData != null) {
                binding.setVariable(29, lastCheckedPosition);
                binding.executePendingBindings();
            }
        }

        private void setData() {
            Log.d("gplay_subs", "SubscriptionPlansItemViewHolder :: setData ");
            bindView(binding);
        }
    }

    private  class RestorePurchaseItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public RestorePurchaseItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }

        /**
         * Passes the shared order listener and a true flag to the restore layout.
         */
        private void setData() {
            binding.setVariable(93, orderNowGooglePlayClickListener);
            binding.setVariable(231, true);
            binding.executePendingBindings();
        }
    }

    private  class ContinueItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public ContinueItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }

        /**
         * Returns the refund_text entry of the message config map, or an empty string when the map
         * is null or empty; a map without that key still gives null.
         */
        private String getCancellationRefundText(){
            if (SubscriptionManager.getInstance().getMessageConnfigMap() != null && !SubscriptionManager.getInstance().getMessageConnfigMap().isEmpty()) {
                return SubscriptionManager.getInstance().getMessageConnfigMap().get("refund_text");
            }

            return "";
        }

        /**
         * Reads skuData as it is at call time; notifyPlansOnSelection calls this again so that the
         * row follows later selections.
         */
        private void setData() {
            binding.setVariable(163, orderNowGooglePlayClickListener);
            binding.setVariable(270, skuData);
            binding.setVariable(24, getCancellationRefundText());
        }
    }
}
