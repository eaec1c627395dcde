/*
 * Handles clicks on the subscription plan, payment, login and deal-code screens, mostly by passing
 * the work to SubscriptionManager, SubscriptionUtil, adapters and dialog fragments. Payment clicks
 * end in startSubscriptionFlow, which updates the shared GA dimension map, logs "Plan Selected"
 * and "Payment Mode Selected" events, and then either starts payment for a logged-in user or opens
 * LoginActivity with the plan attached. Deal-code clicks either build a verify URL and hand it to
 * an OnAPICreation callback, or show a single tagged bottom-sheet dialog. Plan-selection clicks
 * move the adapter's checked position and refresh it.
 */
package com.et.market.subscription.view.fragment.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.et.market.activities.LoginActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.analytics.SurvicateHelper;
import com.et.market.subscription.common.MessageUtil;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.PrimeDealBottomSheetFragment;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;
import com.et.market.subscription.view.listadapters.SubscriptionPrimeGooglePlayNativeAdapter;
import com.et.market.util.Utils;

import java.util.Map;

public class SubscriptionClickListener {
  /**
   * Set by setSelectedPlan and by the SubscriptionPlansAdapter overload of onPlanSelectionClick.
   */
  private SubscriptionPlan selectedPlan;

  public void setSelectedPlan(SubscriptionPlan selectedPlan) {
    this.selectedPlan = selectedPlan;
  }

  /**
   * Routes on prime_flow case-insensitively. "S100" finishes the activity, and "F100" starts the
   * payment flow for the given plan. Any other value, including null, shares by mail and then
   * finishes with the extra arguments.
   */
  public void onContinueReadingClick(
      View v, Activity activity, String prime_flow, boolean isRecurring, SubscriptionPlan plan) {
    Log.d("subscription_flow", "selectedPlan in onContinueReadingClick---> " + selectedPlan);
    if ("S100".equalsIgnoreCase(prime_flow)) {
      SubscriptionManager.finishSubscriptionActivity(activity, true);
    } else if ("F100".equalsIgnoreCase(prime_flow)) {
      startSubscriptionFlow(v, isRecurring, plan);
    } else {
      SubscriptionUtil.shareOnMail(v);
      SubscriptionManager.finishSubscriptionActivity(activity, true, false, "");
    }
  }

  /**
   * A null or empty URL is ignored, so no tab opens.
   */
  public void termsAndConditionPlanPage(View v, String planTermsURL) {
    if (!TextUtils.isEmpty(planTermsURL))
      SubscriptionManager.openChromeTab(v.getContext(), planTermsURL);
  }

  /**
   * A null plan or a blank plan code shows a retry snackbar instead of starting the flow.
   */
  public void paymentNowClick(View v, SubscriptionPlan plan, boolean isRecurring) {
    if (plan != null && !TextUtils.isEmpty(plan.getPlanCode())) {
      startSubscriptionFlow(v, isRecurring, plan);
    } else {
      SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", v);
    }
  }

  /**
   * When the fragment is the ETPay one, it receives the recurring mode and the plan before the
   * flow starts. Other fragments skip that step.
   */
  public void orderNow(
      View v,
      boolean isRecurring,
      SubscriptionPlan plan,
      TextView textView,
      Fragment fragment) {
    if (fragment instanceof PrimeETPaySubscriptionFragment) {
      PrimeETPaySubscriptionFragment paySubscriptionFragment =
          (PrimeETPaySubscriptionFragment) fragment;
      paySubscriptionFragment.setETPayRecurringMode(isRecurring);
      paySubscriptionFragment.setSubscriptionPlan(plan);
    }

    // Stores the tapped button's label on the plan before the plan-code check, so plan must not be
    // null here.
    plan.setCtaValue(textView.getText().toString());

    if (!TextUtils.isEmpty(plan.getPlanCode())) {
      startSubscriptionFlow(v, isRecurring, plan);
    } else {
      SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", v);
    }
  }

