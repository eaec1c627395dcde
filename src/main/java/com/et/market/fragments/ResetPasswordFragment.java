/*
 * Runs the last step of a forgotten-password flow inside LoginActivity. The user enters an emailed
 * OTP and a new password twice. Input is checked locally, then sent with the account id to
 * TILSDKSSOManager. Success returns to the login fragment, and each outcome is logged under the
 * analytics action name from the arguments plus "Success", "Unsuccess" or "Not Available". Click
 * handlers and callbacks use mActivity, which is set in onActivityCreated, and the account id,
 * login source and action name, which are read from the arguments in onCreateView.
 */
package com.et.market.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

public class ResetPasswordFragment extends BaseFragmentETMarket implements View.OnClickListener {

    private View view;
    /**
     * Account id from the "user" argument; it is passed unchanged to both the OTP resend and the
     * verify calls.
     */
    private String mUser;


    private TextView reset_skip;
    private ETInputView reset_pwd_input, reset_confirm_pwd_input;
    private ETInputView input_otp;
    private ProgressButtonWithoutCard btnResetPwdSubmit;
    private TextView mStrongPwdTerms;
    private TextView resend_otp_text;
    /**
     * Values copied from the inputs at submit time; fields rather than locals, so they keep the
     * last attempt.
     */
    String email, pwd, confirmPwd, otp;
    /**
     * Last snackbar text shown; every path overwrites it just before display.
     */
    private String message;
    private LoginActivity mActivity;

    private String loginSource, analyticsAction;

    /**
     * The false second argument is passed on unchanged to LoginActivity, and the first tells it
     * whether a wrong password caused the switch.
     */
    private void changeToLoginFragment(boolean isIncorrectPwd) {
        mActivity.changeToLoginFragment(isIncorrectPwd, false);
    }

