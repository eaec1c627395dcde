/*
 * Shows the subscription plan list and drives the deal-code and purchase flows from it. The plan
 * URL is chosen from the deal code and plan group stored in SubscriptionManager. onViewCreated
 * fetches that URL through SubscriptionDetailsViewModel, and this fragment observes the URL-keyed
 * live data, rendering plans on status 667 or an error with a retry handler on 668. When a stored
 * deal code was verified with "5000", the deal flag is set and, one second later, the click
 * listener's deal-code flow starts by itself. handleETPrimeFlow routes the user by subscription
 * state, using the plan and mode given earlier through setters.
 */
package com.et.market.subscription.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.SurvicateHelper;
import com.et.market.databinding.FragmentSubscriptionPlansBinding;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;
import com.et.market.subscription.viewmodel.SubscriptionDetailsViewModel;
import com.et.market.util.Utils;
import com.et.market.viewmodel.BaseViewModel;

import java.util.Map;

/**
 * The fragment is its own live-data observer: it is registered on each fetch and removes itself on
 * status 667 or 668. It is also bound as the retry handler of the error view.
 */
public class PrimeETPaySubscriptionFragment extends SubscriptionBaseFragment implements Observer<BaseViewModel.ViewModelDto<SubscriptionDetailsFeed>>,RetryHandler {

    private SubscriptionDetailsViewModel subscriptionDetailsViewModel;
    private ViewDataBinding binding;
    private String apiUrl;
    private SubscriptionClickListener subscriptionClickListener;
    private boolean autoBottomSheetDialogPopUpShown = false;
    /**
     * Passed to finishSubscriptionActivity on back press. handleETPrimeFlow sets it to true in
     * every branch except the one for a user who is not logged in.
     */
    private boolean storyPageRefresh = false;
    /**
     * Set through setETPayRecurringMode and passed to the trial-exhaust and payment flows; false
     * until set.
     */
    private boolean isETPayRecurringMode = false;
    /**
     * Set through setSubscriptionPlan and passed with the recurring mode to openTrialExhaustPage
     * and initPaymentFlow; null until set.
     */
    private SubscriptionPlan subscriptionPlan;

