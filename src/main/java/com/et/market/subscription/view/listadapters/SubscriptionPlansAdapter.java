/*
 * Builds the plan-selection page as three or four fixed RecyclerView rows: a header, an optional
 * deals banner, the plan list row and a bottom row for the selected plan. Which rows appear
 * depends on isDealsActive and whether the user is ad-free. selectedPlan and lastCheckedPosition
 * are shared state: the constructor picks a default, setLastCheckedPosition or setSelectedPlan
 * change it, and notifyPlansOnSelection re-binds the plan and bottom rows to match.
 * refreshDataAfterDealApplied writes a deal onto the selected plan and then re-binds those rows
 * with it.
 */
package com.et.market.subscription.view.listadapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;

import java.util.HashMap;
import java.util.List;

public class SubscriptionPlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. They only
     * need to differ from each other.
     */
    private final int HEADER_TYPE = 0;
    private final int FREE_TRIAL_TYPE = 1;
    private final int BOTTOM_VIEW_TYPE = 2;
    private final int DEAL_ITEM_TYPE = 3;
    private boolean isPrimeDealCouponApplied;
    private SubscriptionClickListener subscriptionClickListener;
    /**
     * Index in subscriptionPlans of the chosen plan. The value -1 means nothing is chosen yet,
     * which lets isBestOfferSubscriptionPlan set a default.
     */
    private int lastCheckedPosition = -1;
    private List<SubscriptionPlan> subscriptionPlans;
    /**
     * Assigned in onAttachedToRecyclerView or setRecyclerView. The refresh methods find the
     * currently laid-out holders through it.
     */
    public RecyclerView recyclerView;
    public SubscriptionPlan selectedPlan;
    protected VerifyDealCode verifyDealCode;
    PrimeETPaySubscriptionFragment primeETPaySubscriptionFragment;
    public boolean isDealsActive;
    private SubscriptionInterfaces.OnPlanPageRefreshListener onPlanPageRefreshListener;
    /**
     * Keeps the last holder bound at each adapter position, as filled by onBindViewHolder.
     * notifyPlansOnSelection reads position 2 from this map instead of asking the RecyclerView.
     */
    private HashMap<Integer, RecyclerView.ViewHolder> viewHolderMap;

    /**
     * subscriptionDetails and primeFragment are dereferenced immediately, so neither may be null.
     * The fragment's click listener and planPageRefreshListener are read only once, here.
     */
    public SubscriptionPlansAdapter(SubscriptionDetailsFeed subscriptionDetails, PrimeETPaySubscriptionFragment primeFragment, boolean isPrimeDealCouponApplied) {
        this.subscriptionPlans = subscriptionDetails.getSubscriptionPlan();
        this.verifyDealCode = subscriptionDetails.getVerifyDealCode();
        this.isPrimeDealCouponApplied = isPrimeDealCouponApplied;
        this.primeETPaySubscriptionFragment = primeFragment;
        this.subscriptionClickListener = this.primeETPaySubscriptionFragment.getSubscriptionClickListener();
        this.isDealsActive = SubscriptionManager.getInstance().isPrimeDealsActive();
        // Called for its side effect of choosing the default selected plan; the returned flag is
        // discarded.
        isBestOfferSubscriptionPlan();
        viewHolderMap = new HashMap<>();
        onPlanPageRefreshListener = primeFragment.planPageRefreshListener;
    }

    /**
     * Finds the deal price for the selected plan by matching plan codes case-insensitively against
     * the deal's plan list. For example, a selected code "ABC" matches an entry "abc" and returns
     * that entry's deal amount. If nothing matches, the result is an empty string. selectedPlan
     * and the deal details must be non-null.
     */
    private String getSubsciptionDealAmount(VerifyDealCode verifyDealCode) {
        List<SubscriptionPlan> planList = verifyDealCode.getDealDetails().getPlanDetails();
        String amount = "";
        for (SubscriptionPlan tempSubsciptionDetails : planList) {
            if (tempSubsciptionDetails.getPlanCode().equalsIgnoreCase(selectedPlan.getPlanCode())) {
                amount = tempSubsciptionDetails.getDealAmount();
                break;
            }
        }
        return amount;
    }

    /**
     * Sets a default selection only while lastCheckedPosition is -1: the first plan flagged as
     * best offer, otherwise the last plan. With three plans and index 1 flagged, selectedPlan
     * becomes plans[1] and the position 1; with none flagged, the position is 2. Null entries are
     * skipped but still counted, so the index stays aligned with the list.
     */
    private boolean isBestOfferSubscriptionPlan() {
        boolean isBestOfferAvailable = false;
        int selectedPostion = 0;
        for (SubscriptionPlan subscriptionPlan : subscriptionPlans) {
            if (subscriptionPlan != null && subscriptionPlan.isBestOffer()) {
                isBestOfferAvailable = true;
                if (lastCheckedPosition == -1) {
                    selectedPlan = subscriptionPlan;
                    lastCheckedPosition = selectedPostion;
                }
                break;
            }
            selectedPostion++;
        }
        // Without a best offer, the last plan is selected by default
        if (!isBestOfferAvailable && subscriptionPlans != null && subscriptionPlans.size() > 0) {
            if (lastCheckedPosition == -1) {
                selectedPlan = subscriptionPlans.get(subscriptionPlans.size() - 1);
                lastCheckedPosition = subscriptionPlans.size() - 1;
            }
        }
        return isBestOfferAvailable;
    }

    public boolean checkDealsActive() {
        return isDealsActive;
    }

    @Override
    public int getItemCount() {

        // Four rows with the banner (header, banner, plans, bottom) and three without it. The
        // count is zero only when the banner is hidden and there is no plan list.
        if (isDealsActive && !SubscriptionManager.isUserAdFree()) {
            return 4;
        } else if (subscriptionPlans != null) {
            return 3;
        }
        return 0;
    }

    @Override
    public int getItemViewType(final int position) {
        // With the banner shown, the rows are 0 header, 1 deal banner, 2 plan list and 3 bottom.
        // Otherwise they are 0 header, 1 plan list and 2 bottom. Any other position falls through
        // to the bottom type.
        if (position == 0) {
            return HEADER_TYPE;
        } else if (position == 1) {
            if (isDealsActive && !SubscriptionManager.isUserAdFree()) {
                return DEAL_ITEM_TYPE;
            } else {
                return FREE_TRIAL_TYPE;
            }
        } else if (position == 2) {
            if (!isDealsActive || SubscriptionManager.isUserAdFree()) {
                return BOTTOM_VIEW_TYPE;
            } else {
                return FREE_TRIAL_TYPE;
            }
        }
        return BOTTOM_VIEW_TYPE;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SubscriptionPlan getSelectedPlan() {
        return selectedPlan;
    }

    public boolean isPrimeDealCouponApplied() {
        return isPrimeDealCouponApplied;
    }

    /**
     * Re-binds the plan list row and the bottom row after the selection changes, using the same
     * position mapping as getItemViewType. A row that is not laid out returns null from
     * findViewHolderForAdapterPosition and is skipped. Such a row shows the new selection when it
     * is next bound.
     */
    public void notifyPlansOnSelection() {
        if (recyclerView != null) {

            RecyclerView.ViewHolder holderObj = null;
            if (isDealsActive && !SubscriptionManager.isUserAdFree()) {

                holderObj = recyclerView.findViewHolderForAdapterPosition(2);
                if (holderObj instanceof SubscriptionItemViewHolder) {
                    ((SubscriptionItemViewHolder) holderObj).refreshData();
                }
                holderObj = recyclerView.findViewHolderForAdapterPosition(3);
                if (holderObj instanceof SubscriptionBottomItemViewHolder) {
                    ((SubscriptionBottomItemViewHolder) holderObj).setData();
                }
            } else {

                holderObj = recyclerView.findViewHolderForAdapterPosition(1);
                if (holderObj instanceof SubscriptionItemViewHolder) {
                    ((SubscriptionItemViewHolder) holderObj).refreshData();
                }
                // In the three-row layout, the bottom holder comes from the bind-time map rather
                // than a RecyclerView lookup. The instanceof check skips a missing entry or one of
                // another type.
                holderObj = viewHolderMap.get(2);
                if (holderObj instanceof SubscriptionBottomItemViewHolder) {
                    ((SubscriptionBottomItemViewHolder) holderObj).setData();
                }
            }

        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that the refresh methods can reach visible holders without the caller passing
        // the RecyclerView in.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionHeaderItemViewHolder) {
            ((SubscriptionHeaderItemViewHolder) holder).setData();
        } else if (holder instanceof SubscriptionItemViewHolder) {
            ((SubscriptionItemViewHolder) holder).setData();
        } else if (holder instanceof SubscriptionBottomItemViewHolder) {
            ((SubscriptionBottomItemViewHolder) holder).setData();
        } else if (holder instanceof SubscriptionDealsItemViewHolder) {
            ((SubscriptionDealsItemViewHolder) holder).setData();
        }
        // Records this holder for its position and replaces any earlier entry;
        // notifyPlansOnSelection reads it.
        viewHolderMap.put(position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_subscription_header_part, parent, false);
            return new SubscriptionHeaderItemViewHolder(binding);
        } else if (viewType == FREE_TRIAL_TYPE) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_subscription_free_trial_parent, parent, false);
            return new SubscriptionItemViewHolder(binding);
        } else if (viewType == BOTTOM_VIEW_TYPE) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_subscription_bottom_part, parent, false);
            return new SubscriptionBottomItemViewHolder(binding);
        } else if (viewType == DEAL_ITEM_TYPE) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // For an ad-free user, no banner holder is created and null is returned instead.
            if (SubscriptionManager.isUserAdFree()) return null;
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.item_subscription_deals_banner, parent, false);
            return new SubscriptionDealsItemViewHolder(binding);
        }

        return null;
    }

    /**
     * The coupon flag becomes the inverse of showRemoveDeal. The selected plan takes the deal's
     * code and the amount found by getSubsciptionDealAmount. Then the bottom row and the plan list
     * row are re-bound with the deal. recyclerView, selectedPlan and the deal details must be
     * non-null.
     */
    public void refreshDataAfterDealApplied(VerifyDealCode verifyDealCode, boolean showRemoveDeal) {
        this.isPrimeDealCouponApplied = !showRemoveDeal;
        selectedPlan.setDealCode(verifyDealCode.getDealDetails().getDealCode());
        selectedPlan.setDealAmount(getSubsciptionDealAmount(verifyDealCode));

        RecyclerView.ViewHolder holderObj = null;
        // The bottom row is at position 3 only when the banner row is shown. For ad-free users, or
        // when deals are inactive, it is at position 2, as getItemViewType lays it out.
        if (isDealsActive) {
            if (SubscriptionManager.isUserAdFree()) {
                holderObj = recyclerView.findViewHolderForAdapterPosition(2);
            } else {
                holderObj = recyclerView.findViewHolderForAdapterPosition(3);
            }

        } else {
            holderObj = recyclerView.findViewHolderForAdapterPosition(2);
        }
        if (holderObj instanceof SubscriptionBottomItemViewHolder) {
            ((SubscriptionBottomItemViewHolder) holderObj).refreshData(verifyDealCode);
        }
        // The plan list row is at position 2 below the banner and at position 1 otherwise.
        if (isDealsActive) {
            if (SubscriptionManager.isUserAdFree()) {
                holderObj = recyclerView.findViewHolderForAdapterPosition(1);
            } else {
                holderObj = recyclerView.findViewHolderForAdapterPosition(2);
            }
        } else {
            holderObj = recyclerView.findViewHolderForAdapterPosition(1);
        }
        if (holderObj instanceof SubscriptionItemViewHolder) {
            ((SubscriptionItemViewHolder) holderObj).refreshDataAfterDealCodeApplied(verifyDealCode);
        }
    }

    /**
     * Asks the fragment's listener for a full page reload after a deal is cancelled. Does nothing
     * if the fragment supplied no listener.
     */
    public void refreshPageAfterDealCancel() {
        if (onPlanPageRefreshListener != null) {
            onPlanPageRefreshListener.onPageRefresh();
        }
    }

    /**
     * Does not notify the adapter. getItemCount and getItemViewType see the new value the next
     * time the RecyclerView queries them.
     */
    public void setDealsActive(boolean dealsActive) {
        isDealsActive = dealsActive;
    }

    /**
     * Moves the selection to the plan at this index, which must lie within subscriptionPlans. Rows
     * are not re-bound here; notifyPlansOnSelection does that.
     */
    public void setLastCheckedPosition(int lastCheckedPosition) {
        this.lastCheckedPosition = lastCheckedPosition;
        selectedPlan = subscriptionPlans.get(lastCheckedPosition);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Changes only selectedPlan and leaves lastCheckedPosition as it was.
     */
    public void setSelectedPlan(SubscriptionPlan selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public class SubscriptionBottomItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public SubscriptionBottomItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the selected plan, the fragment's click listener and the fragment itself into the
         * bottom layout, and does nothing while no plan is selected. The deal variables are pushed
         * only when a coupon is applied. Otherwise the binding keeps whatever deal values it last
         * had.
         */
        private void setData() {


            if (selectedPlan != null) {
                this.binding.setVariable(216, selectedPlan);
                this.binding.setVariable(268, subscriptionClickListener);
                if (isPrimeDealCouponApplied) {
                    this.binding.setVariable(122, isPrimeDealCouponApplied);
                    this.binding.setVariable(299, verifyDealCode);
                }
                this.binding.setVariable(87, primeETPaySubscriptionFragment);
                this.binding.executePendingBindings();
            }
        }

        /**
         * Ignores a deal without details. The deal passed in is bound directly, and the adapter's
         * verifyDealCode field is not changed here.
         */
        public void refreshData(VerifyDealCode verifyDealCode) {
            if (verifyDealCode == null || verifyDealCode.getDealDetails() == null) {
                return;
            }
            this.binding.setVariable(216, selectedPlan);
            this.binding.setVariable(268, subscriptionClickListener);
            this.binding.setVariable(122, isPrimeDealCouponApplied);
            this.binding.setVariable(299, verifyDealCode);
            this.binding.executePendingBindings();

        }
    }

    private class SubscriptionDealsItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public SubscriptionDealsItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills variables 13, 56 and 285 with the banner image, dimension and terms from the
         * manager's banner details. getBannerDetails must be non-null whenever this row is bound
         * with the banner shown.
         */
        private void setData() {

            if (isDealsActive && !SubscriptionManager.isUserAdFree()) {
                SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
                this.binding.setVariable(13, subscriptionManager.getBannerDetails().getPrimePlanBanner());
                this.binding.setVariable(56, subscriptionManager.getBannerDetails().getPrimePlanBannerDimension());
                this.binding.setVariable(285, subscriptionManager.getBannerDetails().getPrimePlanBannerTnC());
                this.binding.setVariable(137, subscriptionClickListener);

                this.binding.executePendingBindings();
            }
        }
    }

    private class SubscriptionHeaderItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public SubscriptionHeaderItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void setData() {
            // The header receives the message config map and a fixed tagline string.
            binding.setVariable(144, SubscriptionManager.getInstance().getMessageConnfigMap());
            this.binding.setVariable(189, "Read. Lead. Succeed.");

            this.binding.executePendingBindings();
        }
    }

    private class SubscriptionItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public SubscriptionItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Pushes only the checked index and sets variable 127 to true. The plan list and listeners
         * bound by setData stay in place, whereas setData and refreshDataAfterDealCodeApplied set
         * variable 127 to false.
         */
        private void refreshData() {
            if (subscriptionPlans != null) {
                this.binding.setVariable(178, lastCheckedPosition);
                this.binding.setVariable(127, true);
                this.binding.executePendingBindings();
            }


        }

        /**
         * Stores the deal on the adapter, so the bottom row's setData binds this same deal later.
         * Then it re-binds this row with the deal and the current cancel-visibility flag.
         */
        private void refreshDataAfterDealCodeApplied(VerifyDealCode verifyDealCode) {
            if (selectedPlan != null) {
                SubscriptionPlansAdapter.this.verifyDealCode = verifyDealCode;
                this.binding.setVariable(216, selectedPlan);
                this.binding.setVariable(268, subscriptionClickListener);
                this.binding.setVariable(122, isPrimeDealCouponApplied);
                this.binding.setVariable(299, SubscriptionPlansAdapter.this.verifyDealCode);
                this.binding.setVariable(225, SubscriptionManager.getInstance().isShowDealCodeCancel());
                this.binding.setVariable(127, false);
                this.binding.executePendingBindings();
            }
        }

        /**
         * Full bind of the plan list row: the plans, the fragment's listener, this adapter and the
         * checked index. Variable 268 receives a new SubscriptionClickListener instead of the one
         * held in subscriptionClickListener. While a coupon is applied, each bind of this row also
         * sends the analytics event.
         */
        private void setData() {


            if (subscriptionPlans != null) {
                this.binding.setVariable(271, subscriptionPlans);
                this.binding.setVariable(137, subscriptionClickListener);
                this.binding.setVariable(4, SubscriptionPlansAdapter.this);
                this.binding.setVariable(127, false);
                this.binding.setVariable(178, lastCheckedPosition);
                this.binding.setVariable(225, SubscriptionManager.getInstance().isShowDealCodeCancel());
                if (SubscriptionManager.getInstance().getMessageConnfigMap() != null) {
                    // The more-offers text is read from the config map only when the map exists;
                    // otherwise variable 147 is left untouched.
                    String moreOffersMsg = SubscriptionManager.getInstance().getMessageConnfigMap().get("more_offers_available");
                    this.binding.setVariable(147, moreOffersMsg);
                }
                this.binding.setVariable(268, new SubscriptionClickListener());
                if (isPrimeDealCouponApplied) {
                    this.binding.setVariable(122, isPrimeDealCouponApplied);
                    this.binding.setVariable(299, verifyDealCode);
                    setGAEventForAutoAppliedDealCode();
                }
                this.binding.executePendingBindings();
            }

        }

        /**
         * Sends one analytics event per call. If a dynamic-offer deal code is stored in
         * preferences, the event uses a fixed category and an action suffixed " - Auto Applied".
         * Otherwise MessageUtil supplies the category and action, and the label is the user's
         * login status.
         */
        private void setGAEventForAutoAppliedDealCode() {
            if (!TextUtils.isEmpty(SubscriptionManager.getDynamicOfferDealCodeFromPref(ETMarketApplication.getAppContext()))) {
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Plan Page Clicks",
                        "Deal Code Applied",
                        MessageUtil.getDealCodeAppliedGAAction(selectedPlan, SubscriptionPlansAdapter.this.verifyDealCode) + " - Auto Applied", true);
            } else {
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(MessageUtil.getDealCodeAppliedCategory(),
                        MessageUtil.getDealCodeAppliedGAAction(selectedPlan, SubscriptionPlansAdapter.this.verifyDealCode),
                        SubscriptionManager.getUserLoggedInStatus(),
                        true);
            }
        }


    }


}
