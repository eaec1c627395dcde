/*
 * Shows the outcome of an ETPay payment and picks one of three screens from the status code passed
 * in the arguments. onCreate reads the status code, transaction code, analytics category,
 * recurring flag and selected plan. onViewCreated creates the click listener, forces a token
 * refresh and only then calls setView. An S100 code requests the subscription success details and
 * waits on activity-scoped LiveData for the result. F100 shows the failed screen. P100, any other
 * code, a failed token fetch, an error result or incomplete success data all end on the pending
 * screen, and back navigation branches on the same code.
 */
package com.et.market.subscription.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.SurvicateHelper;
import com.et.market.databinding.FragmentPaymentStatusBinding;
import com.et.market.helper.PrimeHelper;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.prime.Token;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.SubscriptionSuccessFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.SubscriptionPurchase;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.viewmodel.SubscriptionSuccessDetailViewModel;
import com.et.market.viewmodel.BaseViewModel;

import java.util.Map;

/**
 * This class contains fragment for ETPay Success view
 */
public class ETPaySuccessFragment extends SubscriptionBaseFragment {


    /**
     * Created in onViewCreated before the token fetch starts, because every screen binds it and
     * onBackPressed calls it for S100.
     */
    private                 SubscriptionClickListener subscriptionClickListener;
    /**
     * etPayStatusCode is the only field changed after onCreate: the pending screen overwrites it
     * with P100, which also changes what onBackPressed does.
     */
    private String etPayStatusCode, transcode, gaCategory ;
    private boolean isETPayRecurringMode;
    private ViewDataBinding binding;
    private SubscriptionPlan subscriptionPlan;

    /**
     * Returns the first success line, with a trial specific text for recurring trial purchases.
     */
    private String getETPaySuccessLine1Message(boolean isTrialAvailable, boolean isRecurring) {

        // Both flags are needed; a trial plan that is not recurring gets the plain validity text.
        if (isTrialAvailable && isRecurring) {
            return SubscriptionManager.getInstance().getMessageConnfigMap().get("ETPAY_SUCCESS_PAGE_LINE1_TRIAL_USER");
        } else {
            return SubscriptionManager.getInstance().getMessageConnfigMap().get("plan_valid_till");
        }


    }

    /**
     * Get extra params from bundle
     */
    private void getExtraParams() {
        // Without arguments every field keeps its default (null or false), so setView finds an
        // empty code and ends on the pending screen.
        if (getArguments() != null) {
            etPayStatusCode = getArguments().getString("ETPAY_SUBS_STATUSCODE");
            transcode = getArguments().getString("ETPAY_SUBS_TRANSACTION_CODE");
            gaCategory = getArguments().getString("GA_EVENT_CATEGORY");
            isETPayRecurringMode = getArguments().getBoolean("PRIME_SUBS_ETPAY_RECURRING");
            subscriptionPlan = getArguments().getParcelable("ETPAY_SUBS_SELECTED_PLAN_OBJ");
        }
    }

    /**
     * Force refresh token and then set view
     */
    private void getTokenAndSetView() {
        // The status screen is drawn only inside this callback, so the progress bar stays visible
        // until the token fetch answers.
        PrimeHelper.getInstance().forceFetchPrimeToken(new OnTokenFetchListener() {
            @Override
            public void onTokenFetchSuccess(Token token) {
                Log.d("payu_webview", "getTokenAndSetView: onTokenFetchSuccess");
                // Returns when the fragment is detached, since setView casts the context to an
                // activity and lifecycle owner.
                if (getContext() == null)
                    return;
                setView();
            }

            @Override
            public void onTokenFetchFailure(Throwable e) {
                Log.d("payu_webview", "getTokenAndSetView: onTokenFetchFailure" + e.getMessage());
                // Passing false shows the pending screen directly, without another OAuth refresh.
                setTransactionUnderProcessView(false);
            }
        });
    }

    /**
     * Set Transaction failed view
     */
    private void setTransactionFailedView() {
        ((FragmentPaymentStatusBinding) binding).progressbar.setVisibility(View.GONE);
        // All three screens write into the same layout variables, and executePendingBindings
        // applies them at once instead of on the next frame.
        binding.setVariable(96, SubscriptionManager.getInstance().getMessageConnfigMap().get("transaction_failed"));
        binding.setVariable(168, SubscriptionManager.getInstance().getMessageConnfigMap().get("please_try_again"));
        binding.setVariable(170, SubscriptionManager.getInstance().getMessageConnfigMap().get("amount_deducted"));
        binding.setVariable(31, SubscriptionManager.getInstance().getMessageConnfigMap().get("retry_payment"));
        binding.setVariable(77, etPayStatusCode);
        binding.setVariable(2, getActivity());
        binding.setVariable(30, subscriptionClickListener);
        // Only the failed screen sets the recurring flag variable.
        binding.setVariable(113,isETPayRecurringMode);
        binding.setVariable(270,subscriptionPlan);
        binding.executePendingBindings();
    }

