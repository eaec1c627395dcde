package e.h.a.b.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.databinding.PlanUpgradeBenefitsViewBinding;
import com.et.market.databinding.PlanUpgradeBottomViewBinding;
import com.et.market.databinding.PlanUpgradeDetailsBinding;
import com.et.market.databinding.PlanUpgradeHeaderViewBinding;
import com.et.market.subscription.model.feed.PrimePlanUpgradeFeed;
import com.et.market.subscription.model.feed.UpgradedPlansDetail;

/**
 * The plan upgrade page: a heading, one card per offered plan (the current plan against the
 * plan offered), the benefits block when the offer is the prime plan, and the continue/cancel
 * bar, whose clicks go to the given listener. The first offered plan is the one paid for.
 */
public class PrimePlanUpgradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PLAN = 1;
    private static final int TYPE_BENEFITS = 2;
    private static final int TYPE_BOTTOM = 3;

    private final PrimePlanUpgradeFeed feed;
    private final View.OnClickListener clickListener;
    /**
     * Decides both whether the benefits row exists and what the bottom bar receives as its
     * deep-link flag.
     */
    private final boolean isOfferPrime;

    public PrimePlanUpgradeAdapter(PrimePlanUpgradeFeed feed, View.OnClickListener clickListener, boolean isOfferPrime) {
        this.feed = feed;
        this.clickListener = clickListener;
        this.isOfferPrime = isOfferPrime;
    }

    private int planCount() {
        // A null plan list counts as zero plans, leaving the header, the optional benefits row and
        // the bottom bar.
        return feed.getOfferedPlansDetail() != null ? feed.getOfferedPlansDetail().size() : 0;
    }

    @Override
    public int getItemCount() {
        // Header, then one row per plan, then optional benefits, then the bottom bar. For example,
        // 2 plans with isOfferPrime give 1 + 2 + 1 + 1 = 5 rows.
        return 1 + planCount() + (isOfferPrime ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Positions 1 to planCount are plans, so with 2 plans these are positions 1 and 2.
        if (position <= planCount()) {
            return TYPE_PLAN;
        }
        // Benefits sit right after the last plan. With 2 plans that is position 3, and the bottom
        // bar moves to 4.
        if (isOfferPrime && position == planCount() + 1) {
            return TYPE_BENEFITS;
        }
        return TYPE_BOTTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_HEADER:
                layout = R.layout.plan_upgrade_header_view;
                break;
            case TYPE_PLAN:
                layout = R.layout.plan_upgrade_details;
                break;
            case TYPE_BENEFITS:
                layout = R.layout.plan_upgrade_benefits_view;
                break;
            default:
                layout = R.layout.plan_upgrade_bottom_view;
                break;
        }
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new UpgradeVH(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is an UpgradeVH. Each binding cast below must match the layout that
        // onCreateViewHolder chose for that view type.
        ViewDataBinding binding = ((UpgradeVH) holder).binding;
        // Read on every bind, the header included, so binding needs at least one offered plan.
        UpgradedPlansDetail offered = feed.getOfferedPlansDetail().get(0);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((PlanUpgradeHeaderViewBinding) binding).setHeading(holder.itemView.getContext().getString(R.string.upgrade_your_plan));
                break;
            case TYPE_PLAN:
                PlanUpgradeDetailsBinding details = (PlanUpgradeDetailsBinding) binding;
                details.setCurrentPlanName(feed.getCurrentPlanShortName());
                // position - 1 skips the header, so plan i is at position i + 1.
                details.setUpgradeDetails(feed.getOfferedPlansDetail().get(position - 1));
                break;
            case TYPE_BENEFITS:
                ((PlanUpgradeBenefitsViewBinding) binding).setBenefitsHeader(offered.getPlanName());
                break;
            default:
                PlanUpgradeBottomViewBinding bottom = (PlanUpgradeBottomViewBinding) binding;
                bottom.setClickListener(clickListener);
                // the flag the page's binding hands over is its deep-link flag: opened from a link, no cancel link
                bottom.setIsFromDeepLink(isOfferPrime);
                bottom.setIsRecurring(feed.getRecurring());
                bottom.setPayableAmount(offered.getTotalAmountPayable());
                bottom.setAutoRenewPlanName(offered.getPlanShortName());
                bottom.setAutoRenewPrice(offered.getPlanActualPrice());
                bottom.setAutoRenewDate(offered.getNewGraceDate());
                // The same amount as setPayableAmount, passed as text.
                bottom.setUpgradePrice(String.valueOf(offered.getTotalAmountPayable()));
                break;
        }
        // Applies the bindings now so the row is measured with its data rather than one frame
        // later.
        binding.executePendingBindings();
    }

    static class UpgradeVH extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        UpgradeVH(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
