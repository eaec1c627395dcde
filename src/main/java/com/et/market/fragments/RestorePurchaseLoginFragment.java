/*
 * Shows the screen that follows a restore-purchase login. It picks a title and message from an
 * error code passed in the arguments and from the subscription message config, then binds them
 * with the logged-in email into a data-binding layout. The fragment is itself the click handler
 * bound to the layout. One button signs the user out through the SSO manager and returns to the
 * login fragment, and the other hands the current SSO ticket and id back to the calling activity
 * and finishes it. Back presses finish the activity when this fragment is the only back-stack
 * entry.
 */
package com.et.market.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.GADimensions;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class RestorePurchaseLoginFragment extends BaseFragmentETMarket implements View.OnClickListener,BackFragment
{
    /**
     * Kept as a field because onViewCreated sets layout variables on it and the logout callbacks
     * use its root view to show snackbars.
     */
    private ViewDataBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_restore_purchase_login, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty so the lookups below return null instead of failing when the config is
        // empty; the config map is used only when it has entries.
        HashMap<String,String> subsMessageMap  = new HashMap<>();
        if(!SubscriptionManager.getInstance().getMessageConnfigMap().isEmpty())
        {
            subsMessageMap = SubscriptionManager.getInstance().getMessageConnfigMap();
        }

        String error_code = "";

        boolean isCtaVisible = false;
        String title = "";
        String message = "";

        // A missing or empty "error_code_login" argument leaves the code as "", which goes to the
        // default branch.
        if(getArguments() != null && getArguments().containsKey("error_code_login"))
        {
            error_code = getArguments().getString("error_code_login");
            if(TextUtils.isEmpty(error_code))
                error_code = "";
        }

        // Example: "1009" builds a message of three config parts separated by blank lines. Any
        // other code, including "", shows the restore-done strings with the call-to-action
        // visible. In the "1003" branch the call-to-action stays hidden because isCtaVisible keeps
        // its initial false.
        switch (error_code)
        {
            case "1003":
            {
                title = subsMessageMap.get("subs_email_mismatch_title");
                // Html.fromHtml is given the config entry; with no
                // "subs_email_mismatch_content" key the message stays empty.
                String content = subsMessageMap.get("subs_email_mismatch_content");
                message = content == null ? "" : Html.fromHtml(content).toString();
            }
            break;

            case "1009":
            {
                isCtaVisible = false;
                title = subsMessageMap.get("subs_exist_title");
                message = subsMessageMap.get("subs_exist_content")+"\n\n"+subsMessageMap.get("subs_exist_content_email")+"\n\n"+subsMessageMap.get("subs_exist_content_cust_care");

            }
            break;

            default:
            {
                isCtaVisible = true;
                title = getString(R.string.restore_done);
                message = getString(R.string.start_using_et_preime);
            }
            break;
        }


        // data binding variable ids: title, message, CTA visibility, message visibility
        binding.setVariable(97,title);
        binding.setVariable(86,message);
        binding.setVariable(128,isCtaVisible);
        binding.setVariable(109,true);

        // A logged-out user keeps the empty email, so the bound email text is blank.
        String email = "";
        if(Utils.isUserLoggedIn())
        {
            email =  TILSDKSSOManager.getInstance().getCurrentUserDetails().getEmailId();
        }
        // data binding variable ids: login email, click handlers
        binding.setVariable(296,email);
        binding.setVariable(30,this);

        // Applies the variables set above to the views now instead of waiting for the next frame.
        binding.executePendingBindings();


    }

    @Override
    protected void initUIFirstTime() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_login, menu);
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        String toolbarTitle = getResources().getString(R.string.login_actionbar_restore);

        ((BaseActivity) mContext).getSupportActionBar().show();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
        ((BaseActivity) mContext).setToolbarTitle(toolbarTitle);

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_login_email:
            {


                // Declared final so the anonymous logout callback can hide it; it is not
                // cancelable, so the user cannot dismiss it while sign-out is pending.
                final ProgressDialog progress;
                progress = new ProgressDialog(getActivity());
                progress.setMessage("Logging Out");
                progress.setCancelable(false);
                progress.show();

                // The same dimension map is sent with the Initiate, Success and Fail events, so
                // all three logout events carry matching GA dimensions.
                Map<Integer, String> map = GADimensions.getLoginFlowGADimension("Restore Purchase Login","Restore Purchase");

                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("UB - User Logout", "Manual - Restore Purchase", "Initiate", map);
                TILSDKSSOManager.getInstance().signOutUser(getActivity(), new TILSDKSSOManager.OnSSOLogout()
                {
                    @Override
                    public void onSSOLogoutSuccess(boolean isLoggedOut) {
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("UB - User Logout", "Manual - Restore Purchase", "Success", map);

                        progress.hide();

                        // Only a LoginActivity host can switch back to the login fragment, so this
                        // fragment is popped first and then login is shown; on any other host a
                        // retry snackbar is shown instead.
                        if(getActivity() instanceof LoginActivity) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            ((LoginActivity)getActivity()).changeToLoginFragment(false, false);
                        }else{
                            Utils.showMessageSnackbar("Please try again!", binding.getRoot());
                        }
                    }

                    @Override
                    public void onSSOLogoutFailed(boolean isLoggedOut) {
                        AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("UB - User Logout", "Manual - Restore Purchase", "Fail", map);
                        progress.hide();
                        Utils.showMessageSnackbar("Please try again!", binding.getRoot());
                    }
                });
            }
            break;

            case R.id.tv_login_user:
            {
                Intent intent = new Intent();
                // Passes the current SSO session ticket and SSO id back, with flags marking the
                // restore mapping flow and keeping the existing email; the caller receives them as
                // a RESULT_OK result when the activity finishes.
                intent.putExtra("sso_ticket_id", TILSDKSSOManager.getInstance().getCurrentUserDetails().getUserSession().getSessionTickedId());
                intent.putExtra("sso_id", TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid());
                intent.putExtra("SUBS_IS_RESTORE_MAPPING_FLOW", true);
                intent.putExtra("continue_with_existing_email",true);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        // With one entry left this fragment is the last one, so the whole activity is finished;
        // otherwise the pop runs immediately instead of being queued.
        if (fragmentManager.getBackStackEntryCount() == 1)
        {
            getActivity().finish();
        }
        else
        {
            fragmentManager.popBackStackImmediate();
        }

    }

}