    /**
     * Set transaction pending view, called on token fetch failure, missing or failed success data, P100 or an unknown status code
     */
    private void setTransactionPendingView() {
        ((FragmentPaymentStatusBinding) binding).progressbar.setVisibility(View.GONE);
        // Any pending case is stored as P100, so the layout and onBackPressed treat it as P100;
        // for example, an unknown code such as X200 becomes P100 and a back press then finishes
        // the activity.
        etPayStatusCode = "P100";
        binding.setVariable(96, SubscriptionManager.getInstance().getMessageConnfigMap().get("payment_under_process"));
        binding.setVariable(168, SubscriptionManager.getInstance().getMessageConnfigMap().get("awaiting_response"));
        binding.setVariable(170, SubscriptionManager.getInstance().getMessageConnfigMap().get("status_confirm"));
        binding.setVariable(31, SubscriptionManager.getInstance().getMessageConnfigMap().get("contact_us"));
        binding.setVariable(77, etPayStatusCode);
        binding.setVariable(2, getActivity());
        binding.setVariable(30, subscriptionClickListener);
        binding.setVariable(270,subscriptionPlan);
        binding.executePendingBindings();

    }

    /**
     * Set transaction success view
     */
    private void setTransactionSuccessView(SubscriptionPurchase subscriptionPurchase) {
        ((FragmentPaymentStatusBinding) binding).progressbar.setVisibility(View.GONE);

        binding.setVariable(96, SubscriptionManager.getInstance().getMessageConnfigMap().get("payment_successful"));
        // Joins the first line with the formatted next billing date, separated by a space; a
        // recurring trial purchase gets the trial text before the date.
        binding.setVariable(168, getETPaySuccessLine1Message(subscriptionPurchase.isTrialAvailable(), subscriptionPurchase.isRecurring())    + " " + SubscriptionUtil.convertDateToFormat(subscriptionPurchase.getNext_billing_date(), false));
        binding.setVariable(170, SubscriptionManager.getInstance().getMessageConnfigMap().get("ETPAY_SUCCESS_PAGE_LINE2_MY_SUBSCRIPTION"));
        // Only the success screen fills this extra line.
        binding.setVariable(169, SubscriptionManager.getInstance().getMessageConnfigMap().get("ETPAY_SUCCESS_PAGE_LINE3_PLATFORM"));
        binding.setVariable(31, SubscriptionManager.getInstance().getMessageConnfigMap().get("continue_reading"));
        binding.setVariable(77, etPayStatusCode);
        binding.setVariable(2, getActivity());
        binding.setVariable(30, subscriptionClickListener);
        binding.setVariable(270,subscriptionPlan);
        binding.executePendingBindings();
    }

    /**
     * Set Transaction in under processing view
     */
    private void setTransactionUnderProcessView(boolean shouldKCallApi) {
        // With true the OAuth token is refreshed first; success and failure both clear the refresh
        // flag and show the same pending screen, so the screen does not depend on the refresh
        // result.
        if (shouldKCallApi) {
            SubscriptionManager.getOAuthToken(getContext(), "refresh_token", new SubscriptionInterfaces.OnTokenFetched() {
                @Override
                public void onSuccess() {
                    SubscriptionManager.getInstance().setRefreshToken(false);
                    setTransactionPendingView();
                }

                @Override
                public void onFailure() {
                    SubscriptionManager.getInstance().setRefreshToken(false);
                    setTransactionPendingView();
                }
            });
        } else {
            setTransactionPendingView();
        }

    }

