/*
 * Shows the screen for a user whose free trial is used up. onAttach reads the recurring flag and
 * selected plan from the arguments. onViewCreated binds them into the trial exhaust layout
 * together with the message config map, a new click listener, the SSO email and first name, and a
 * prompt text, then records a drop-off. Back navigation finishes the subscription activity.
 */
package com.et.market.subscription.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.subscription.common.SubscriptionConstant;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

/**
 * This class renders view container for fragment Free trial exhaust.
 */
public class FreeTrialExhaustFragment extends SubscriptionBaseFragment {
    private ViewDataBinding binding;
    private boolean isETPaySubsRecurring;
    private SubscriptionPlan subscriptionPlan;

    private void getExtraParams() {
        if (getArguments() != null) {
            isETPaySubsRecurring = getArguments().getBoolean("PRIME_SUBS_ETPAY_RECURRING");
            subscriptionPlan = getArguments().getParcelable("ETPAY_SUBS_SELECTED_PLAN_OBJ");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        title = SubscriptionConstant.ACTIONBAR_TITLE_PURCHASE_PLAN;
        // Read in onAttach, so the values are in place before onViewCreated binds them; missing
        // arguments leave false and null.
        getExtraParams();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SubscriptionManager.finishSubscriptionActivity(getActivity(), true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial_exhaust, container, false);
        if (binding != null)
            return binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // binding is set only in onCreateView, which runs before this method.
        binding.setVariable(144, SubscriptionManager.getInstance().getMessageConnfigMap());
        binding.setVariable(266, new SubscriptionClickListener());
        binding.setVariable(126,isETPaySubsRecurring);
        binding.setVariable(270,subscriptionPlan);

        binding.setVariable(71, SubscriptionManager.getSsoEmailId());
        binding.setVariable(85, SubscriptionManager.getSsoFirstName());
        // The text is bound as given; this code does not replace the amount and plan placeholders.
        binding.setVariable(53, "To access ET Prime, continue with your <amount> <plan> plan");
        binding.executePendingBindings();

        // record user dropoff on trial exhaust page.
        SubscriptionUtil.writePrimeDropOff();
        super.onViewCreated(view, savedInstanceState);

    }
}
