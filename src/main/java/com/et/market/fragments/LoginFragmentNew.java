/*
 * Builds the sign-in screen inside a LoginActivity host. It inflates the layout, reads launch
 * extras from the host's Intent, styles the text, and attaches click, keyboard and error-clearing
 * listeners. Two view groups take turns on screen: one holds the social-login choices and the
 * other holds the email/password form. The email, Facebook and Google paths each follow the same
 * steps: disable the host views, use a progress dialog, and call a TILSDKSSOManager method with an
 * OnSSOProcessed callback. On success they store the email and call the host's onLoginSuccess; on
 * failure or a thrown exception they dismiss the dialog, re-enable the views and show a snackbar.
 * Analytics result events reuse analyticsAction, which the click that started the flow sets.
 */
package com.et.market.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.sso.SSOResponse;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.util.CustomTypefaceSpan;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * This screen is from where user can create a new account, and if user has already created it, then user can login. SSO related functionalities, fetching
 * user details and session copying, is done in this class
 */

public class LoginFragmentNew extends BaseFragmentETMarket implements
        View.OnClickListener, BackFragment {

	/**
	 * Host activity, assigned in onActivityCreated only when the host is a LoginActivity. The
	 * login callbacks, the skip, sign-up and forgot-password clicks, and disableView/enableView
	 * all go through it.
	 */
	private LoginActivity mActivity;
	/**
	 * User can create new account
	 */
	private TextView tv_signup;
	private TextView tv_login_skip;
	/**
	 * Forgot Password option
	 */
	private TextView tv_ForgotPwd;
	/**
	 * Read from the host Intent in initView and passed to the sign-up screen; it stays false when
	 * the extra is absent.
	 */
	private boolean isCallFromPortfolio = false;
	/**
	 * Root view inflated in onCreateView. initView, setTitleMessage and setDefaultTextInTitle find
	 * their children through it, so they only work after inflation.
	 */
	private View view;

	/** Login Facebook button */
	private TextView progressButtonFB;
	/** Login Google plus button */
	private TextView progressButtonGPlus;

	/** Login Indiatimes button */
	TextView mLoginButton;

	/**
	 * Replaced with a new instance on every login attempt by setProgressDialog or
	 * showProgressDialog. dismissProgressDialog acts only on the most recent instance.
	 */
	ProgressDialog pdLogin;
	/** PasswordEditText User's password */
	TextInputEditText mEIVPasword;
	TextInputLayout tilPassword;
	/**
	 * Holds the social-login choices; onClick shows it and signInGroup in opposite states, so only
	 * one of the two forms is visible.
	 */
	private Group loginGroup;
	private TextView backBtn;
	private TextInputEditText inputViewEmail;
	private TextView tvContinueWithEmail;
	private Group signInGroup;
	private TextInputLayout tilEmailInput;
	private TextView sign_in_txt;
	/**
	 * Launch-source extra from the host Intent. It hides the skip button for "FROM_PRIME", hides
	 * the action bar for "LABEL_ONBOARDING", and is the label of every sign-in analytics event. It
	 * becomes null when the extra is missing, which is why each comparison calls equals on the
	 * literal.
	 */
	private String loginSource = "";
	/**
	 * Prefix set by onClick before a login starts; result events append to it, so a Continue click
	 * followed by success logs "Clicks ContinueSuccess". If a login starts from the keyboard with
	 * no earlier click, string concatenation yields "nullSuccess".
	 */
	private String analyticsAction;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.view_login, container, false);
		// Views are looked up and listeners attached only when the fragment was created with
		// arguments; otherwise the inflated layout is returned with every view field still null.
		if (getArguments() != null) {
			initView();
		}

		return view;
	}

	/**
	 * Initialization of View
	 */
	private void initView() {

		TILSDKSSOManager.getInstance().updateSSOErrorCode();

		// get Intent, if call from portfolio login click
		Intent intent = getActivity().getIntent();
		// These extras come from the host activity's launch Intent, not from the fragment
		// arguments; setTitleMessage reads the same Intent for the title.
		if (intent != null) {
			isCallFromPortfolio = intent.getBooleanExtra("IS_LOGIN_CALL_FROM_PORTFOLIO", false);
			loginSource = intent.getStringExtra("login_page_click_source");

		}
		setGAandScreenName("loginpage");

		// Login Screen
		tv_ForgotPwd = (TextView) view.findViewById(R.id.tv_forgot_password);
		Utils.setFont(getActivity(), Utils.Fonts.HINDGUNTUR_REGULAR, tv_ForgotPwd);

		setForgotPwdText();
		tv_ForgotPwd.setOnClickListener(this);

		tv_signup = (TextView) view.findViewById(R.id.tv_signup_msg);
		Utils.setFont(getActivity(), Utils.Fonts.HINDGUNTUR_REGULAR, tv_signup);
		setSignUpText();
		tv_signup.setOnClickListener(this);

		tv_login_skip = (TextView) view.findViewById(R.id.login_skip);
		tv_login_skip.setOnClickListener(this);
		Utils.setFont(getActivity(), Utils.Fonts.HINDGUNTUR_REGULAR, tv_login_skip);
		// Launches from the "FROM_PRIME" source get no skip button; onClick makes the same choice
		// again when the back button restores the social-login group.
		if ("FROM_PRIME".equalsIgnoreCase(loginSource)) {
			tv_login_skip.setVisibility(View.GONE);
		} else {
			tv_login_skip.setVisibility(View.VISIBLE);
		}


		inputViewEmail = (TextInputEditText) view.findViewById(R.id.input_email);
		Utils.setFont(getActivity(),Utils.Fonts.HINDGUNTUR_REGULAR, inputViewEmail);
		tilEmailInput = (TextInputLayout)view.findViewById(R.id.til_input_email);

		mEIVPasword = (TextInputEditText) view.findViewById(R.id.input_password);
		Utils.setFont(getActivity(),Utils.Fonts.HINDGUNTUR_REGULAR, mEIVPasword);
		tilPassword = (TextInputLayout)view.findViewById(R.id.til_password);

		progressButtonFB = (TextView) view.findViewById(R.id.button_login_fb);
		progressButtonFB.setOnClickListener(this);

		progressButtonGPlus = (TextView) view.findViewById(R.id.button_login_gplus);
		progressButtonGPlus.setOnClickListener(this);

		mLoginButton = (TextView) view.findViewById(R.id.button_login);
		mLoginButton.setOnClickListener(this);

		// Must run after the two edit texts and their TextInputLayouts are assigned above, because
		// it attaches listeners to all four.
		setListeners();

		setTitleMessage();

		// The groups keep whatever visibility the layout declares until onClick swaps them.
		loginGroup = (Group)view.findViewById(R.id.login_group);
		signInGroup = (Group)view.findViewById(R.id.sign_in_group);
		tvContinueWithEmail = (TextView)view.findViewById(R.id.tvContinueWithEmail);
		tvContinueWithEmail.setOnClickListener(this);

		backBtn = (TextView)view.findViewById(R.id.back_btn);
		Utils.setFont(getActivity(),Utils.Fonts.HINDGUNTUR_REGULAR, backBtn);

		sign_in_txt = (TextView)view.findViewById(R.id.sign_in_txt);
		backBtn.setOnClickListener(this);

	}

	/**
	 * On the email field, the keyboard Send action only validates the address and shows any error;
	 * it does not start a login. On the password field, Send starts the email/password login with
	 * the current email text when the password passes Utils.isNotNull. Otherwise it sets the
	 * password error and, if the context is a BaseActivity, shows the same text in a snackbar.
	 */
	private void setListeners() {
		inputViewEmail.setFocusableInTouchMode(true);
		inputViewEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean isActionDone = false;

				if (actionId == EditorInfo.IME_ACTION_SEND) {
					closeKeyboard(getContext());

					String emailId = inputViewEmail.getText().toString();

					assertValidLoginFields(emailId);

					isActionDone = true;
				}
				return isActionDone;
			}
		});

		setTextWatcherForErrorHandling(tilEmailInput);

		mEIVPasword.setFocusableInTouchMode(true);
		mEIVPasword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean isActionDone = false;

				if (actionId == EditorInfo.IME_ACTION_SEND) {
					closeKeyboard(getContext());
					if (Utils.isNotNull(mEIVPasword.getText().toString())) {

						loginWithIndiatimesNTILSDK(inputViewEmail.getText().toString(), mEIVPasword.getText().toString());
					} else {
						tilPassword.setError(getString(R.string.enter_password));
						if (mContext instanceof BaseActivity) {
							((BaseActivity) mContext).showMessageSnackbar(getString(R.string.enter_password));

						}
					}
					// Returning true consumes the Send action; any other action ID returns false
					// so the editor applies its default handling.
					isActionDone = true;
				}
				return isActionDone;
			}
		});

		setTextWatcherForErrorHandling(tilPassword);
	}

	/**
	 * Clears the layout's error as soon as its field is edited. All three callbacks reset the
	 * error and disable the error slot, so any keystroke, paste or deletion removes a message set
	 * by validation. getEditText() is dereferenced, so the layout must already contain its edit
	 * text.
	 */
	private void setTextWatcherForErrorHandling(TextInputLayout til) {
		til.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				til.setError(null);
				til.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0){
					til.setError(null);
					til.setErrorEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				til.setError(null);
				til.setErrorEnabled(false);
			}
		});
	}

	/**
	 * Joins two string resources with one space and colours each part separately. Example: with a
	 * 6-character first part and an 8-character second part, the text is 15 characters long. The
	 * grey span covers 0 to 6, the space at index 6 gets no span, and the link colour covers 7 to
	 * 15, end exclusive.
	 */
	private void setForgotPwdText() {
		String textPartOne = mContext.getString(R.string.forgot_pwd_pre_text);
		String textPartTwo = mContext.getString(R.string.forgot_pwd_post_text);
		int textPartOneLength = textPartOne.length();
		int textPartTwoLength = textPartTwo.length();

		String stringToBeAppended = textPartOne+" "+textPartTwo;
		int startIndexForForgotPwd = textPartOneLength+1;
		int endIndexForForgotPwd = startIndexForForgotPwd+textPartTwoLength;

		SpannableString ss = new SpannableString(stringToBeAppended);
		ForegroundColorSpan forgotPwdColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sso_text_grey));
		ForegroundColorSpan forgotPwdAnchorColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_signup_text_color));
		ss.setSpan(forgotPwdColorSpan, 0, textPartOneLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(forgotPwdAnchorColorSpan, startIndexForForgotPwd, endIndexForForgotPwd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_ForgotPwd.setText(ss);
	}

	/**
	 * Same layout as setForgotPwdText for the sign-up prompt. The whole TextView carries the click
	 * listener, not only the coloured second part.
	 */
	private void setSignUpText() {
		String textPartOne = mContext.getString(R.string.signup_pre_text);
		String textPartTwo = mContext.getString(R.string.signup_post_text);
		int textPartOneLength = textPartOne.length();
		int textPartTwoLength = textPartTwo.length();

		String stringToBeAppended = textPartOne+" "+textPartTwo;
		int startIndexForSignUp = textPartOneLength+1;
		int endIndexForSignUp = startIndexForSignUp+textPartTwoLength;

		SpannableString ss = new SpannableString(stringToBeAppended);
		ForegroundColorSpan forgotSignUpColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sso_text_grey));
		ForegroundColorSpan signUpAnchorColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.login_signup_text_color));
		ss.setSpan(forgotSignUpColorSpan, 0, textPartOneLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(signUpAnchorColorSpan, startIndexForSignUp, endIndexForSignUp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_signup.setText(ss);
	}

	/**
	 * A non-empty "LOGIN_MESSAGE" extra replaces the title text as is and forces the view visible.
	 * A missing Intent, or a null or empty extra, falls back to the styled default, which leaves
	 * visibility as it was.
	 */
	private void setTitleMessage() {
		TextView tv = (TextView) view.findViewById(R.id.tv_title_message);
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			String message = intent.getStringExtra("LOGIN_MESSAGE");
			if (!TextUtils.isEmpty(message)) {
				tv.setText(message);
				tv.setVisibility(View.VISIBLE);
			} else {
				setDefaultTextInTitle();
			}
		} else {
			setDefaultTextInTitle();
		}
	}

	/**
	 * "Stay updated with the " is 22 characters long, so the regular span covers 0 to 22. The
	 * semibold span starts at the hard-coded 22 and runs to the new end, so changing the first
	 * phrase means changing that offset too.
	 */
	private void setDefaultTextInTitle() {
		TextView tv = (TextView) view.findViewById(R.id.tv_title_message);
		Typeface typeRegular = Utils.getHindGunturRegular(getContext());
		Typeface typeSemiBold = Utils.getHindGunturSemiBold(getContext());
		SpannableStringBuilder str = new SpannableStringBuilder();
		str.append("Stay updated with the ");
		CustomTypefaceSpan typefaceSpanRegular = new CustomTypefaceSpan("", typeRegular);
		str.setSpan(typefaceSpanRegular, 0,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		str.append("Latest News & Analysis on markets and make smart financial decisions");
		CustomTypefaceSpan typefaceSpanSemiBold = new CustomTypefaceSpan("", typeSemiBold);
		str.setSpan(typefaceSpanSemiBold, 22,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(str);
		tv.requestLayout();
	}

	/** Validation for login view */
	private boolean assertValidLoginFields(String strUserEmailId) {

		// Both Utils checks must pass. On failure, the layout shows the invalid-email string while
		// the snackbar uses the separate enter-valid-email string. loginWithIndiaTimes uses the
		// result; the keyboard Send path ignores it.
		if (Utils.isNotNull(strUserEmailId) && Utils.eMailValidation(strUserEmailId)) {
			return true;

		} else {
			tilEmailInput.setError(getString(R.string.invalid_email));
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).showMessageSnackbar(getString(R.string.enter_valid_email));

			}
			return false;
		}
	}

	/**
	 * on clicking Login Button, authentication
	 */
	private void loginWithIndiaTimes() {


		// closeKeyboard casts the context to Activity, so this must run while the fragment is
		// attached.
		closeKeyboard(getContext());

		// The email is checked before the password, so an empty form reports only the email error.
		String emailId = inputViewEmail.getText().toString();
		/** Login option, check valid details */
		if (assertValidLoginFields(emailId)) {

			if (Utils.isNotNull(mEIVPasword.getText().toString())) {

				loginWithIndiatimesNTILSDK(emailId, mEIVPasword.getText().toString());
			} else {
				tilPassword.setError(getString(R.string.enter_password));
				if (mContext instanceof BaseActivity) {
					((BaseActivity) mContext).showMessageSnackbar(getString(R.string.enter_password));

				}
			}
		}
	}

	/**
	 * on clicking Login with FB, authentication
	 *
	 * @param context
	 */
	private void loginWithFBNTILSDK(Context context) {

		// Views are disabled and a dialog is built, but not shown here, before the SDK call. The
		// dialog is handed to LoginWithFB, and every later dismissal goes through pdLogin.
		disableView();
		setProgressDialog();
		try {
			// If the SDK throws synchronously, the catch reports "Not Available" and shows the
			// Facebook error. The view disabled above is re-enabled on that path and on
			// failure.
			TILSDKSSOManager.getInstance().LoginWithFB(context, pdLogin, new TILSDKSSOManager.OnSSOProcessed() {

				@Override
				public void onSSOSuccess(User user) {
					// Success logs three events (the source channel, the provider, and
					// analyticsAction plus "Success"), stores the email under "userEmailId", then
					// hands control to the host. Views are not re-enabled on this path.
					setGoogleAnalyticsEvent("Signin", "SuccessChannel", loginSource);
					setGoogleAnalyticsEvent("Signin", "Success", "facebook");
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success", loginSource, null);
					Util.writeToPrefrences(LoginFragmentNew.this.mContext, "userEmailId", user.getEmailId());
					// Here onLoginSuccess runs before the dialog is dismissed; the email path
					// dismisses first.
					mActivity.onLoginSuccess(mContext);
					dismissProgressDialog();


				}

				@Override
				public void onSSOFailure(SSOResponse ssoResponse) {
					dismissProgressDialog();
					enableView();
					setGoogleAnalyticsEvent("Signin", "Unsuccess", "facebook");
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Unsuccess", loginSource, null);
					if (mContext instanceof BaseActivity) {
						((BaseActivity) mContext).showMessageSnackbar(TILSDKSSOManager.getInstance().getErrorMessage(ssoResponse.getErrorMsg()));
					}
				}
			});
		} catch (Exception e) {
			AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Not Available", loginSource, null);
			dismissProgressDialog();
			enableView();
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).showMessageSnackbar(getString(R.string.fb_error_msg));
			}
		}
	}

	/**
	 * on clicking Login with GPlus
	 *
	 * @param context
	 */
	public void loginWithGPlusNTILSDK(Context context) {

		// Follows the same steps as loginWithFBNTILSDK, calling LoginWithGPLus and using
		// Google-specific event labels and error string. The dialog is built but not shown here
		// and is handed to the SDK.
		disableView();
		setProgressDialog();
		try {
			TILSDKSSOManager.getInstance().LoginWithGPLus(context, pdLogin, new TILSDKSSOManager.OnSSOProcessed() {

				@Override
				public void onSSOSuccess(User user) {
					setGoogleAnalyticsEvent("Signin", "SuccessChannel", loginSource);
					setGoogleAnalyticsEvent("Signin", "Success", "Googleplus");
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success", loginSource, null);
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success", loginSource, null);
					Util.writeToPrefrences(LoginFragmentNew.this.mContext, "userEmailId", user.getEmailId());
					mActivity.onLoginSuccess(mContext);
					dismissProgressDialog();

				}

				@Override
				public void onSSOFailure(SSOResponse ssoResponse) {
					dismissProgressDialog();
					enableView();
					setGoogleAnalyticsEvent("Signin", "Unsuccess", "Googleplus");
					AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Unsuccess", loginSource, null);
					if (mContext instanceof BaseActivity) {
						((BaseActivity) mContext).showMessageSnackbar(TILSDKSSOManager.getInstance().getErrorMessage(ssoResponse.getErrorMsg()));
					}
				}
			});
		} catch (Exception e) {
			dismissProgressDialog();
			enableView();
			AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Not Available", loginSource, null);
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).showMessageSnackbar(getString(R.string.gplus_error_msg));

			}
		}
	}

	/**
	 * on clicking Login with INDIA TIMES
	 *
	 */
	private void loginWithIndiatimesNTILSDK(String useremail, String userPassword) {
		// Unlike the social paths, this one shows the dialog itself, because no dialog is passed
		// to LoginWithIndiatimes.
		showProgressDialog();
		disableView();
		try {
			TILSDKSSOManager.getInstance().LoginWithIndiatimes(useremail, userPassword,
							new TILSDKSSOManager.OnSSOProcessed() {

								@Override
								public void onSSOSuccess(User user) {
									setGoogleAnalyticsEvent("Signin", "SuccessChannel", loginSource);
									setGoogleAnalyticsEvent("Signin", "Success", "sso");
									AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success", loginSource, null);
									AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Success", loginSource, null);
									// Here the preference is written through mActivity, while the
									// social paths pass mContext.
									Util.writeToPrefrences(mActivity, "userEmailId", user.getEmailId());

									// The dialog is dismissed before onLoginSuccess hands control
									// to the host.
									dismissProgressDialog();

									mActivity.onLoginSuccess(mContext);
								}

								@Override
								public void onSSOFailure(SSOResponse ssoResponse) {
									// Restores the host views so the user can retry; the snackbar
									// text is the SDK error message mapped through
									// getErrorMessage.
									dismissProgressDialog();
									enableView();
									setGoogleAnalyticsEvent("Signin", "Unsuccess", "sso");
									AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Unsuccess", loginSource, null);
									if (mContext instanceof BaseActivity) {
										((BaseActivity) mContext).showMessageSnackbar(TILSDKSSOManager.getInstance().getErrorMessage(ssoResponse.getErrorMsg()));
									}
								}

							});

		} catch (Exception e) {
			AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", analyticsAction + "Not Available", loginSource, null);
			dismissProgressDialog();
			enableView();
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).showMessageSnackbar(getString(R.string.indiatimes_error_msg));

			}
		}
	}

	/**
	 * on clicking Login with GLOBAL USER
	 *
	 */
	private void loginAsGlobalUser() {
		// Copies an existing global session through copyGlobalSession instead of asking for
		// credentials. It disables the host views. Its failure and exception handlers only dismiss
		// the dialog and show a snackbar, and its success handler writes no email preference.
		showProgressDialog();
		disableView();
		try {
			TILSDKSSOManager.getInstance().copyGlobalSession(new TILSDKSSOManager.OnSSOProcessed() {

				@Override
				public void onSSOSuccess(User user) {
					setGoogleAnalyticsEvent("Signin", "SuccessChannel", loginSource);
					setGoogleAnalyticsEvent("Signin", "Success", "til");

					mActivity.onLoginSuccess(mContext);
					dismissProgressDialog();
				}

				@Override
				public void onSSOFailure(SSOResponse ssoResponse) {
					dismissProgressDialog();
					setGoogleAnalyticsEvent("Signin", "Unsuccess", "til");
					if (mContext instanceof BaseActivity) {
						((BaseActivity) mContext).showMessageSnackbar(TILSDKSSOManager.getInstance().getErrorMessage(ssoResponse.getErrorMsg()));
					}
				}
			});
		} catch (Exception e) {
			dismissProgressDialog();
			if (mContext instanceof BaseActivity) {
				((BaseActivity) mContext).showMessageSnackbar(getString(R.string.gplus_error_msg));

			}
		}



	}

	/**
	 * Hides soft keyboard
	 *
	 * @param context
	 */
	public void closeKeyboard(Context context) {
		// Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
		// If the context is not an Activity, the cast throws ClassCastException.
		InputMethodManager inputHandler = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputHandler.hideSoftInputFromWindow(
						((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * Show soft keyboard
	 *
	 * @param context
	 */
	public void openKeyboardExplicitly(Context context) {
		InputMethodManager inputHandler = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the keyboard; when showing it, SHOW_FORCED keeps it up until it is explicitly
		// hidden.
		inputHandler.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * on clicking of signup, ForgotPassword, login options, skip and back button
	 */
	@Override
	public void onClick(View v) {

		// Each branch records its analytics event before acting. The login branches set
		// analyticsAction first, so their result events carry the right prefix. Sign-up, forgot
		// password and skip hand off to the host activity.
		switch (v.getId()) {

			case R.id.tv_signup_msg: // Click to signup
				analyticsAction = "Clicks Signup";
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", "Clicks Signup", loginSource, null);
				mActivity.changeToSignUpFragment(isCallFromPortfolio);
				break;
			case R.id.tv_forgot_password: // Click to forgot password screen
				analyticsAction = "Clicks Forget Password";
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", "Clicks Forget Password", loginSource, null);
				mActivity.changeToForgotPasswordFragment(analyticsAction);
				break;
			case R.id.button_login: // Clicked for Login
				analyticsAction = "Clicks Continue";
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", "Clicks Continue", loginSource, null);
				loginWithIndiaTimes();
				break;
			case R.id.button_login_fb: // Clicked for Login using FB
				analyticsAction = "Clicks Facebook";
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", "Clicks Facebook", loginSource, null);
				loginWithFBNTILSDK(mContext);
				break;
			case R.id.button_login_gplus: // Clicked for Login using GPlus
				analyticsAction = "Clicks Google";
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", "Clicks Google", loginSource, null);
				loginWithGPlusNTILSDK(mContext);
				break;
			case R.id.login_skip:
				analyticsAction = "Clicks Sign in later";
				AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Signin", "Clicks Sign in later", loginSource, null);
				mActivity.finish();
				break;
			case R.id.tvContinueWithEmail:
				// Switches to the email form by hiding the social group and the skip button and
				// showing the email/password group.
				loginGroup.setVisibility(View.GONE);
				tv_login_skip.setVisibility(View.GONE);

				signInGroup.setVisibility(View.VISIBLE);
				break;
			case R.id.back_btn:
				loginGroup.setVisibility(View.VISIBLE);
				// Restores the social group, and shows the skip button unless the source is
				// exactly "FROM_PRIME".
				if ("FROM_PRIME".equals(loginSource)) {
					tv_login_skip.setVisibility(View.GONE);
				} else {
					tv_login_skip.setVisibility(View.VISIBLE);
				}
				signInGroup.setVisibility(View.GONE);
				break;
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_login, menu);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_RESIZE lets the window shrink to fit above the soft keyboard. It is set on the
		// host window, so it affects the whole activity and not just this fragment.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so mActivity is not yet set while initView runs; if the host is
		// not a LoginActivity, it stays null.
		if (getActivity() instanceof LoginActivity) {
			mActivity = (LoginActivity) getActivity();
		}

	}

	@Override
	public void setActionBar() {
		super.setActionBar();

		// The "LABEL_ONBOARDING" source hides the action bar; every other source gets a toolbar
		// back button and a title. mContext is cast to BaseActivity on both branches, so the host
		// must extend it.
		if ("LABEL_ONBOARDING".equalsIgnoreCase(loginSource)) {
			((BaseActivity) mContext).getSupportActionBar().hide();
		} else {
			((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
			((BaseActivity) mContext).setTitle();
		}

	}

	@Override
	public void onBackPressed() {
		// Dismisses any showing dialog before finishing the host so the dialog does not outlive
		// the activity window.
		dismissProgressDialog();

		getActivity().finish();
	}

	private void setProgressDialog() {
		// Creates a cancelable spinner dialog without showing it; the Facebook and Google SDK
		// calls receive it. Nothing here listens for the user cancelling it with back.
		pdLogin = new ProgressDialog(mContext);
		pdLogin.setMessage("Logging in ...");
		pdLogin.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdLogin.setIndeterminate(true);
		pdLogin.setCancelable(true);
	}

	private void showProgressDialog() {
		// Same configuration as setProgressDialog, but shows the dialog at once; the email and
		// global-session paths use it.
		pdLogin = new ProgressDialog(mContext);
		pdLogin.setMessage("Logging in ...");
		pdLogin.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pdLogin.setIndeterminate(true);
		pdLogin.setCancelable(true);
		pdLogin.show();
	}

	private void dismissProgressDialog() {
		// The null and isShowing checks let every result path call this, even when no dialog was
		// created or it is already gone.
		if (pdLogin != null && pdLogin.isShowing()) {
			pdLogin.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void disableView() {

		// disableView and enableView delegate to the host LoginActivity, which decides what gets
		// disabled.
		mActivity.disableView();

	}

	private void enableView() {

		mActivity.enableView();

	}

}