    /**
     * set UI views according to response code
     * S100 = Transaction Success
     * F100 = Transaction Failed
     * else = In-Transaction Under Process
     */
    private void setView() {

        // isEmpty guards a null code, and equalsIgnoreCase also accepts lower-case codes such as
        // s100.
        if (!TextUtils.isEmpty(etPayStatusCode) && etPayStatusCode.equalsIgnoreCase("S100")) {
            // payment successful
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsScreen("etprime/checkout/success");
            final String subscriptionSuccessURL = SubscriptionUrlConstant.getSubscriptionSuccessApi(transcode);

            // The ViewModel is scoped to the activity, and its LiveData is looked up by URL, so
            // the same URL returns the same LiveData used for posting and observing.
            final SubscriptionSuccessDetailViewModel subscriptionSuccessDetailViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(SubscriptionSuccessDetailViewModel.class);
            subscriptionSuccessDetailViewModel.postSubSuccessDetailApi(subscriptionSuccessURL,transcode);
            // The observer is tied to the activity lifecycle and stays registered through other
            // statuses, until the data case or the error case removes it.
            subscriptionSuccessDetailViewModel.getLiveData(subscriptionSuccessURL).observe((androidx.lifecycle.LifecycleOwner) getContext(), new Observer<BaseViewModel.ViewModelDto<SubscriptionSuccessFeed>>() {
                @Override
                public void onChanged(@Nullable BaseViewModel.ViewModelDto<SubscriptionSuccessFeed> viewModelDto) {
                    if (viewModelDto == null)
                        return;
                    switch (viewModelDto.getStatus()) {
                        case 667:
                            // Removed before the screen is set so that a later value on this
                            // LiveData does not run the success flow twice.
                            subscriptionSuccessDetailViewModel.getLiveData(subscriptionSuccessURL).removeObserver(this);
                            // Subscription data missing at any of the three levels falls through
                            // to the pending screen.
                            if (viewModelDto.getData() != null && viewModelDto.getData().getData() != null && viewModelDto.getData().getData().getSubscription() != null) {
                                // set dynamic view of success page according to data object.
                                SubscriptionPurchase subscriptionPurchase = viewModelDto.getData().getData().getSubscription();
                                // When a read count exists it is stored under dimension 33 in the
                                // shared map, and the map is written back before the event is
                                // tracked, so later events carry it too.
                                if(!TextUtils.isEmpty(SubscriptionManager.getInstance().getArticlesReadCount())){
                                    String articlesReadCount = SubscriptionManager.getInstance().getArticlesReadCount();
                                    Map<Integer, String> dimensionMap = SubscriptionManager.getInstance().getGaDimensions();
                                    // With a null map the count is dropped, but the event is still
                                    // tracked with that null map.
                                    if(dimensionMap != null)
                                        dimensionMap.put(33, articlesReadCount);
                                    SubscriptionManager.getInstance().setGaDimensions(dimensionMap);
                                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, "Flow Completed", SubscriptionManager.getInstance().getGaLabelReference(), true, dimensionMap);
                                    SurvicateHelper.INSTANCE.sendEvent("Flow Completed");
                                }else{
                                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, "Flow Completed", SubscriptionManager.getInstance().getGaLabelReference(), true,SubscriptionManager.getInstance().getGaDimensions());
                                }
                                setTransactionSuccessView(subscriptionPurchase);


                            } else {
                                // handle null gracefully.
                                setTransactionUnderProcessView(false);
                            }
                            // Hidden after either screen is set on the data case, so the dialog
                            // never outlasts the result.
                            hideProgressDialog();
                            break;
                        case 668:
                            // On error the page shows the pending view, as for missing success
                            // data.
                            subscriptionSuccessDetailViewModel.getLiveData(subscriptionSuccessURL).removeObserver(this);
                            // Defaults to empty so the tracked label is never null when no error
                            // object is present.
                            String errorMessage = "";
                            if (viewModelDto.getError() != null)
                                errorMessage = viewModelDto.getError().getMessage();
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, "Flow Completed Error", errorMessage, true,SubscriptionManager.getInstance().getGaDimensions());
                            setTransactionUnderProcessView(false);
                            hideProgressDialog();
                            break;
                    }
                }
            });
        } else if (!TextUtils.isEmpty(etPayStatusCode) && etPayStatusCode.equalsIgnoreCase("F100")) {
            // transaction failed
            hideProgressDialog();
            // For non-success codes the tracked label is the status code itself.
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, "Flow Completed Error", etPayStatusCode, true,SubscriptionManager.getInstance().getGaDimensions());

            setTransactionFailedView();
        } else if (!TextUtils.isEmpty(etPayStatusCode) && etPayStatusCode.equalsIgnoreCase("P100")) {
            // Transaction in Under process
            hideProgressDialog();
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, "Flow Completed Error", etPayStatusCode, true,SubscriptionManager.getInstance().getGaDimensions());

            // True makes the pending screen wait for an OAuth token refresh first.
            setTransactionUnderProcessView(true);
        } else {
            hideProgressDialog();
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix(gaCategory, "Flow Completed Error", etPayStatusCode, true,SubscriptionManager.getInstance().getGaDimensions());
            // Unknown status code, treated as under process
            setTransactionUnderProcessView(true);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        title = "Payment Status";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The constant goes first so a null code goes to the last branch: S100 goes on to reading,
        // F100 pops back to the previous screen, and everything else finishes the activity.
        if("S100".equalsIgnoreCase(etPayStatusCode)){
            subscriptionClickListener.onContinueReadingClick(getView(),getActivity(), etPayStatusCode,isETPayRecurringMode,subscriptionPlan);
        }else if("F100".equalsIgnoreCase(etPayStatusCode)){
            getActivity().getSupportFragmentManager().popBackStack();
        }else{
            getActivity().finish();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be read here, before onViewCreated starts the token fetch that uses
        // them.
        getExtraParams();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_status, container, false);
        if (binding != null)
            return binding.getRoot();
        else
            showProgressDialog();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before getTokenAndSetView, because the screens and onBackPressed use this
        // listener.
        subscriptionClickListener = new SubscriptionClickListener();
        getTokenAndSetView();

    }


}
