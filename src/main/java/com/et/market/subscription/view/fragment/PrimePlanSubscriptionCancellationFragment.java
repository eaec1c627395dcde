/*
 * Runs the screen for cancelling a prime subscription. It reads plan details from the fragment
 * arguments, then shows the list of prime benefits, taken from the SubscriptionManager cache or
 * fetched and then cached. When the proceed button is tapped, it posts the cancellation through
 * CancelSubscriptionViewModel and binds the result into the layout. Screen state lives in binding
 * variable 84, which every async callback updates. A successful cancellation sets a flag, so that
 * leaving with back asks the host activity to refresh its settings page.
 */
package com.et.market.subscription.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.databinding.FragmentCancelSubscriptionBinding;
import com.et.market.interfaces.PrimeBenefitsHitListener;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.PrimeBenefitsManager;
import com.et.market.models.prime.PrimeBenefits;
import com.et.market.subscription.common.SubscriptionConstant;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.model.feed.SubscriptionCancellationFeed;
import com.et.market.subscription.view.activity.SubscriptionActivity;
import com.et.market.subscription.view.adapter.PrimeBenefitsAdapter;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.et.market.subscription.viewmodel.CancelSubscriptionViewModel;
import com.et.market.viewmodel.BaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class PrimePlanSubscriptionCancellationFragment extends SubscriptionBaseFragment implements RetryHandler, View.OnClickListener
{
    /**
     * Set only when the benefits are not cached; onRetry fetches from this same URL.
     */
    private String primeBenefitsAPIUrl;
    private String cancelApiUrl;
    private String subscriptionId;
    private String planType;
    private String trialExpiryDate;
    private String subscriptionExpiryDate;
    private String surveyId;
    private String cancellationGaLabel;
    /**
     * Used only in the text for a non-recurring plan in trial, as the second format argument.
     */
    private String finalBillingAmount;
    private boolean trial;
    private boolean recurring;
    /**
     * Set once the cancellation succeeds; onBackPressed reads it to decide whether the host is
     * told to refresh.
     */
    private boolean isCancellationSuccess;

    private CancelSubscriptionViewModel cancelSubscriptionViewModel;
    private ViewDataBinding binding;
    /**
     * The host activity, cast in onCreate; it must implement this interface or the cast throws
     * ClassCastException.
     */
    private SubscriptionInterfaces.OnSubscriptionCancellationSuccess subscriptionCancellationSuccess;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.title = SubscriptionConstant.ACTIONBAR_TITLE_CANCEL_MY_PLAN_PRIME;
    }

    @Override
    public void onBackPressed() {
        // The activity's back handling runs first; the settings refresh follows only after a
        // successful cancellation.
        Log.d("subs_cancel","subscription cancelled successfully -- "+ isCancellationSuccess);
        ((SubscriptionActivity)getActivity()).onBackPressedTaskCompletion();
        if(isCancellationSuccess){
            Log.d("subs_cancel","calling refreshSettingsPageIfSubscriptionCancelled ");
            refreshSettingsPageIfSubscriptionCancelled();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container,savedInstanceState);
        // Inflated through DataBindingUtil so that later code can set layout variables by numeric
        // id instead of looking up views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_subscription, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read only when a subscription id is present; otherwise every plan field
        // keeps its default of null or false, and cancelSubscription will refuse to submit.
        if(null != bundle && bundle.get(SubscriptionConstant.SUBSCRIPTION_ID) != null) {
            subscriptionId = bundle.getString(SubscriptionConstant.SUBSCRIPTION_ID);
            planType = bundle.getString(SubscriptionConstant.SUBSCRIPTION_PLAN_TYPE);
            trialExpiryDate=bundle.getString("TRIAL_EXPIRY_DATE");
            subscriptionExpiryDate=bundle.getString("SUBSCRIPTION_EXPIRY_DATE");
            surveyId = bundle.getString("SURVEY_ID");
            cancellationGaLabel = bundle.getString("CANCELLATION_GA_LABEL");
            trial= bundle.getBoolean("TRIAL");
            recurring= bundle.getBoolean("IS_RECURRING");
            finalBillingAmount = bundle.getString("FINAL_BILLING_AMOUNT");
        }
        // Scoped to this fragment, so the view model and its live data last as long as the
        // fragment.
        cancelSubscriptionViewModel = new ViewModelProvider(this).get(CancelSubscriptionViewModel.class);
        cancelApiUrl = SubscriptionUrlConstant.getSubscriptionCancelAPI();
        subscriptionCancellationSuccess = (SubscriptionInterfaces.OnSubscriptionCancellationSuccess)getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding variable 84 selects the displayed state (0 = loading)
        binding.setVariable(84,0);
        // Variable 144 gets the shared message config map, and variable 21 gets this fragment.
        binding.setVariable(144,SubscriptionManager.getInstance().getMessageConnfigMap());
        binding.setVariable(21,this);
        // A non-null cached list skips the network call, and the screen moves straight to state 1
        // with the benefits adapter.
        if(SubscriptionManager.getInstance().getPrimeBenefitDataArrayList() != null){
            binding.setVariable(84,1);
            RecyclerView primeBenefitsRecycler = binding.getRoot().findViewById(R.id.rv_prime_benefits);
            // The adapter gets the cancellation text for the current recurring and trial flags,
            // plus this fragment's onClick for the buttons it draws.
            primeBenefitsRecycler.setAdapter(new PrimeBenefitsAdapter(SubscriptionManager.getInstance().getPrimeBenefitDataArrayList(), getCancellationText(),this::onClick));
        }else {
            this.primeBenefitsAPIUrl = SubscriptionManager.getPrimeBenefitsUrl(getContext());
            fetchPrimeBenefitData();
        }
        binding.executePendingBindings();
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Cancellation Flow","View Details",cancellationGaLabel,true,null);

    }

    /**
     * Moves the screen to state 1, binds the reasons feed to variable 22, and sends a Cancellation
     * Started event labelled with the plan type.
     */
    private void bindCancellationReasons(CancelReasonSubscriptionFeed feed) {
        binding.setVariable(84,1);
        binding.setVariable(22,feed);
        binding.executePendingBindings();
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Cancellation Flow","Cancellation Started", planType);
    }

    private void fetchPrimeBenefitData() {
        // Fetches with an empty second argument; results come back through the listener, which
        // updates the binding directly.
        PrimeBenefitsManager.getInstance().hitPrimeBenefitsAPI(primeBenefitsAPIUrl,"", new PrimeBenefitsHitListener() {
            @Override
            public void onFail() {
                // State 2 is shown with this fragment bound as variable 202, so the layout can
                // call onRetry.
                binding.setVariable(84,2);
                binding.setVariable(202,PrimePlanSubscriptionCancellationFragment.this);
                binding.executePendingBindings();
            }

            @Override
            public void onSuccess(PrimeBenefits primeBenefits) {
                // A null result returns early and leaves the screen in whatever state it already
                // had.
                if(primeBenefits == null)
                    return;
                // The list is cached before the context check, so it is kept even when the
                // fragment is detached and can be reused the next time the screen opens.
                SubscriptionManager.getInstance().setPrimeBenefitDataArrayList(primeBenefits.getBenefitsList());
                // Without a context, getString in getCancellationText would fail, so binding stops
                // here.
                if (getContext() == null)
                    return;
                binding.setVariable(84,1);
                RecyclerView primeBenefitsRecycler = binding.getRoot().findViewById(R.id.rv_prime_benefits);
                primeBenefitsRecycler.setAdapter(new PrimeBenefitsAdapter(primeBenefits.getBenefitsList(), getCancellationText(),PrimePlanSubscriptionCancellationFragment.this::onClick));

            }
        });
    }

    /**
     * Sends the cancel request only when a reason code and a subscription id are both present;
     * otherwise it shows the reason-selection snackbar.
     */
    private void cancelSubscription(){

        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Cancellation Flow", "Cancel Now", cancellationGaLabel, true, null);

        HashMap<String,String> bodyParams= new HashMap<>();
        // getListedReason always returns at least its fixed prefix, so this check passes whenever
        // that method is called.
        if (!TextUtils.isEmpty(getListedReason())){
            bodyParams.put("reasonCode", getListedReason());
            if (!TextUtils.isEmpty(subscriptionId)){
                bodyParams.put("userSubscriptionId", subscriptionId);
                // The body must be set before fetch, because the view model sends it with the
                // request to cancelApiUrl.
                cancelSubscriptionViewModel.setBodyParams(bodyParams);
                cancelSubscriptionViewModel.fetch(cancelApiUrl);
                // Live data is keyed by URL and observed with this fragment as lifecycle owner;
                // each tap adds a new observer, and each one removes itself on status 667 or 668.
                cancelSubscriptionViewModel.getLiveData(cancelApiUrl).observe(this, new Observer<BaseViewModel.ViewModelDto<SubscriptionCancellationFeed>>() {
                    @Override
                    public void onChanged(BaseViewModel.ViewModelDto<SubscriptionCancellationFeed> viewModelDto) {
                        if (viewModelDto == null)
                            return;
                        // Any status other than 667 or 668 is ignored, and the observer stays
                        // attached for the next update.
                        switch (viewModelDto.getStatus()) {
                            case 667:
                                cancelSubscriptionViewModel.getLiveData(cancelApiUrl).removeObserver(this);
                                SubscriptionCancellationFeed subscriptionCancellationFeed = viewModelDto.getData();
                                if (subscriptionCancellationFeed == null)
                                    return;
                                // The feed's own status string is compared without regard to case;
                                // any other value shows the cancellation error snackbar.
                                if ("success".equalsIgnoreCase(subscriptionCancellationFeed.getStatus())){
                                    binding.setVariable(84,3);
                                    // Set before the data check, so back navigation triggers a
                                    // refresh even when the feed has no data block.
                                    isCancellationSuccess = true;
                                    if(subscriptionCancellationFeed.getData() != null) {
                                        // The success text gets the refund rounded by
                                        // SubscriptionUtil, while variable 197 further down gets
                                        // the raw double as text from Double.toString.
                                        binding.setVariable(78, getCancellationSuccessText(SubscriptionUtil.getRoundedAmountFromDouble(subscriptionCancellationFeed.getData().getRefundAmount())));
                                        binding.setVariable(68, subscriptionCancellationFeed.getData().getEmail());
                                        // Expiry and trial end are reformatted for display; an
                                        // empty or unparseable date binds as an empty string.
                                        binding.setVariable(79, convertDateToFormat(subscriptionCancellationFeed.getData().getExpiryDate()));
                                        binding.setVariable(290, convertDateToFormat(subscriptionCancellationFeed.getData().getTrialEndDate()));
                                        binding.setVariable(117, trial);
                                        binding.setVariable(197, Double.toString(subscriptionCancellationFeed.getData().getRefundAmount()));
                                        binding.setVariable(36, new SubscriptionCancellationListener());
                                    }
                                    setGAValues();
                                    // A new OAuth token is requested after cancelling, behind a
                                    // progress dialog.
                                    refreshToken();
                                    binding.executePendingBindings();
                                }else {
                                    SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_ERROR,((FragmentCancelSubscriptionBinding)binding).cancelContainer);
                                }

                                break;
                            case 668:
                                cancelSubscriptionViewModel.getLiveData(cancelApiUrl).removeObserver(this);
                                SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_ERROR,((FragmentCancelSubscriptionBinding)binding).cancelContainer);
                                break;

                        }
                    }
                });

            }else {
                SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_REASON_SELECTION,((FragmentCancelSubscriptionBinding)binding).cancelContainer,0);
            }
        }else {
            SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_REASON_SELECTION,((FragmentCancelSubscriptionBinding)binding).cancelContainer,0);
        }

    }
    /**
     * Parses text in the yyyy-MM-dd HH:mm:ss pattern and formats it as full weekday, two-digit
     * day, short month and year, using the default locale and time zone.
     */
    private String convertDateToFormat(String dateString){
        if (!TextUtils.isEmpty(dateString)){
            long time = 0;
            StringBuilder dateBuilder = new StringBuilder();
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                // On ParseException, time stays 0 and date stays null, so the check below returns
                // an empty string before format is reached.
                date = dt.parse(dateString);
                time = date.getTime();
            } catch (ParseException e) {
            }
            if (time==0){
                return "";
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy");
            String dateText = dateFormat.format(date);
            dateBuilder.append(dateText);
            return dateBuilder.toString();

        }else {
            return "";
        }
    }

    /**
     * Returns true when the parsed trial end is at or after the current time; empty input returns
     * false.
     */
    private boolean checkIfInTrialDate(String trialEndDate){
        boolean isStillInTrialPeriod = false;
        if(!TextUtils.isEmpty(trialEndDate)){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date todaysDate = new Date(System.currentTimeMillis());

            int x = 0;
            try {
                 Date trialEndDateFinal = dateFormat.parse(trialEndDate);
                 // compareTo gives a positive value when the trial ends later than now, and zero
                 // when it ends at exactly the same millisecond.
                 x = trialEndDateFinal.compareTo(todaysDate);
            } catch (ParseException e) {
            }
            if ((x > 0) || (x == 0))
                isStillInTrialPeriod = true;
        }
        return isStillInTrialPeriod;
    }

    /**
     * The result depends on the recurring and trial flags. For example, recurring false with trial
     * true picks cancel_text_non_recurring_in_trial, filled with getDate() and finalBillingAmount.
     * Recurring true picks one of the two recurring strings, whatever the amount.
     */
    private String getCancellationText(){
        return recurring ? trial ? getString(R.string.cancel_text_recurring_in_trial,getDate()) :
                getString(R.string.cancel_text_recurring, getDate()) :
                trial ? getString(R.string.cancel_text_non_recurring_in_trial,getDate(), finalBillingAmount) :
                        getString(R.string.cancel_text_non_recurring, getDate());
    }

    /**
     * Uses the same four-way choice as getCancellationText, but with the confirmation strings;
     * only the non-recurring trial case uses the refund amount.
     */
    private String getCancellationSuccessText(String amount){
        return recurring ? trial ? getString(R.string.cancel_text_confirmation_recurring_in_trial,getDate()) :
                getString(R.string.cancel_text_confirmation, getDate()) :
                trial ? getString(R.string.cancel_text_confirmation_non_recurring_in_trial,getDate(),amount) :
                        getString(R.string.cancel_text_confirmation_non_recurring, getDate());
    }

    /**
     * The trial expiry date wins over the subscription expiry date; when both are empty, the
     * result is an empty string.
     */
    private String getDate(){
        String date = "";
        if(!TextUtils.isEmpty(trialExpiryDate))
            date = trialExpiryDate;
        else if(!TextUtils.isEmpty(subscriptionExpiryDate))
            date = subscriptionExpiryDate;
        if(!TextUtils.isEmpty(date)) {
            date = convertDateToFormat(date);
        }
        return date;
    }

    /**
     * Builds the reason code as a fixed prefix, with an underscore and the survey id added when
     * that id is not empty.
     */
    private String getListedReason() {
        StringBuilder builder = new StringBuilder();
        builder.append("Survicate");
        if(!TextUtils.isEmpty(surveyId))
            builder.append("_" + surveyId);
        return builder.toString();
    }
    private void refreshSettingsPageIfSubscriptionCancelled(){
        // Uses the host activity captured in onCreate; the argument true is passed through to
        // doRefresh.
        subscriptionCancellationSuccess.doRefresh(true);
    }

    private void refreshToken() {
        showProgressDialog();
        SubscriptionManager.getOAuthToken(getContext(), "refresh_token", new com.et.market.subscription.common.SubscriptionInterfaces.OnTokenFetched() {
            @Override
            public void onSuccess() {
                // The dialog is hidden on both success and failure, so a failed token refresh
                // never leaves it showing.
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    private void setGAValues() {
        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Cancellation Flow", "Cancellation Status", cancellationGaLabel, true, null);
    }

    @Override
    public void onRetry() {
        // Returns the screen to state 0 and fetches again from the URL stored in onViewCreated,
        // which is set whenever the fail path was reached.
        binding.setVariable(84,0);
        fetchPrimeBenefitData();
    }

    @Override
    public void onClick(View v) {
        // Only the proceed button is handled; taps from other views reach here through the adapter
        // callback and do nothing.
        switch(v.getId()){
            case R.id.proceed_with_cancellation:
                cancelSubscription();
                break;
        }
    }
}