  /**
   * Skips the analytics done in startSubscriptionFlow and goes straight to payment or login, using
   * SubscriptionManager's login check and not Utils.
   */
  public void paymentNowClickFromTrialExhaust(View v, SubscriptionPlan plan, boolean isRecurring) {
    if (plan != null && !TextUtils.isEmpty(plan.getPlanCode())) {
      if (SubscriptionManager.isUserLoggedin()) {
        Log.d(
            "subscription_flow",
            " ETPaySubscriptionFragment  case of ::  login user");
        SubscriptionManager.initPaymentFlow(
            v.getContext(),
            "Prime - Checkout PayU - Loggedin",
            v,
            isRecurring,
            plan);
      } else {
        Log.d("subscription_flow", "--------- ETPaySubscriptionFragment  case of :: no login user");
        requestLogin(
            v.getContext(),
            true,
            isRecurring,
            plan,
            "Prime - Checkout PayU - Non Loggedin");
      }
    } else {
      SubscriptionUtil.showMessageSnackbar("Oops! Something went wrong.Please try again?", v);
    }
  }

  /**
   * TextUtils.isEmpty covers both null and empty text, so the result is never null.
   */
  private String getDealCodeValue(EditText edtUserDeal) {
    return TextUtils.isEmpty(edtUserDeal.getText())
        ? ""
        : edtUserDeal.getText().toString();
  }

  /**
   * The adapter is updated first so that getSelectedPlan returns the newly checked plan.
   */
  public void onPlanSelectionClick(View view, int position, SubscriptionPlansAdapter adapter) {
    adapter.setLastCheckedPosition(position);
    adapter.notifyPlansOnSelection();
    selectedPlan =
        adapter.getSelectedPlan();
  }

  /**
   * The context must be an Activity because it is cast for startActivityForResult. The result
   * returns under SubscriptionManager's login request code, with the plan, the recurring flag and
   * the GA category s carried as extras. The two prime extras are added only when isFromPrime is
   * true.
   */
  private void requestLogin(
      Context context, boolean isFromPrime, boolean isRecurring, SubscriptionPlan plan, String s) {
    Intent intent = new Intent(context, LoginActivity.class);
    if (isFromPrime) {
      intent.putExtra("IS_LOGIN_CALL_FROM_ET_PRIME", true);
      intent.putExtra("login_page_click_source", "FROM_PRIME");
    }
    intent.putExtra("PRIME_SUBS_ETPAY_RECURRING", isRecurring);
    intent.putExtra("GA_EVENT_CATEGORY", s);
    intent.putExtra("ETPAY_SUBS_SELECTED_PLAN_OBJ", plan);
    ((Activity) context).startActivityForResult(intent, SubscriptionManager.getLoginRequestCode());
  }

