/*
 * Builds the top section of a side drawer: a greeting, a sign-in or sign-out row, a settings row,
 * a portfolio shortcut and the current language. initView inflates the layout once, then initUI
 * finds the views and wires their clicks. getNSetUserDetails switches the section between
 * signed-in and signed-out states using the SSO manager's current user, and loadLanguageDetails
 * shows the language saved in preferences. Clicks go through onClick and are handled by casting
 * the context to BaseActivity, so the hosting context must be a BaseActivity for the login,
 * settings, portfolio and logout paths.
 */
package com.et.market.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LangPopUpActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.fragments.SettingsFragment;
import com.et.market.helper.PrimeHelper;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

public class TopLHSView extends BaseViewNew implements View.OnClickListener {
    private View mView;
    private ConstraintLayout ll_lhs_top_portfolio_language_parent;
    private LinearLayout ll_parent_lhs_top_login;
    private LinearLayout ll_parent_lhs_top_setting;
    private TextView tv_user_name;
    private ImageView ivPrimeUserIcon;
    private TextView tv_signIn_SignOut;
    private TextView tv_settings;
    private TextView lhs_top_portfolio_header;
    private Group lhs_portfolio_item_group;
    private ImageView iv_arrow;
    private ImageView iv_lhs_top_login_logout;
    private TextView lhs_top_portfolio_language_header;
    private TextView lhs_top_portfolio_language_header_value;

    private View separaterView;

    /**
     * Kept in a field so the asynchronous logout callbacks can dismiss the same dialog that
     * logoutUser showed.
     */
    private ProgressDialog pd;
    private TextView tvCheckNow;


    public TopLHSView(Context context) {
        super(context);
    }



    /**
     * Only the first call inflates, because mView is kept. Every call finds the views again,
     * re-attaches listeners and refreshes the user and language text, so calling it again shows a
     * changed sign-in state or language.
     */
    public void initView(boolean isOnlyRefresh) {
        // With attachToRoot set to true, inflate adds the layout to this view and returns the
        // root, so mView is this view and later findViewById calls search its children.
        if (mView == null)
            mView = mInflater.inflate(R.layout.top_lhs_view, this, true);


        initUI();
        getNSetUserDetails();
        loadLanguageDetails();

    }

