/*
 * Handles the OTP step of sign-up. It reads the user id, message and portfolio flag from the
 * arguments, inflates the OTP layout and wires the submit, skip and resend controls to one click
 * handler. Submitting sends the entered code with the user id to the TILSDKSSOManager singleton,
 * and resending asks it for a new code. Each outcome is shown in a snackbar when the host is a
 * BaseActivity. A successful verification hands control to the LoginActivity captured in
 * onActivityCreated, which is also finished on skip.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.sso.SSOResponse;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.sso.views.ETInputView;
import com.et.market.sso.views.ProgressButtonWithoutCard;
import com.et.market.util.Utils;

/**
 * Class used to represent the ET SignUp OTP verification
 */
public class OTPVerifyFragment extends BaseFragmentETMarket implements  View.OnClickListener {

    private View view;
    private ProgressButtonWithoutCard otp_codeInput_submitButton;
    private ETInputView otp_inputCode;
    private boolean isCallFromPortfolio;
    private TextView resend_otp_text, otp_verify_skip;
    private LoginActivity mActivity;
    private String userid, verificationMsg;

    /*Default constructor*/
    public OTPVerifyFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments, userid stays null and is passed that way to both SSO calls.
        if (getArguments() != null) {
            userid = getArguments().getString("user");
            verificationMsg = getArguments().getString("verification_msg");
            isCallFromPortfolio = getArguments().getBoolean("IS_LOGIN_CALL_FROM_PORTFOLIO");
        }
        // The layout must be inflated before initView, which finds every control inside this view.
        view = inflater.inflate(R.layout.fragment_otpverify, container, false);
        initView();
        return view;
    }

    /*Method used to initialize views*/
    private void initView() {
        otp_inputCode = (ETInputView) view.findViewById(R.id.otp_inputCode);
        // Restricts the keyboard to digits for the code.
        otp_inputCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        otp_codeInput_submitButton = (ProgressButtonWithoutCard) view.findViewById(R.id.otp_codeInput_submitButton);
        otp_codeInput_submitButton.setOnClickListener(this);

        otp_verify_skip = (TextView) view.findViewById(R.id.otp_verify_skip);
        otp_verify_skip.setOnClickListener(this);

        resend_otp_text = (TextView) view.findViewById(R.id.resend_otp_text);
        setResendText();
        resend_otp_text.setOnClickListener(this);
    }


    /*Resend the OTP*/
    private void resendOTP() {
        // pwd is never reassigned, so the resend call always gets the user id and an empty
        // password.
        String emailId = "", pwd = "";
        try {
            emailId = userid;
            TILSDKSSOManager ssoManager = TILSDKSSOManager.getInstance();
            // Both callbacks store their message in verificationMsg before showing it, so the
            // field holds the latest outcome.
            ssoManager.reSendOTPForUserSignUpVerification(emailId, pwd, new TILSDKSSOManager.OnSSOProcessed() {
                @Override
                public void onSSOFailure(SSOResponse response) {
                    verificationMsg = TILSDKSSOManager.getInstance().getErrorMessage(response.getErrorMsg());
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity)mContext).showMessageSnackbar(verificationMsg);
                    }
                }

                @Override
                public void onSSOSuccess(User user) {
                    verificationMsg = getString(R.string.otp_sent_msg);
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity)mContext).showMessageSnackbar(verificationMsg);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is reported with the generic SSO
            // error text instead of propagating.
            verificationMsg = getString(R.string.sso_error_msg);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity)mContext).showMessageSnackbar(verificationMsg);
            }
        }
    }

    /**
     * Joins three strings with single spaces and colours each part separately; the offsets skip
     * each space. For example, parts of lengths 6, 3 and 4 give spans 0–6, 7–10 and 11–15.
     */
    private void setResendText() {
        String textToBeAdded1 = mContext.getString(R.string.resend_pre_text);
        String textToBeAdded2 = mContext.getString(R.string.resend_middle_text);
        String textToBeAdded3 = mContext.getString(R.string.resend_post_text);
        String msg = textToBeAdded1 + " " + textToBeAdded2 + " " + textToBeAdded3;
        SpannableString ss = new SpannableString(msg);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sendotp_medium_grey));
        ss.setSpan(fcs, 0, textToBeAdded1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fcs = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_signup_text_color));
        int start = textToBeAdded1.length() + 1;
        int end = start + textToBeAdded2.length();
        ss.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fcs = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sendotp_medium_grey));
        start = end + 1;
        end = start + textToBeAdded3.length();
        ss.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resend_otp_text.setText(ss);
    }

    private void verifyOTP() {
        String otpEntered = otp_inputCode.getText().toString();
        String emailId = "";
        try {
            emailId = userid;
            // Utils.isNotNull gates the request; when it fails, an inline error is shown and no
            // SSO call is made.
            if (Utils.isNotNull(otpEntered)) {
                otp_codeInput_submitButton.startLoading();
                TILSDKSSOManager ssoManager = TILSDKSSOManager.getInstance();
                ssoManager.verifySignUpUserUsingOTP(emailId, "", otpEntered, new TILSDKSSOManager.OnSSOProcessed() {
                    @Override
                    public void onSSOFailure(SSOResponse response) {
                        // The loader is stopped only on failure; on success it stays running while
                        // login proceeds.
                        otp_codeInput_submitButton.stopLoading();
                        if (mContext instanceof BaseActivity) {
                            verificationMsg = TILSDKSSOManager.getInstance().getErrorMessage(response.getErrorMsg());
                            ((BaseActivity) mContext).showMessageSnackbar(verificationMsg);
                        }
                    }

                    @Override
                    public void onSSOSuccess(User user) {
                        /*Start progrss after user save*/
                        otp_codeInput_submitButton.startLoading();
                        if (mContext instanceof BaseActivity) {
                            verificationMsg = getString(R.string.after_authenticated_signup_msg);
                            ((BaseActivity)mContext).showMessageSnackbar(verificationMsg);

                        }
                        // mActivity is set in onActivityCreated, so this path needs that call to
                        // have happened first.
                        mActivity.onLoginSuccess(mContext);
                    }
                });
            } else {
                otp_inputCode.showError(getString(R.string.invalid_otp_msg));
            }
        } catch (Exception e) {
            otp_codeInput_submitButton.stopLoading();
            verificationMsg = getString(R.string.sso_error_msg);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity)mContext).showMessageSnackbar(verificationMsg);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires a LoginActivity host; the skip action and OTP success both depend on
        // this reference.
        mActivity = (LoginActivity)getActivity();
    }

    @Override
    public void onClick(View v) {
        // One handler serves all three controls and routes by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.otp_codeInput_submitButton:
                verifyOTP();
                break;
            case R.id.otp_verify_skip:
                mActivity.finish();
                break;
            case R.id.resend_otp_text:
                resendOTP();
                break;
            default:
                break;
        }
    }
}