  /**
   * A null plan does nothing. Both branches log the same two events and differ only in category
   * label and final step.
   */
  private void startSubscriptionFlow(View v, boolean isRecurring, SubscriptionPlan plan) {
    if (plan != null) {
      if (Utils.isUserLoggedIn()) {
        // Dimension 28 is written back to the shared map before the map is read again, so both
        // events below carry it. An empty label leaves the existing entry in place.
        Map<Integer, String> eventDimensionMap = SubscriptionManager.getInstance().getGaDimensions();
        if (eventDimensionMap != null) {
          String dimension28Value = MessageUtil.getGaLabelAndDimension(plan, isRecurring, true);
          if (!TextUtils.isEmpty(dimension28Value))
            eventDimensionMap.put(28, dimension28Value);
          SubscriptionManager.getInstance().setGaDimensions(eventDimensionMap);
        }

        Map<Integer, String> eventDimensionMapForEvents =
            SubscriptionManager.getInstance().getGaDimensions();
        String gaAction1 =
            MessageUtil.getGaLabelAndDimension(
                plan, isRecurring, false);
        AnalyticsTracker.getInstance()
            .trackEventsForGaAndSeldeLix(
                "Prime - Checkout PayU - Loggedin",
                "Plan Selected",
                gaAction1,
                true,
                eventDimensionMapForEvents);

        AnalyticsTracker.getInstance()
            .trackEventsForGaAndSeldeLix(
                "Prime - Checkout PayU - Loggedin",
                "Payment Mode Selected",
                isRecurring
                    ? "Credit Card"
                    : "Others",
                true,
                eventDimensionMapForEvents);
          // Only the logged-in path sends this Survicate event.
          SurvicateHelper.INSTANCE.sendEvent("Plan Selected");
        // Payment starts only after the tracking calls.
        SubscriptionManager.initPaymentFlow(
            v.getContext(), "Prime - Checkout PayU - Loggedin", v, isRecurring, plan);
      } else {
        // Unlike the logged-in branch, dimension 28 is stored even when the label is empty.
        Map<Integer, String> eventDimensionMap = SubscriptionManager.getInstance().getGaDimensions();
        if (eventDimensionMap != null) {
          String stringWithDimension28 =
                  MessageUtil.getGaLabelAndDimension(plan, isRecurring, true);
          eventDimensionMap.put(28, stringWithDimension28);
          SubscriptionManager.getInstance().setGaDimensions(eventDimensionMap);
        }

        Map<Integer, String> eventDimensionMapForEvents =
            SubscriptionManager.getInstance().getGaDimensions();

        String gaAction = MessageUtil.getGaLabelAndDimension(plan, isRecurring, false);
        AnalyticsTracker.getInstance()
            .trackEventsForGaAndSeldeLix(
                "Prime - Checkout PayU - Non Loggedin",
                "Plan Selected",
                gaAction,
                true,
                eventDimensionMapForEvents);

        AnalyticsTracker.getInstance()
            .trackEventsForGaAndSeldeLix(
                "Prime - Checkout PayU - Non Loggedin",
                "Payment Mode Selected",
                isRecurring
                    ? "Credit Card"
                    : "Others",
                true,
                eventDimensionMapForEvents);

        // Login replaces payment here. The plan and recurring flag travel in the intent so the
        // flow can resume after login.
        requestLogin(
            v.getContext(),
            true,
            isRecurring,
            plan,
            "Prime - Checkout PayU - Non Loggedin");
      }
    }
  }

  /**
   * An empty code shows an inline error and returns. Otherwise the error and keyboard are hidden,
   * the container is swapped for the progress bar, and the "NORMAL" verify URL plus the raw code
   * go to the callback, which does the request.
   */
  public void onDealApplyClick(
      View itemView,
      AppCompatEditText edtUserDeal,
      SubscriptionInterfaces.OnAPICreation onAPICreation,
      LinearLayout mainContainer,
      ProgressBar dealCodeProgressBar,
      TextView tvDealCodeError) {
    String userDealCode = (getDealCodeValue(edtUserDeal));

    if (TextUtils.isEmpty(userDealCode)) {
      tvDealCodeError.setVisibility(View.VISIBLE);
      tvDealCodeError.setText("Please enter deal code");
      return;
    }
    tvDealCodeError.setVisibility(View.GONE);
    SubscriptionUtil.hideSoftKeyBoard(itemView);
    mainContainer.setVisibility(View.GONE);
    dealCodeProgressBar.setVisibility(View.VISIBLE);
    onAPICreation.onSuccess(
        SubscriptionUrlConstant.verifyDealCodeUrl(
            userDealCode, "NORMAL"),
        userDealCode);
  }

  /**
   * Used when the code is already known. An empty code returns silently, with no error text and no
   * container change.
   */
  public void onDealDirectApplyClick(
      View itemView,
      String userDealCode,
      SubscriptionInterfaces.OnAPICreation onAPICreation,
      ProgressBar dealCodeProgressBar) {
    if (TextUtils.isEmpty(userDealCode)) {
      return;
    }
    dealCodeProgressBar.setVisibility(View.VISIBLE);
    onAPICreation.onSuccess(
        SubscriptionUrlConstant.verifyDealCodeUrl(
            userDealCode, "NORMAL"),
        userDealCode);
  }