    /**
     * Public listener for a plan page refresh. The deal code must be cleared before getAPI runs,
     * or getAPI would build the deal URL again. onRetry then shows loading and refetches the new
     * URL.
     */
    public SubscriptionInterfaces.OnPlanPageRefreshListener planPageRefreshListener = new SubscriptionInterfaces.OnPlanPageRefreshListener() {
        @Override
        public void onPageRefresh() {
            resetDealCodeInConfig();
            apiUrl = getAPI();
            onRetry();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        super.title = "Select Plan";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page analytics are sent once per fragment creation, not on each refetch.
        trackAnalytics();
    }
    /**
     * Builds one of four URLs from the stored deal code and plan group. For example, no code with
     * group "X" gives the plan-group URL, a code with no group gives the deal-code URL, and both
     * give the combined URL.
     */
    private String getAPI() {
        String deal_code = SubscriptionManager.getInstance().getDealCode();
        String plan_group = SubscriptionManager.getInstance().getSubscriptionPlanGroup();
        if (TextUtils.isEmpty(deal_code)) {
            if (!TextUtils.isEmpty(plan_group)) {
                return SubscriptionUrlConstant.getSubscriptionPlanListAPIWithPlanGroup(plan_group);
            } else {
                return SubscriptionUrlConstant.getSubscriptionPlanListAPI();
            }
        } else {
            if (!TextUtils.isEmpty(plan_group)) {
                return SubscriptionUrlConstant.getSubsPlanAPIWithDealCodeAndPlanGroup(deal_code, plan_group);
            } else
                return SubscriptionUrlConstant.getSubscriptionPlanListAPIWithDealCode(deal_code);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_plans, container, false);
        if (binding != null) {
            return binding.getRoot();
        }
        // Falls back to the base view only if inflation produced no binding.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored in a field so that onChanged and onRetry remove and add the observer on the same
        // live-data key.
        apiUrl = getAPI();
        String regionCode = SubscriptionManager.getCountryCode();

        subscriptionDetailsViewModel = ViewModelProviders.of(this).get(SubscriptionDetailsViewModel.class);
        subscriptionDetailsViewModel.setData(regionCode,true);
        // Variable 84 is set to 0 before the fetch starts; the result handler later sets it to 1
        // or 2.
        binding.setVariable(84, 0);
        binding.executePendingBindings();
        subscriptionDetailsViewModel.fetch(apiUrl);
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed.
        subscriptionDetailsViewModel.getLiveData(apiUrl).observe(getViewLifecycleOwner(), this);
        // Created only here, so getSubscriptionClickListener returns null and
        // setSelectedPlanForSubscribeNow fails before onViewCreated has run.
        subscriptionClickListener = new SubscriptionClickListener();

    }

    @Override
    public void onBackPressed() {
        // Clears the stored deal code before closing, so the next visit builds a URL without it.
        resetDealCodeInConfig();
        SubscriptionManager.finishSubscriptionActivity(getActivity(),storyPageRefresh);
        super.onBackPressed();
    }

    @Override
    public void onChanged(BaseViewModel.ViewModelDto<SubscriptionDetailsFeed> viewModelDto) {
        if (viewModelDto != null) {
            switch (viewModelDto.getStatus()) {
                case 667:
                    // Removed on the first final result; onRetry adds the observer again for the
                    // next fetch.
                    subscriptionDetailsViewModel.getLiveData(apiUrl).removeObserver(this);
                    if (viewModelDto.getData() == null ) {
                        binding.setVariable(84, 2);
                        binding.setVariable(202, this);
                        binding.setVariable(74, getResources().getString(R.string.general_error_from_app));
                        return;
                    }
                    // Only a non-null, empty plan list counts as an error here; a null list falls
                    // through and is bound like a full one.
                    if (viewModelDto.getData().getSubscriptionPlan() != null && viewModelDto.getData().getSubscriptionPlan().size() == 0) {
                        binding.setVariable(84, 2);
                        binding.setVariable(74, getResources().getString(R.string.general_error_from_app));
                        binding.setVariable(202, this);
                        return;
                    }
                    // On success the feed, the click listener and this fragment are bound, and
                    // variable 84 moves to 1.
                    binding.setVariable(273, viewModelDto.getData());
                    binding.setVariable(266, subscriptionClickListener);
                    binding.setVariable(84, 1);
                    binding.setVariable(269, this);
                    // The deal banner flag is on only when a deal code is stored and the server
                    // verified it with "5000". A missing status code counts as not verified.
                    if(!TextUtils.isEmpty(SubscriptionManager.getInstance().getDealCode())
                            && viewModelDto.getData().getVerifyDealCode()!=null
                            && "5000".equalsIgnoreCase(viewModelDto.getData().getVerifyDealCode().getStatusCode())) {
                        binding.setVariable(122,true);
                    }else {
                        binding.setVariable(122,false);
                    }

                    binding.executePendingBindings();
                    // Auto-apply is tried only when a code is stored;
                    // openDealCodeDialogIfAutoApply checks the "5000" status again itself.
                    if (!TextUtils.isEmpty(SubscriptionManager.getInstance().getDealCode())) {
                        openDealCodeDialogIfAutoApply(SubscriptionManager.getInstance().getDealCode(), viewModelDto.getData());
                    }
                    break;

                case 668:
                    subscriptionDetailsViewModel.getLiveData(apiUrl).removeObserver(this);
                    binding.setVariable(84, 2);
                    binding.setVariable(202, this);
                    binding.setVariable(74, getResources().getString(R.string.general_error_from_app));
                    binding.executePendingBindings();
                    break;
            }
        } else {
            // A null result only flushes pending bindings and leaves the observer registered.
            binding.executePendingBindings();
        }
    }

    /**
     * Does nothing before onViewCreated has created the view model. Otherwise it shows loading,
     * refetches the current apiUrl and observes it again.
     */
    @Override
    public void onRetry() {
        SubscriptionUtil.trackOauthErrorUseCaseWithRetry("Error View Shown - subscription plan");
        if (subscriptionDetailsViewModel != null) {
            binding.setVariable(84, 0);
            binding.executePendingBindings();
            subscriptionDetailsViewModel.fetch(apiUrl);
            subscriptionDetailsViewModel.getLiveData(apiUrl).observe(getViewLifecycleOwner(), this);
        }
    }
    /**
     * Runs only for a "5000" verification. The one-second delay is posted on this thread's looper,
     * and the fragment is checked as still added before the binding is used, since the view may be
     * gone by then.
     */
    private void openDealCodeDialogIfAutoApply(final String deal_code, SubscriptionDetailsFeed subscriptionDetailsFeed) {
        if (subscriptionDetailsFeed != null && subscriptionDetailsFeed.getVerifyDealCode() != null && "5000".equalsIgnoreCase(subscriptionDetailsFeed.getVerifyDealCode().getStatusCode())) {
            new Handler().postDelayed(() -> {
                if (Utils.isFragmentAdded(PrimeETPaySubscriptionFragment.this)) {
                    SubscriptionPlansAdapter adapter = (SubscriptionPlansAdapter) ((FragmentSubscriptionPlansBinding) binding).rvPricingNew.getAdapter();
                    subscriptionClickListener.onDealCodeClick(((FragmentSubscriptionPlansBinding) binding).rvPricingNew, deal_code, subscriptionDetailsFeed, adapter);
                }
            }, 1000);

        }
    }
    /**
     * Writes "" only when a code is set, so getAPI then takes the branch without a deal code.
     */
    private void resetDealCodeInConfig() {
        if (!TextUtils.isEmpty(SubscriptionManager.getInstance().getDealCode())) {
            SubscriptionManager.getInstance().setDealCode("");
        }
    }

    public SubscriptionClickListener getSubscriptionClickListener() {
        return subscriptionClickListener;
    }

    /**
     * A "5000" code refreshes the plans adapter with the applied deal, if an adapter is set. Any
     * other non-null code shows a toast with the message mapped from its reward-message key in the
     * config map. A null code is ignored.
     */
    public void onDealCodeSuccessfullyApplied(VerifyDealCode verifyDealCode) {
        if (verifyDealCode != null && "5000".equalsIgnoreCase(verifyDealCode.getStatusCode())) {
            if (((FragmentSubscriptionPlansBinding) binding).rvPricingNew.getAdapter() != null)
                ((SubscriptionPlansAdapter) ((FragmentSubscriptionPlansBinding) binding).rvPricingNew.getAdapter()).refreshDataAfterDealApplied(verifyDealCode, false);

        }else if(verifyDealCode!=null){
            Toast toast = Toast.makeText(getContext(), SubscriptionManager.getInstance().getMessageConnfigMap().get(verifyDealCode.getStatusRewardMsg()), Toast.LENGTH_LONG);
            toast.show();
        }

    }

    private void trackAnalytics(){
        Map<Integer,String> gaDimensions = SubscriptionManager.getInstance().getGaDimensions();
        AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix("etprime/plans", gaDimensions,null);
        if(!TextUtils.isEmpty(SubscriptionManager.getInstance().getUtmSource())){
            // The SYFT event goes to Google Analytics only when a UTM source is stored; the
            // Survicate event is sent on every call.
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(MessageUtil.getSYFTDeeplinkGACategory(),"SYFT",MessageUtil.getSYFTDeeplinkGALabel());
        }
        SurvicateHelper.INSTANCE.sendEvent("SYFT");
    }

    public void setGaEventCategory(String gaEventCategory) {
        this.gaEventCategory = gaEventCategory;
    }

    /**
     * Category passed to initPaymentFlow; null until setGaEventCategory is called.
     */
    private String gaEventCategory;

    public void setETPayRecurringMode(boolean ETPayRecurringMode) {
        isETPayRecurringMode = ETPayRecurringMode;
    }

    /**
     * Checks run in this order: expired or renewable users go to the trial-exhaust page,
     * subscribed users close the activity, logged-in users start payment, and anyone else sees an
     * error snackbar on the main coordinator layout.
     */
    public void handleETPrimeFlow(){
        if (SubscriptionManager.userExpiredOrCanRenewSubscription()) {
            Log.d(TAG,"PrimeETPaySubscriptionFragment :: handleETPrimeFlow ::  Logged in and expired or can renew user ");
            storyPageRefresh = true;
            SubscriptionManager.openTrialExhaustPage(getContext(),isETPayRecurringMode,subscriptionPlan);
        }else if (SubscriptionManager.isUserSubscribed()) {
            Log.d(TAG,"PrimeETPaySubscriptionFragment :: handleETPrimeFlow ::  subscribed user ");
            storyPageRefresh = true;
            SubscriptionManager.finishSubscriptionActivity(getActivity(),storyPageRefresh);
        } else {
            if(SubscriptionManager.isUserLoggedin()) {
                Log.d(TAG,"PrimeETPaySubscriptionFragment :: handleETPrimeFlow :: Logged in and not subscribed user ");
                storyPageRefresh = true;
                SubscriptionManager.initPaymentFlow(getContext(), gaEventCategory, getActivity().findViewById(R.id.main_coord_layout), isETPayRecurringMode, subscriptionPlan);
            }else{
                Log.d(TAG,"PrimeETPaySubscriptionFragment :: handleETPrimeFlow :: user ");
                storyPageRefresh = false;
                SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", getActivity().findViewById(R.id.main_coord_layout));
            }
        }
    }
    public void setSubscriptionPlan(SubscriptionPlan subscriptionPlan) {
        this.subscriptionPlan = subscriptionPlan;
    }

    /**
     * Forwards to the click listener, which exists only after onViewCreated.
     */
    public void setSelectedPlanForSubscribeNow(SubscriptionPlan subscriptionPlan){
        subscriptionClickListener.setSelectedPlan(subscriptionPlan);
    }
}
