package com.et.market.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.et.market.R;
import com.et.market.fragments.ForgotPasswordFragment;
import com.et.market.fragments.LoginFragmentNew;
import com.et.market.fragments.ResetPasswordFragment;
import com.et.market.fragments.RestorePurchaseLoginFragment;

/**
 * The sign-in screen. It shows the login form (or, in the prime restore-purchase flow, the restore
 * screen first) and switches between login, sign-up, forgot-password and reset-password. A
 * successful login ends it with RESULT_OK and the extras it was started with, so the prime checkout
 * or the screen that asked for the login continues from there.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsFragment();
        // Only on a fresh start. After re-creation the fragment manager restores the shown
        // fragment, and adding one here would stack a second.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("SUBS_IS_RESTORE_FLOW", false)) {
                RestorePurchaseLoginFragment fragment = new RestorePurchaseLoginFragment();
                Bundle args = new Bundle();
                // Null when the caller sent no error code.
                args.putString("error_code_login", getIntent().getStringExtra("error_code_login"));
                fragment.setArguments(args);
                changeFragment(fragment, null, true);
            } else {
                changeToLoginFragment(false, true);
            }
        }
    }

    /**
     * Shows the login form. isIncorrectPwd tells it that it follows a failed password reset;
     * clearBackStack makes it the first screen of the stack.
     */
    public void changeToLoginFragment(boolean isIncorrectPwd, boolean clearBackStack) {
        LoginFragmentNew fragment = new LoginFragmentNew();
        Bundle args = new Bundle();
        args.putBoolean("isIncorrectPwd", isIncorrectPwd);
        fragment.setArguments(args);
        changeFragment(fragment, null, clearBackStack);
    }

    /**
     * The first commit holds no sign-up screen (only the OTP check that follows one), so the user is
     * told to sign up on the web and stays on the login form.
     */
    public void changeToSignUpFragment(boolean isCallFromPortfolio) {
        showMessageSnackbar(getString(R.string.sign_up_on_web));
    }

    public void changeToForgotPasswordFragment(String analyticsAction) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        // Null when the starting intent has no "login_page_click_source".
        args.putString("loginSource", getIntent().getStringExtra("login_page_click_source"));
        args.putString("analyticsAction", analyticsAction);
        fragment.setArguments(args);
        changeFragment(fragment, null, false);
    }

    public void changeToResetPwdFragment(String emailId, String loginSource) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString("user", emailId);
        // String.valueOf turns a null source into the text "null", not into null.
        args.putString("loginSource", String.valueOf(loginSource));
        args.putString("analyticsAction", "Reset Password");
        fragment.setArguments(args);
        changeFragment(fragment, null, false);
    }

    /** The user is signed in: the caller gets RESULT_OK with the extras it sent. */
    public void onLoginSuccess(Context context) {
        hideSoftKeyBoard();
        updateLoginInfo();
        Intent data = new Intent();
        // getExtras() is null when the intent was started without extras; the result then carries
        // none.
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** Blocks touches on the form while a sign-in request runs. */
    public void disableView() {
        // When content_frame is not found, only the progress bar shows.
        View content = findViewById(R.id.content_frame);
        if (content != null) {
            content.setEnabled(false);
            content.setAlpha(0.5f);
        }
        showProgressBar();
    }

    public void enableView() {
        View content = findViewById(R.id.content_frame);
        if (content != null) {
            content.setEnabled(true);
            content.setAlpha(1f);
        }
        hideProgressBar();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // With more than one back-stack entry, back goes one screen back. Otherwise the login form
        // handles back itself, and any other screen closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else if (fragment instanceof LoginFragmentNew) {
            ((LoginFragmentNew) fragment).onBackPressed();
        } else {
            finish();
        }
    }
}
