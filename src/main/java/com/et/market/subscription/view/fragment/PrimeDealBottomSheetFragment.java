/*
 * Shows a bottom sheet that either displays a deal code that was already verified, or lets the
 * user enter a code and verifies it through a view model whose live data is keyed by the request
 * URL. When the arguments carry a deal code, onCreateView renders the verification result passed
 * in. Otherwise it gives the layout an OnAPICreation callback, whose onSuccess receives the built
 * URL and code and starts verification in handleDealCode. Results arrive as status 667 or 668 and
 * set binding variables and analytics. The host activity, cast to OnDealCodeDialogClosed, is told
 * about a verified code when the applied-deal close icon is tapped, or when the sheet is
 * cancelled.
 */
package com.et.market.subscription.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.et.market.R;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.databinding.FragmentDialogPrimeDealBinding;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.SubscriptionDiscounts;
import com.et.market.subscription.model.feed.SubscriptionOffersFeed;
import com.et.market.subscription.model.feed.VerifyDealCodeFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.et.market.subscription.viewmodel.VerifyDealCodeViewModel;
import com.et.market.viewmodel.BaseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class PrimeDealBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set by casting the host activity in onCreateView, so the host must implement
     * OnDealCodeDialogClosed or the cast throws ClassCastException.
     */
    private SubscriptionInterfaces.OnDealCodeDialogClosed onDialogClosed;
    private VerifyDealCodeViewModel verifyDealCodeViewModel;
    private String dealCode;
    /**
     * Recorded by the OnAPICreation callback so that onCancel can observe the same live-data key
     * that handleDealCode used.
     */
    private String apiUrl;
    private ViewDataBinding binding;
    /**
     * Verification result passed in through the arguments; onCreateView reads it only when
     * dealCode is non-empty.
     */
    private VerifyDealCode verifyDealCodeObj;
    private SubscriptionInterfaces.OnAPICreation onAPICreation;
    private SubscriptionPlan selectedPlan;

    public PrimeDealBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * Runs from onCreate, before onCreateView reads these fields; with no arguments all three stay
     * null.
     */
    private void getExtraParamsFromBundle() {
        if (getArguments() != null) {
            dealCode = getArguments().getString("DEALCODE");
            verifyDealCodeObj = getArguments().getParcelable("VERIFY_DEAL_CODE_OBJ");
            selectedPlan = getArguments().getParcelable("selectedPlanObj");
        }
    }

    /**
     * Returns "" rather than null, so callers can call equalsIgnoreCase directly; for example, a
     * null feed gives "", which fails the "5000" test and takes the invalid-code branch.
     */
    private static String getStatusCode(VerifyDealCodeFeed verifyDealCodeFeed) {
        String status = "";
        if (verifyDealCodeFeed != null && verifyDealCodeFeed.getData() != null && verifyDealCodeFeed.getData().getStatusCode() != null) {
            status = verifyDealCodeFeed.getData().getStatusCode();
        }
        return status;
    }

    /**
     * Starts verification for the URL and then observes its live data, with this fragment as
     * owner. The observer removes itself on status 667 or 668, so each request is handled once;
     * any other status is ignored and the observer keeps waiting.
     */
    private void handleDealCode(String api_url, String deal_code) {
        verifyDealCodeViewModel.verifyDealCode(api_url, true);
        verifyDealCodeViewModel.getLiveData(api_url).observe(this, new Observer<BaseViewModel.ViewModelDto<VerifyDealCodeFeed>>() {
            @Override
            public void onChanged(BaseViewModel.ViewModelDto<VerifyDealCodeFeed> viewModelDto) {
                // A null result sets variable 84 to 2 and returns without removing the observer,
                // so a later result for the same URL is still handled.
                if (viewModelDto == null) {
                    binding.setVariable(84, 2);
                    binding.executePendingBindings();
                    return;
                }
                switch (viewModelDto.getStatus()) {
                    case 667:
                        // Removed before the data is read, so later emissions for this URL no
                        // longer reach this observer.
                        verifyDealCodeViewModel.getLiveData(api_url).removeObserver(this);
                        if (viewModelDto.getData() == null) {
                            binding.setVariable(84, 2);
                            binding.executePendingBindings();
                            return;
                        }
                        // On status code "5000" the entered code is treated as applied: variable
                        // 221 becomes false, the apply event is tracked with the selected plan,
                        // and the close icon is wired to hand the verified code to the host.
                        if (getStatusCode(viewModelDto.getData()).equalsIgnoreCase("5000")) {
                            binding.setVariable(221, false);
                            VerifyDealCode verifyDealCode = viewModelDto.getData().getData();

                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Plan Page Clicks",
                                    "Deal Code Applied",
                                    MessageUtil.getDealCodeAppliedGAAction(selectedPlan, verifyDealCode),
                                    true,
                                    null);

                            setDealSuccessDialogCloseListener(verifyDealCode);
                        } else {
                            // Any other code, including the "" that getStatusCode returns for
                            // missing data, shows PRIME_DEAL_INVALID and logs the entered code as
                            // failed.
                            binding.setVariable(221, true);
                            binding.setVariable(75, getResources().getString(R.string.PRIME_DEAL_INVALID));
                            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Deal Code Failed"
                                    , deal_code, SubscriptionManager.getUserLoggedInStatus());
                        }
                        // Runs for both branches, so the message and the inner VerifyDealCode are
                        // bound even when the code was rejected.
                        binding.setVariable(230, false);
                        binding.setVariable(48, SubscriptionUtil.getDealAppliedMessage(viewModelDto.getData().getData()));
                        binding.setVariable(299, viewModelDto.getData().getData());
                        binding.executePendingBindings();
                        break;
                    // Status 668 shows the invalid-code message but binds no result data and sends
                    // no analytics.
                    case 668:
                        verifyDealCodeViewModel.getLiveData(api_url).removeObserver(this);
                        binding.setVariable(221, true);
                        binding.setVariable(75, getResources().getString(R.string.PRIME_DEAL_INVALID));
                        binding.setVariable(230, false);
                        binding.executePendingBindings();
                        break;
                }
            }
        });
    }

    /**
     * The close icon dismisses the sheet first and notifies the host only for a non-null code.
     * onCreateView passes null for an already applied code, so closing in that case only
     * dismisses.
     */
    private void setDealSuccessDialogCloseListener(VerifyDealCode verifyDealCode) {
        ((FragmentDialogPrimeDealBinding) binding).dealAppliedContainer.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != verifyDealCode) {
                    onDialogClosed.onDealCodeSuccess(verifyDealCode);
                }
            }
        });
    }

    /**
     * Reads the offers cached in preferences and binds them to variable 59. Discounts come first,
     * with more-offers appended. For example, [A] and [B] give [A, B]; an empty discounts list
     * with [B] gives [B]; if both are empty or null, nothing is bound.
     */
    private void setDynamicOffers() {
        SubscriptionOffersFeed subscriptionOffersFeed = SubscriptionManager.getSubscriptionOffersDataFromPref(getContext().getApplicationContext());
        if (subscriptionOffersFeed != null && subscriptionOffersFeed.getUserProfileDto() != null) {
            ArrayList<SubscriptionDiscounts> discounts = subscriptionOffersFeed.getUserProfileDto().getDiscounts();
            ArrayList<SubscriptionDiscounts> moreOffers = subscriptionOffersFeed.getUserProfileDto().getMoreOffers();
            if (discounts != null && discounts.size() > 0) {
                if (moreOffers != null) {
                    discounts.addAll(moreOffers);
                }
                binding.setVariable(59, discounts);
            } else if (moreOffers != null && moreOffers.size() > 0) {
                binding.setVariable(59, moreOffers);
            }
        }
    }

    /**
     * The layout calls this callback once it has built the verification URL. onSuccess stores the
     * URL for onCancel and then verifies; onFail does nothing.
     */
    private void setOnAPICreation() {
        onAPICreation = new SubscriptionInterfaces.OnAPICreation() {
            @Override
            public void onSuccess(String url, String dealCodeStr) {
                apiUrl = url;
                handleDealCode(url, dealCodeStr);
            }

            @Override
            public void onFail() {
            }

        };
        binding.setVariable(161, onAPICreation);
    }

    /**
     * Observes with the activity as owner, so the observer outlives this dismissed fragment.
     * LiveData delivers its latest value to a new observer, so a result that already arrived is
     * forwarded as well. The block is skipped when onDialogClosed is null, which is the case if
     * onCreateView never ran.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onDialogClosed != null) {
            verifyDealCodeViewModel.getLiveData(apiUrl).observe(getActivity(), new Observer<BaseViewModel.ViewModelDto<VerifyDealCodeFeed>>() {
                @Override
                public void onChanged(BaseViewModel.ViewModelDto<VerifyDealCodeFeed> viewModelDto) {
                    if (viewModelDto == null) {
                        return;
                    }
                    switch (viewModelDto.getStatus()) {
                        case 667:
                            verifyDealCodeViewModel.getLiveData(apiUrl).removeObserver(this);
                            // Forwards only when both the feed and its inner data exist. Unlike
                            // handleDealCode, this path does not check the "5000" status code
                            // before reporting success.
                            if (viewModelDto.getData() != null && viewModelDto.getData().getData() != null) {
                                onDialogClosed.onDealCodeSuccess(viewModelDto.getData().getData());
                            }
                            break;
                        case 668:
                            verifyDealCodeViewModel.getLiveData(apiUrl).removeObserver(this);
                            onDialogClosed.onDealCodeFailure();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtraParamsFromBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        verifyDealCodeViewModel = ViewModelProviders.of(this).get(VerifyDealCodeViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_prime_deal, container, false);
        binding.setVariable(268, new SubscriptionClickListener());
        binding.setVariable(50, getDialog());
        // Defaults for variables 221, 75 and 230; the branches below override them for a
        // pre-verified code.
        binding.setVariable(221, true);
        binding.setVariable(75, null);
        binding.setVariable(230, false);
        onDialogClosed = (SubscriptionInterfaces.OnDealCodeDialogClosed) getActivity();
        binding.setVariable(49, onDialogClosed);

        // A code in the arguments means verification already happened elsewhere. A "5000" result
        // shows the applied view, with a close icon that passes no code. Any other result shows
        // the entry state with offers.
        if (!TextUtils.isEmpty(dealCode)) {
            if (verifyDealCodeObj.getStatusCode().equalsIgnoreCase("5000")) {
                binding.setVariable(221, false);
                setDealSuccessDialogCloseListener(null);
            } else {
                binding.setVariable(221, true);
                binding.setVariable(75, null);
                setDynamicOffers();
            }
            binding.setVariable(230, false);
            binding.setVariable(48, SubscriptionUtil.getDealAppliedMessage(verifyDealCodeObj));
            binding.setVariable(299, verifyDealCodeObj);
        } else {
            // With no code passed in, the sheet waits for user entry: the verification callback is
            // bound and offers are shown.
            setOnAPICreation();
            setDynamicOffers();
        }
        // Flushes every variable set above before the view is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.findViewById(R.id.design_bottom_sheet);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