  /**
   * The item view's context must be a FragmentActivity. Any dialog already tagged
   * "primeDealDialog" is removed in the same transaction, so only one stays shown. Adding to the
   * back stack lets Back dismiss it.
   */
  public void onDealCodeClick(View itemView, SubscriptionPlansAdapter adapter) {
    PrimeDealBottomSheetFragment primeDealBottomSheetFragment =
        new PrimeDealBottomSheetFragment();
    FragmentActivity activity = (FragmentActivity) itemView.getContext();
    Bundle arguments = new Bundle();
    arguments.putParcelable("selectedPlanObj", adapter.getSelectedPlan());
    AnalyticsTracker.getInstance()
        .trackEventsForGaAndSeldeLix("Plan Page Clicks", "Apply Deal Codes", "", true, null);
    primeDealBottomSheetFragment.setArguments(arguments);
    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    Fragment prev =
        activity
            .getSupportFragmentManager()
            .findFragmentByTag("primeDealDialog"); // Identifier of the fragment
    if (prev != null) {
      transaction.remove(prev);
    }
    transaction.addToBackStack(null);
    primeDealBottomSheetFragment.show(transaction, "primeDealDialog");
  }

  /**
   * Same single-dialog handling as the overload above. This one also passes the deal code and the
   * verify result to the sheet, and logs no analytics event.
   */
  public void onDealCodeClick(
      View itemView,
      String dealCode,
      SubscriptionDetailsFeed subscriptionDetails,
      SubscriptionPlansAdapter adapter) {
    PrimeDealBottomSheetFragment primeDealBottomSheetFragment =
        new PrimeDealBottomSheetFragment();
    Activity activity = (Activity) itemView.getContext();
    Bundle arguments = new Bundle();
    arguments.putString("DEALCODE", dealCode);
    arguments.putParcelable(
        "VERIFY_DEAL_CODE_OBJ", subscriptionDetails.getVerifyDealCode());
    arguments.putParcelable("selectedPlanObj", adapter.getSelectedPlan());
    primeDealBottomSheetFragment.setArguments(arguments);
    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
    Fragment prev =
        ((FragmentActivity) activity)
            .getSupportFragmentManager()
            .findFragmentByTag("primeDealDialog"); // Identifier of the fragment
    if (prev != null) {
      transaction.remove(prev);
    }
    transaction.addToBackStack(null);
    primeDealBottomSheetFragment.show(transaction, "primeDealDialog");
  }

  /**
   * isDealApplied must not be null because it is unboxed. Tracking and the page refresh happen
   * only when a deal was applied and an adapter exists.
   */
  public void onDealCodeCancelClick(
      View itemView, SubscriptionPlansAdapter adapter, VerifyDealCode deal, Boolean isDealApplied) {
    if (isDealApplied.booleanValue() && adapter != null) {
      AnalyticsTracker.getInstance()
          .trackEventsForGaAndSeldeLix(
              "Plan Page Clicks",
              "Deal Code Removed",
              MessageUtil.getDealCodeAppliedGAAction(adapter.getSelectedPlan(), deal),
              true,
              null);
      adapter.refreshPageAfterDealCancel();
    }
  }

  /**
   * Acts only when the dialog is showing and a listener exists. It dismisses the dialog first,
   * then reports verifyDealCode through onDealCodeSuccess.
   */
  public void onDialogCancel(
      View v,
      Dialog dialog,
      SubscriptionInterfaces.OnDealCodeDialogClosed mOnDealCodeActionListener,
      VerifyDealCode verifyDealCode) {
    if (dialog != null && dialog.isShowing()) {
      if (mOnDealCodeActionListener != null) {
        dialog.dismiss();
        mOnDealCodeActionListener.onDealCodeSuccess(verifyDealCode);
      }
    }
  }

  /**
   * checkedPosition is only logged. Unlike the SubscriptionPlansAdapter overload, this one leaves
   * selectedPlan unchanged.
   */
  public void onPlanSelectionClick(
      View view, int position, int checkedPosition, SubscriptionPrimeGooglePlayNativeAdapter adapter) {
    Log.d(
        "google_purchase",
        "onPlanSelectionClick :: position :: "
            + position
            + "checkedPosition :: "
            + checkedPosition
            + " adapter :: "
            + adapter);
    adapter.setLastCheckedPosition(position);
    adapter.notifyPlansOnSelection();
  }
}
