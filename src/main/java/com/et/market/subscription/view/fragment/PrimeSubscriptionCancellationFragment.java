/*
 * Runs a subscription cancellation screen. When the view is created it fetches a list of
 * cancellation reasons through one view model and binds them into a data-bound layout. On a
 * proceed click it collects the checked reason and any free text, and posts them with the
 * subscription id through a second view model. Each request is observed through LiveData by an
 * observer that detaches itself once a 667 or 668 status arrives. Binding slot 84 is written 0
 * while fetching, 1 once reasons are bound, 2 after a failed fetch and 3 after a successful
 * cancellation, and that success also sets a flag that makes back navigation ask the host activity
 * to refresh.
 */
package com.et.market.subscription.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.et.market.R;
import com.et.market.databinding.FragmentSubsCancelFeedbackBinding;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.subscription.common.SubscriptionConstant;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.model.feed.SubscriptionCancellationFeed;
import com.et.market.subscription.view.activity.SubscriptionActivity;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.et.market.subscription.viewmodel.CancelReasonSubscriptionViewModel;
import com.et.market.subscription.viewmodel.CancelSubscriptionViewModel;
import com.et.market.viewmodel.BaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The same instance acts as observer of the reasons feed, as retry handler and as click listener,
 * so it is passed into several binding slots.
 */
public class PrimeSubscriptionCancellationFragment extends SubscriptionBaseFragment implements Observer<BaseViewModel.ViewModelDto<CancelReasonSubscriptionFeed>>, RetryHandler, View.OnClickListener {

    private ViewDataBinding binding;
    private CancelReasonSubscriptionViewModel cancelReasonViewModel;
    private CancelSubscriptionViewModel cancelSubscriptionViewModel;

    /**
     * Overwritten by every getListedReason call with the checked button's text, or an empty
     * string, and used as the analytics label.
     */
    private String selectedReasonText;
    private String apiUrl;

