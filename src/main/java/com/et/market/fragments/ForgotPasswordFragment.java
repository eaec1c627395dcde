/*
 * Lets a user request a password reset by email. Submitting validates the address, puts the submit
 * button into a loading state and asks the SSO manager to send a reset code. On success it shows a
 * snackbar and asks the hosting LoginActivity to switch to the reset-password screen with the
 * email and login source; on failure or an exception it shows an error snackbar instead. Every
 * outcome is tracked as an analytics event whose name is analyticsAction plus a suffix. The skip
 * link closes the hosting activity.
 */
package com.et.market.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.sso.SSOResponse;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.sso.views.ETInputView;
import com.et.market.sso.views.ProgressButtonWithoutCard;
import com.et.market.util.Utils;

public class ForgotPasswordFragment extends BaseFragmentETMarket implements View.OnClickListener {

    private View view;
    /**
     * Assigned in onActivityCreated by casting the host activity, so the host must be a
     * LoginActivity. Clicks and SSO callbacks use it, and they need that step to have run first.
     */
    private LoginActivity mActivity;
    private TextView forgot_pwd_skip;
    private ETInputView etInputViewEmail;
    private ProgressButtonWithoutCard btnSignupSubmit;
    private String loginSource;
    private String analyticsAction;
    private String message;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = ((LoginActivity)getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Without arguments, loginSource and analyticsAction stay null. String concatenation then
        // yields event actions such as "nullSuccess".
        if(getArguments() != null){
            loginSource = getArguments().getString("loginSource");
            analyticsAction = getArguments().getString("analyticsAction");
        }
        initView(view);
        return view;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity)mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity)mContext).setActionBarBackButtonVisibility(true);
    }

    private void initView(View view) {
       forgot_pwd_skip = view.findViewById(R.id.forgot_pwd_skip);
        forgot_pwd_skip.setOnClickListener(this);

       etInputViewEmail = view.findViewById(R.id.input_email);

       btnSignupSubmit = view.findViewById(R.id.tv_submit);
        btnSignupSubmit.setOnClickListener(this);
        Utils.setFonts(getActivity(), btnSignupSubmit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgot_pwd_skip:
                mActivity.finish();
                break;

            case R.id.tv_submit:
                String emailId = etInputViewEmail.getText();
                // Only an address that passes validation is sent; otherwise assertValidemailField
                // has already shown the error.
                if (assertValidemailField(emailId)) {
                    forgotPassword(emailId);
                }
                break;
        }
    }
    /**
     * Returns false exactly when Utils.eMailValidation rejects the value. In that case it shows an
     * error under the email field and, when the context is a BaseActivity, a snackbar.
     */
    private boolean assertValidemailField(String value) {
        boolean breturn = true;
        if (!Utils.eMailValidation(value)) {
            breturn = false;
        }

        if (!breturn) {
            if (!Utils.eMailValidation(value)) {
                etInputViewEmail.showError(getString(R.string.invalid_email));
                if (mContext instanceof BaseActivity)
                    ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.enter_valid_email));
            }
        }
        return breturn;
    }
    private void changeToResetPwdFragment(String emailId, String loginSource) {
       mActivity.changeToResetPwdFragment(emailId, loginSource);
    }

    private void forgotPassword(final String emailId) {
        try {
            // The button enters its loading state before the call. The failure, success and
            // exception paths each stop it again.
            btnSignupSubmit.startLoading();
            TILSDKSSOManager.getInstance().forgotPassword(emailId, new TILSDKSSOManager.OnSSOProcessed() {
                @Override
                public void onSSOFailure(SSOResponse error) {
                    btnSignupSubmit.stopLoading();
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Unsuccess",loginSource,null);
                    // The text shown to the user is mapped from the SDK's error text by the SSO
                    // manager.
                    message = TILSDKSSOManager.getInstance().getErrorMessage(error.getErrorMsg());
                    if (mContext instanceof BaseActivity)
                        ((BaseActivity) mContext).showMessageSnackbar(message);
                }

                @Override
                public void onSSOSuccess(User user) {
                    btnSignupSubmit.stopLoading();
                    mActivity.hideSoftKeyBoard();
                    AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success",loginSource,null);
                    // A null context means the fragment is no longer attached. Returning here
                    // skips getString, which needs an attached fragment. Loading has already
                    // stopped and the keyboard is already hidden by this point.
                    if (getContext() == null)
                        return;
                    String message = getString(R.string.forgot_pwd_otp_sent_msg);
                    if (mContext instanceof BaseActivity)
                        ((BaseActivity) mContext).showMessageSnackbar(message);
                    changeToResetPwdFragment(emailId, loginSource);
                }
            });
        } catch (Exception e) {
            // Reached only when the forgotPassword call itself throws. It is tracked with the "Not
            // Available" suffix and shows the generic SSO error text.
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Not Available",loginSource,null);
            btnSignupSubmit.stopLoading();
            message = getString(R.string.sso_error_msg);
            if (mContext instanceof BaseActivity)
                ((BaseActivity) mContext).showMessageSnackbar(message);
        }
    }

}