    /**
     * Checks run in order, and at most one error is reported per tap. A missing OTP is flagged on
     * the OTP field first. Then an invalid password is flagged on the password field, before any
     * mismatch. Only a valid password equal to its confirmation reaches the SSO call. Example: a
     * valid password whose confirmation differs by one character fails the equality test. It then
     * passes the validity check and shows the mismatch error on the confirm field.
     */
    private void getNVerifyResetPwdValues() {

        email = mUser;
        otp = input_otp.getText();
        pwd = reset_pwd_input.getText();
        confirmPwd = reset_confirm_pwd_input.getText();
        if (Utils.isNotNull(otp)) {
            if (pwd.equals(confirmPwd) && Utils.isvalidText(pwd, "Invalid password")) {
                verifyNresetPasswordFromTILSDK(email, otp, pwd, confirmPwd);
            } else {
                if (!Utils.isvalidText(pwd, "Invalid password")) {
                    message = getString(R.string.pwd_not_entered_msg);
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).showMessageSnackbar(message);
                    }
                    reset_pwd_input.showError(getString(R.string.pwd_enter));
                } else if (!pwd.equals(confirmPwd)) {
                    message = getString(R.string.confirm_pwd_diff);
                    if (mContext instanceof BaseActivity) {
                        ((BaseActivity) mContext).showMessageSnackbar(message);
                    }
                    reset_confirm_pwd_input.showError(getString(R.string.same_pwd_msg));
                }
            }
        } else {
            input_otp.showError(getString(R.string.invalid_otp_msg));
        }
    }

    private void initView(View view) {
        reset_skip = (TextView) view.findViewById(R.id.reset_skip);
        reset_skip.setOnClickListener(this);
        reset_pwd_input = (ETInputView) view.findViewById(R.id.input_pwd);
        reset_confirm_pwd_input = (ETInputView) view.findViewById(R.id.input_confirm_pwd);
        input_otp = (ETInputView) view.findViewById(R.id.input_otp);
        // Forces the numeric keyboard for the OTP field.
        input_otp.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mStrongPwdTerms = (TextView) view.findViewById(R.id.tv_resetpwd_terms);
        mStrongPwdTerms.setOnClickListener(this);
        // Shows the pre text in grey and the post text in the link color, hinting that the line
        // opens the password-format dialog.
        setChangedText(mStrongPwdTerms, mContext.getString(R.string.strong_pwd_term_pre), mContext.getString(R.string.strong_pwd_term_post));
        btnResetPwdSubmit = (ProgressButtonWithoutCard) view.findViewById(R.id.reset_pwd_submit);
        btnResetPwdSubmit.setOnClickListener(this);
        resend_otp_text = (TextView) view.findViewById(R.id.resend_otp_text);
        setResendText();
        resend_otp_text.setOnClickListener(this);

        Utils.setFonts(getActivity(), btnResetPwdSubmit);
    }

    /**
     * Asks the SSO manager to send a new OTP. The success snackbar shows a fixed message, while
     * the failure message is mapped from the SDK's error text. An exception thrown synchronously
     * by the call only shows the generic SSO error.
     */
    private void resendForgotPasswordOTPOverMail(String mUser) {
        try {
            TILSDKSSOManager.getInstance().reSendOTPForForgotPwd(mUser,
                    new TILSDKSSOManager.OnSSOProcessed() {
                        @Override
                        public void onSSOSuccess(User user) {
                            mActivity.hideSoftKeyBoard();
                            message = getString(R.string.otp_sent_msg);
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showMessageSnackbar(message);

                            }
                        }

                        @Override
                        public void onSSOFailure(SSOResponse ssoResponse) {
                            message = TILSDKSSOManager.getInstance().getErrorMessage(ssoResponse.getErrorMsg());
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showMessageSnackbar(message);
                            }
                        }
                    });
        } catch (Exception e) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.sso_error_msg));

            }
        }
    }

    /**
     * Joins the two strings with one space and colors each part separately. Example: lengths 3 and
     * 6 give a 10-character text with spans 0 to 3 and 4 to 10; the space at index 3 keeps the
     * default color.
     */
    private void setChangedText(TextView textView, String firstString, String secondString) {
        String thirdString = firstString + " " + secondString;
        Spannable spannable = new SpannableString(thirdString);
        ForegroundColorSpan abcColoredText = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sso_text_grey));
        spannable.setSpan(abcColoredText, 0, firstString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan xyzColoredText = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_signup_text_color));
        spannable.setSpan(xyzColoredText, firstString.length() + 1, firstString.length() + 1 + secondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Three parts joined by single spaces: the outer parts are grey and the middle one uses the
     * link color. Example: part lengths 1, 2 and 1 give "x yy z" with spans 0 to 1, 2 to 4 and 5
     * to 6.
     */
    private void setResendText() {
        String firstString = mContext.getString(R.string.resend_pre_text);
        String secondString = mContext.getString(R.string.resend_middle_text);
        String post_text = mContext.getString(R.string.resend_post_text);
        String thirdString = firstString + " " + secondString + " " + post_text;
        Spannable spannable = new SpannableString(thirdString);
        ForegroundColorSpan abcColoredText = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sendotp_medium_grey));
        spannable.setSpan(abcColoredText, 0, firstString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan xyzColoredText = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_signup_text_color));
        spannable.setSpan(xyzColoredText, firstString.length() + 1, firstString.length() + 1 + secondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan postColoredText = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sendotp_medium_grey));
        spannable.setSpan(postColoredText, firstString.length() + 1 + secondString.length() + 1, firstString.length() + 1 + secondString.length() + 1 + post_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resend_otp_text.setText(spannable);
    }

    /**
     * Opens the password-format popup; only its close button dismisses it from this code.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.popup_pwd_format);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.popup_btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the dialog window's default background, so only the popup layout's own
            // drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast means this fragment must be hosted by LoginActivity; mActivity stays null until
        // this runs.
        mActivity = (LoginActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes the host activity's window, so the layout resizes above the keyboard for this
        // screen and anything later shown in that window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each of the three keys is read and converted to a string whenever arguments exist.
            mUser = bundle.get("user").toString();
            loginSource = bundle.get("loginSource").toString();
            analyticsAction = bundle.get("analyticsAction").toString();
        }
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_skip:
                // Skip closes the whole login activity, not just this screen.
                mActivity.finish();
                break;
            case R.id.reset_pwd_submit:
                getNVerifyResetPwdValues();
                break;
            case R.id.tv_resetpwd_terms:
                showDialog();
                break;
            case R.id.resend_otp_text:
                resendForgotPasswordOTPOverMail(mUser);
                break;
        }
    }


    /**
     * Puts the submit button in its loading state until one outcome arrives. Every path stops
     * loading: success, failure, and an exception thrown synchronously by the SSO call. On
     * success, the keyboard is hidden, the screen returns to the login fragment, and a snackbar
     * confirms the reset.
     */
    private void verifyNresetPasswordFromTILSDK(String mUser, String otp, String pwd, String confirmPwd) {
        try {
            btnResetPwdSubmit.startLoading();
            TILSDKSSOManager.getInstance().verifyForgotPWDUserUsingOTPOverEmail(mUser, otp, pwd, confirmPwd,
                    new TILSDKSSOManager.OnSSOProcessed() {
                        @Override
                        public void onSSOSuccess(User user) {
                            btnResetPwdSubmit.stopLoading();
                            mActivity.hideSoftKeyBoard();
                            message = getString(R.string.after_authenticated_forgot_pwd_msg);
                            changeToLoginFragment(false);
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showMessageSnackbar(message);
                            }
                            // Event label is the argument's action name plus "Success", under
                            // category "Signin" with the login source.
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success", loginSource, null);
                        }

                        @Override
                        public void onSSOFailure(SSOResponse ssoResponse) {
                            btnResetPwdSubmit.stopLoading();
                            message = TILSDKSSOManager.getInstance().getErrorMessage(ssoResponse.getErrorMsg());
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showMessageSnackbar(message);
                            }
                            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Unsuccess", loginSource, null);

                        }
                    });
        } catch (Exception e) {
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Not Available", loginSource, null);
            btnResetPwdSubmit.stopLoading();
            message = getString(R.string.sso_error_msg);
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showMessageSnackbar(message);
            }
        }
    }

}