    private SubscriptionInterfaces.OnSubscriptionCancellationSuccess subscriptionCancellationSuccess;
    /**
     * Set only after a successful cancellation response; onBackPressed reads it to decide whether
     * the host activity refreshes.
     */
    private boolean isCancellationSuccess;
    private String subscriptionId,cancelApiUrl,planType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // planType is read only when a subscription id argument is present, so without one
            // both fields stay null and cancelSubscription stops at its id check.
            if(getArguments().get(SubscriptionConstant.SUBSCRIPTION_ID) != null) {
                subscriptionId = getArguments().getString(SubscriptionConstant.SUBSCRIPTION_ID);
                planType = getArguments().getString(SubscriptionConstant.SUBSCRIPTION_PLAN_TYPE);
            }
        }

        // Both view models are scoped to this fragment through ViewModelProvider(this).
        cancelReasonViewModel = new ViewModelProvider(this).get(CancelReasonSubscriptionViewModel.class);
        cancelSubscriptionViewModel = new ViewModelProvider(this).get(CancelSubscriptionViewModel.class);

        cancelApiUrl = SubscriptionUrlConstant.getSubscriptionCancelAPI();
        // The host activity must implement OnSubscriptionCancellationSuccess, otherwise this cast
        // throws ClassCastException.
        subscriptionCancellationSuccess = (SubscriptionInterfaces.OnSubscriptionCancellationSuccess) getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The reasons URL also keys the LiveData, so onChanged and onRetry look up the same stream
        // through apiUrl.
        apiUrl = SubscriptionUrlConstant.getSubscriptionCancelReasonAPI();
        cancelReasonViewModel.fetch(apiUrl);
        cancelReasonViewModel.getLiveData(apiUrl).observe(getActivity(), this);

        // loading state
        binding.setVariable(84, 0);
        binding.setVariable(144, SubscriptionManager.getInstance().getMessageConnfigMap());

        // handling click for retry layout
        binding.setVariable(21,this);
        binding.setVariable(23,this);
        // executePendingBindings pushes the new values to the views at once instead of on the next
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated here, before onViewCreated writes any binding variables; binding stays null
        // until this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subs_cancel_feedback, container, false);
        return binding.getRoot();
    }

    @Override
    public void onChanged(BaseViewModel.ViewModelDto<CancelReasonSubscriptionFeed> cancelReasonSubscriptionFeedViewModelDto) {

        // A null DTO gets the same value 2 as the 668 branch, but the observer stays attached.
        if(cancelReasonSubscriptionFeedViewModelDto == null) {
            binding.setVariable(84, 2);
            binding.executePendingBindings();
            return;
        }

        switch (cancelReasonSubscriptionFeedViewModelDto.getStatus()) {
            case 667:

                // Detaching after the first 667 or 668 result stops later emissions on this key
                // from rebinding; onRetry attaches the observer again.
                cancelReasonViewModel.getLiveData(apiUrl).removeObserver(this);

                CancelReasonSubscriptionFeed data = cancelReasonSubscriptionFeedViewModelDto.getData();
                if (data != null) {
                    bindCancellationReasons(data);
                }
                break;
            case 668:

                cancelReasonViewModel.getLiveData(apiUrl).removeObserver(this);

                binding.setVariable(84, 2);
                // Hands this fragment to the layout again together with the failure value; as a
                // RetryHandler it supplies onRetry.
                binding.setVariable(202, this);
                binding.executePendingBindings();
                break;
        }
    }

    @Override
    public void onRetry() {
        // Resets the slot to 0 and refetches only when both the URL and the view model exist, then
        // re-adds the observer that onChanged removed.
        binding.setVariable(84, 0);
        if (!TextUtils.isEmpty(apiUrl) && cancelReasonViewModel != null) {
            cancelReasonViewModel.fetch(apiUrl);
            cancelReasonViewModel.getLiveData(apiUrl).observe(this, this);
        }
    }

    /**
     * Runs once per successful reasons fetch, so the Cancellation Started event is logged with
     * planType each time the list is bound.
     */
    private void bindCancellationReasons(CancelReasonSubscriptionFeed feed) {
        binding.setVariable(84, 1);
        binding.setVariable(22, feed);
        binding.executePendingBindings();

        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Cancellation Flow", "Cancellation Started", planType);
    }

    @Override
    public void onClick(View view) {
        // Only the proceed_with_cancellation id is handled; clicks from any other view are
        // ignored.
        switch (view.getId()) {
            case R.id.proceed_with_cancellation:
                cancelSubscription();
                break;
        }
    }

    private void cancelSubscription() {
        // Text is taken only when the field is non-empty and is trimmed afterwards, so input of
        // only spaces is still sent, as an empty otherCancellationReason.
        String editText = "";

        if (!TextUtils.isEmpty(((FragmentSubsCancelFeedbackBinding) binding).etSuggestions.getText())) {
            editText = ((FragmentSubsCancelFeedbackBinding) binding).etSuggestions.getText().toString();
        }

        HashMap<String, String> bodyParams = new HashMap<>();

        // getListedReason runs twice here, and each call reads the checked button again and
        // refreshes selectedReasonText, which the next analytics event uses.
        if (!TextUtils.isEmpty(getListedReason())) {
            bodyParams.put("reasonCode", getListedReason());
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Cancellation Flow", "Reason Filled", selectedReasonText);
            if (!TextUtils.isEmpty(editText)) {
                String otherReason = editText.trim();
                bodyParams.put("otherCancellationReason", otherReason);
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Cancellation Flow", "Reason Filled", otherReason);
            }
        } else {
            // Without a checked reason a snackbar is shown and no request is made.
            SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_REASON_SELECTION, ((FragmentSubsCancelFeedbackBinding) binding).cancelContainer, Toast.LENGTH_SHORT);
            return;
        }

        if(TextUtils.isEmpty(subscriptionId)){
            SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_REASON_SELECTION, ((FragmentSubsCancelFeedbackBinding) binding).cancelContainer, Toast.LENGTH_SHORT);
            return;
        }
        bodyParams.put("userSubscriptionId", subscriptionId);

        // Body params are handed over before fetch, and the result is read from the LiveData keyed
        // by cancelApiUrl.
        cancelSubscriptionViewModel.setBodyParams(bodyParams);
        cancelSubscriptionViewModel.fetch(cancelApiUrl);
        // Each click registers a new anonymous observer, and it removes itself on a 667 or 668
        // status, so each observer handles one outcome.
        cancelSubscriptionViewModel.getLiveData(cancelApiUrl).observe(this, new Observer<BaseViewModel.ViewModelDto<SubscriptionCancellationFeed>>() {
            @Override
            public void onChanged(BaseViewModel.ViewModelDto<SubscriptionCancellationFeed> cancelSubscriptionFeedViewModelDto) {
                if (cancelSubscriptionFeedViewModelDto == null) {
                    return;
                }

                switch (cancelSubscriptionFeedViewModelDto.getStatus()) {
                    case 667:

                        cancelSubscriptionViewModel.getLiveData(cancelApiUrl).removeObserver(this);

                        SubscriptionCancellationFeed data = cancelSubscriptionFeedViewModelDto.getData();
                        // A 667 status with no data leaves the screen unchanged.
                        if (data == null) {
                            return;
                        }

                        // The feed's own status string must equal success, ignoring case; any
                        // other value shows the cancellation error snackbar instead.
                        if ("success".equalsIgnoreCase(data.getStatus())) {
                            binding.setVariable(84, 3);
                            isCancellationSuccess = true;

                            // The inner data is optional: without it the state still moves to 3
                            // and the token refresh still runs, but email, dates, refund and
                            // listener stay unset.
                            if (data.getData() != null) {
                                binding.setVariable(68, data.getData().getEmail());
                                String format = convertDateToFormat(data.getData().getExpiryDate());
                                binding.setVariable(79, format);
                                String trialEndDate = convertDateToFormat(data.getData().getTrialEndDate());
                                binding.setVariable(290, trialEndDate);
                                boolean isInTrial = checkIfInTrialDate(data.getData().getTrialEndDate());
                                binding.setVariable(117, isInTrial);
                                // The refund is a double passed through Double.toString, so 499 is
                                // shown as 499.0.
                                binding.setVariable(197, Double.toString(data.getData().getRefundAmount()));
                                binding.setVariable(36, new SubscriptionCancellationListener());
                            }
                            setGAValues();
                            // Opens a blocking progress dialog that stays up until the token
                            // callback returns.
                            refreshToken();
                            binding.executePendingBindings();
                        } else {
                            SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_ERROR, ((FragmentSubsCancelFeedbackBinding) binding).cancelContainer);
                        }
                        break;
                    case 668:
                        cancelSubscriptionViewModel.getLiveData(cancelApiUrl).removeObserver(this);

                        //show snackbar here
                        SubscriptionUtil.showMessageSnackbar(SubscriptionConstant.SUBSCRIPTION_CANCELLATION_ERROR, ((FragmentSubsCancelFeedbackBinding) binding).cancelContainer);
                        break;
                }

            }
        });
    }


    /**
     * Returns false for an empty string; otherwise it parses the date as yyyy-MM-dd HH:mm:ss in
     * the default time zone and compares it with the current time.
     */
    private boolean checkIfInTrialDate(String trialDate) {
        boolean isInTrial = false;

        if (!TextUtils.isEmpty(trialDate)) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            int answer = 0;

            try {
                answer = simpleDateFormat.parse(trialDate).compareTo(date);
            } catch (ParseException e) {
                // unparseable date keeps answer at 0
            }

            // An end time equal to the current time still counts as in trial.
            if (answer > 0 || answer == 0) {
                isInTrial = true;
            }
        }

        return isInTrial;
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string into the full weekday name, two-digit day, short
     * month name and four-digit year in the default locale, or returns an empty string for empty
     * or unparseable input.
     */
    private String convertDateToFormat(String date) {
        if (!TextUtils.isEmpty(date)) {
            StringBuilder stringBuilder = new StringBuilder();
            Date d = null;
            long milliSeconds = 0;

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                d = simpleDateFormat.parse(date);
                milliSeconds = d.getTime();
            } catch (ParseException e) {
                // unparseable date falls through to empty result
            }
            // milliSeconds also marks whether parsing succeeded, so a date that parses to epoch
            // zero is returned as an empty string too.
            if (milliSeconds != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM, yyyy");
                String dateString = sdf.format(d);
                return stringBuilder.append(dateString).toString();
            }
        }

        return "";
    }

    /**
     * Returns the trimmed tag of the checked radio button, which the request sends as reasonCode;
     * with nothing checked the id is -1, findViewById returns null, and both the result and
     * selectedReasonText are empty.
     */
    private String getListedReason() {
        int radioButtonID = ((FragmentSubsCancelFeedbackBinding) binding).radioGroupCancellationReason.getCheckedRadioButtonId();
        RadioButton radioButton = ((FragmentSubsCancelFeedbackBinding) binding).getRoot().findViewById(radioButtonID);
        String reasonCode = "";
        selectedReasonText = "";

        if (radioButton != null) {
            // Every reason button needs a tag, since a null tag would throw here.
            reasonCode = radioButton.getTag().toString().trim();
            selectedReasonText = radioButton.getText().toString();
        }

        return reasonCode;
    }

    private void setGAValues() {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Cancellation Flow", "Cancellation Completed", planType);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set in onAttach so it is in place before the base onResume pushes the title to the
        // toolbar.
        title = SubscriptionConstant.ACTIONBAR_TITLE_CANCEL_MY_PLAN;
    }

    @Override
    public void onBackPressed() {
        Log.d("subs_cancel", "subscription cancelled successfully -- "+ this.isCancellationSuccess);
        ((SubscriptionActivity)getActivity()).onBackPressedTaskCompletion();
        // The activity finishes its back handling first; only after a successful cancellation is
        // it then asked to refresh through doRefresh(true).
        if(this.isCancellationSuccess){
            Log.d("subs_cancel", "calling refreshSettingsPageIfSubscriptionCancelled ");
            refreshSettingsPageIfSubscriptionCancelled();
        }


    }

    private void refreshSettingsPageIfSubscriptionCancelled(){
        subscriptionCancellationSuccess.doRefresh(true);
    }

    /**
     * Requests a new OAuth token with refresh_token and dismisses the progress dialog in both
     * callbacks, with no other action on failure.
     */
    private void refreshToken() {
        showProgressDialog();
        SubscriptionManager.getOAuthToken(getContext(), "refresh_token", new com.et.market.subscription.common.SubscriptionInterfaces.OnTokenFetched() {

            @Override
            public void onFailure() {
                hideProgressDialog();
            }

            @Override
            public void onSuccess() {
                hideProgressDialog();
            }
        });
    }
}