    /**
     * Chooses the signed-in or signed-out look by checking for a non-null current user from the
     * SSO manager.
     */
    private void getNSetUserDetails() {
        tv_settings.setText(R.string.settings);
        if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
            lhs_portfolio_item_group.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            lhs_top_portfolio_language_header.setGravity(Gravity.CENTER);
            lhs_top_portfolio_language_header_value.setGravity(Gravity.CENTER);
            tv_signIn_SignOut.setText(R.string.logout);
            // Shows the first name when it is present and non-empty; otherwise it falls back to
            // the email id.
            if (!TextUtils.isEmpty(TILSDKSSOManager.getInstance().getCurrentUserDetails().getFirstName()))
                tv_user_name.setText(TILSDKSSOManager.getInstance().getCurrentUserDetails().getFirstName());
            else
                tv_user_name.setText(TILSDKSSOManager.getInstance().getCurrentUserDetails().getEmailId());

            // The prime icon appears only for signed-in users who are also subscribed; signed-out
            // users never see it.
            if(PrimeHelper.getInstance().isUserSubscribed()) {
                ivPrimeUserIcon.setVisibility(View.VISIBLE);
            }else {
                ivPrimeUserIcon.setVisibility(View.GONE);
            }


            iv_lhs_top_login_logout.setImageResource(R.drawable.ic_logout);
            // When signed in, the row's parent container takes no clicks, but the language header
            // and value keep the listeners set in initUI, so tapping the text still opens the
            // language picker.
            ll_lhs_top_portfolio_language_parent.setOnClickListener(null);
        } else {
            // When signed out, the whole language row is clickable, not just its text views.
            ll_lhs_top_portfolio_language_parent.setOnClickListener(this);
            lhs_top_portfolio_language_header.setGravity(Gravity.START);
            lhs_top_portfolio_language_header_value.setGravity(Gravity.START);
            lhs_portfolio_item_group.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.VISIBLE);
            tv_user_name.setText(R.string.welcome_user);
            ivPrimeUserIcon.setVisibility(View.GONE);
            tv_signIn_SignOut.setText(R.string.sign_in);
            iv_lhs_top_login_logout.setImageResource(R.drawable.ic_user_sign_in);
        }
    }

    private void initUI() {
        // layouts
        ll_lhs_top_portfolio_language_parent = mView.findViewById(R.id.ll_lhs_top_portfolio_language_parent);
        ll_parent_lhs_top_login = mView.findViewById(R.id.ll_parent_lhs_top_login);
        ll_parent_lhs_top_setting = mView.findViewById(R.id.ll_parent_lhs_top_setting);

        // text and image views
        tv_user_name = mView.findViewById(R.id.tv_user_name);
        ivPrimeUserIcon = mView.findViewById(R.id.iv_prime_user_icon);
        tv_signIn_SignOut = mView.findViewById(R.id.tv_signIn_SignOut);
        tv_settings = mView.findViewById(R.id.tv_settings);
        lhs_top_portfolio_header = mView.findViewById(R.id.lhs_top_portfolio_header);
        lhs_top_portfolio_language_header = mView.findViewById(R.id.lhs_top_portfolio_language_header);
        lhs_top_portfolio_language_header_value = mView.findViewById(R.id.lhs_top_portfolio_language_header_value);

        iv_lhs_top_login_logout = mView.findViewById(R.id.iv_lhs_top_login_logout);

        separaterView = mView.findViewById(R.id.lhs_seperator);
        tvCheckNow = mView.findViewById(R.id.lhs_check_now);

        iv_arrow = mView.findViewById(R.id.iv_arrow);

        lhs_portfolio_item_group = mView.findViewById(R.id.lhs_portfolio_item_group);




        lhs_top_portfolio_header.setOnClickListener(this);
        tvCheckNow.setOnClickListener(this);
        lhs_top_portfolio_language_header.setOnClickListener(this);
        lhs_top_portfolio_language_header_value.setOnClickListener(this);

        ll_parent_lhs_top_login.setOnClickListener(this);
        ll_parent_lhs_top_setting.setOnClickListener(this);

        // For EU locations only the sign-in or sign-out label and icon are hidden; the parent
        // login row keeps its click listener.
        if (RootFeedManager.getInstance().isLocationFromEU()) {
            tv_signIn_SignOut.setVisibility(View.GONE);
            iv_lhs_top_login_logout.setVisibility(View.GONE);
        } else {
            tv_signIn_SignOut.setVisibility(View.VISIBLE);
            iv_lhs_top_login_logout.setVisibility(View.VISIBLE);
        }

        setFonts();
    }

    @Override
    public void onClick(View view) {
        // Several ids share one branch, so the language text and its container behave the same,
        // and the portfolio header and check-now link behave the same.
        switch (view.getId()) {
            case R.id.ll_lhs_top_portfolio_language_parent:
            case R.id.lhs_top_portfolio_language_header:
            case R.id.lhs_top_portfolio_language_header_value:
                openLanguageSelectionActivity();
                break;

            case R.id.ll_parent_lhs_top_login:
                // A null current user means signed out, so this starts the login screen; otherwise
                // the same row logs the user out.
                if (TILSDKSSOManager.getInstance().getCurrentUserDetails() == null) {
                    setGoogleAnalyticsEvent("Signin", "Clicks", "LHS_Profile");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Passes the click source to LoginActivity. The request code 9001 returns the
                    // result to the hosting activity's onActivityResult.
                    intent.putExtra("login_page_click_source", "LHS_Profile");
                    ((BaseActivity) mContext).startActivityForResult(intent, 9001);
                    ((BaseActivity) mContext).closeDrawer();
                } else
                    logoutUser();
                break;

            // Opens settings by swapping in a new SettingsFragment through the hosting activity.
            case R.id.ll_parent_lhs_top_setting: {
                setGoogleAnalyticsEvent("General", "Click", "Settings");
                SettingsFragment fragSettings = new SettingsFragment();
                ((BaseActivity) mContext).changeFragment(fragSettings);
                break;
            }

            // Both views only switch the hosting activity to its portfolio tab.
            case R.id.lhs_top_portfolio_header:
            case R.id.lhs_check_now:
                ((BaseActivity) mContext).setPortfolioTabSelected();
                break;

        }
    }

    private void loadLanguageDetails() {
        lhs_top_portfolio_language_header.setText(R.string.language);

        // Reads the saved language name. If Utils.isNotNull rejects it, the default language
        // string from resources is shown.
        String langName = Util.getStringPrefrences(mContext, "PREFERENCE_LANGUAGE_NAME");
        if (Utils.isNotNull(langName))
            lhs_top_portfolio_language_header_value.setText(langName);
        else
            lhs_top_portfolio_language_header_value.setText(getResources().getString(R.string.language_value_default));
    }

    /**
     * Shows a progress dialog, then asks the SSO manager to sign out. Every result path dismisses
     * the dialog: failure, success with a false status, success, and any exception thrown while
     * starting the request.
     */
    private void logoutUser() {
        pd = ProgressDialog.show(mContext, "", mContext.getString(R.string.logging_out));
        try {
            // Resets the stored watchlist cache time to 0 before the sign-out request is made.
            Util.writeLongToPrefrences(mContext, "watchlist_cache_time", 0L);
            TILSDKSSOManager.getInstance().signOutUser(mContext, new TILSDKSSOManager.OnSSOLogout() {
                @Override
                public void onSSOLogoutFailed(boolean status) {
                    // A failed sign-out only dismisses the dialog and shows no message.
                    if (pd != null)
                        pd.cancel();
                }

                @Override
                public void onSSOLogoutSuccess(boolean status) {
                    // A success callback with a false status counts as a failure: the dialog is
                    // dismissed and a process-failed snackbar is shown.
                    if (status) {
                        onLogoutSuccess();
                        if (pd != null) {
                            pd.cancel();
                        }
                    } else {
                        if (pd != null) {
                            pd.cancel();
                        }
                        ((BaseActivity) mContext).showMessageSnackbar(mContext.getResources().getString(R.string.process_failed));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions are swallowed here after the dialog is dismissed, so the user stays
            // signed in with no message.
            if (pd != null) {
                pd.cancel();
            }
        }
    }

    /**
     * After a confirmed sign-out, this logs analytics, asks the activity to refresh its login
     * info, selects the market tab and replaces the current screen with a new HomeFragmentNew.
     */
    private void onLogoutSuccess() {
        setGoogleAnalyticsEvent("Signout", "Success", "LHS_Profile");

        ((BaseActivity) mContext).updateLoginInfo();

        ((BaseActivity) mContext).setMarketTabSelected();
        HomeFragmentNew fragHome = new HomeFragmentNew();
        ((BaseActivity) mContext).changeFragment(fragHome, null, true, true);
    }

    /**
     * Starts the language picker as a plain activity. Unlike the login path, it does not close the
     * drawer.
     */
    private void openLanguageSelectionActivity() {
        setGoogleAnalyticsEvent("General", "Clicks", "LHS Language");
        Intent languageSelIntent = new Intent(mContext, LangPopUpActivity.class);
        mContext.startActivity(languageSelIntent);
    }


    /**
     * Applies a font to each text view, with one call per view using a single-element array.
     */
    private void setFonts() {
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tv_user_name});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tv_signIn_SignOut});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tv_settings});

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{lhs_top_portfolio_header});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{lhs_top_portfolio_language_header});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{lhs_top_portfolio_language_header_value});

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{tvCheckNow});
    }

}
