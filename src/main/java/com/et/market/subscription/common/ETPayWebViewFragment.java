/*
 * Fragment that loads a payment page in a WebView and forwards transaction results to
 * SubscriptionManager's result screens. onCreate reads the URL, transaction code, analytics
 * category, recurring flag and selected plan from the arguments. onViewCreated then configures the
 * WebView, exposes a WebAppInterface built on this fragment under the name "Android", and loads
 * the URL. As an OnTransaction, the fragment turns each reported status into a success, failure or
 * upgrade page, using the values it stored.
 */
package com.et.market.subscription.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.SubscriptionBaseFragment;
import com.et.market.subscription.view.web.WebAppInterface;

import e.h.a.a.PrimeDropOffEvents;

public class ETPayWebViewFragment extends SubscriptionBaseFragment implements SubscriptionInterfaces.OnTransaction {

    private String subscriptionUrl = "";
    private String transcode = "";
    private String gaCategory = "";
    private boolean isRecurringMode;
    private SubscriptionPlan subscriptionPlan;


    public ETPayWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * If the Bundle lacks a key, getString returns null and replaces the empty-string default.
     * With no arguments at all, every field keeps its default: empty strings, false and a null
     * plan.
     */
    private void getExtraParams() {
        if(getArguments() != null) {
            subscriptionUrl = getArguments().getString("ETPAY_WEB_PAGE_URL");
            transcode = getArguments().getString("ETPAY_SUBS_TRANSACTION_CODE");
            gaCategory = getArguments().getString("GA_EVENT_CATEGORY");
            isRecurringMode = getArguments().getBoolean("PRIME_SUBS_ETPAY_RECURRING");
            subscriptionPlan = getArguments().getParcelable("ETPAY_SUBS_SELECTED_PLAN_OBJ");
            Log.d("payu_webview", "ETPAY_WEB_PAGE_URL in ETPayWebViewFragment--->" + subscriptionUrl);
            Log.d("payu_webview", "transcode in ETPayWebViewFragment--->" + transcode);
            Log.d("payu_webview", "gaCategory in ETPayWebViewFragment--->" + gaCategory);
            Log.d("payu_webview", "PRIME_SUBS_ETPAY_RECURRING enew in ETPayWebViewFragment--->" + isRecurringMode);
        }
    }

    /*start of transactionResult Interface method override*/
    @Override
    public void onTransactionComplete(String status) {
        Log.d("payu_webview", "onUpgradeTransactionComplete: statusCode :: "+status + " transcode :: "+transcode + " isRecurringMode :: "+isRecurringMode);

        // Combines the status passed in with the transcode, category, recurring flag and plan read
        // in onCreate.
        SubscriptionManager.openSuccessOrFailurePage(getContext(), gaCategory, transcode, status, isRecurringMode, subscriptionPlan);
    }

    /**
     * Pending results are ignored, and the page stays as it is.
     */
    @Override
    public void onTransactionPending() {

    }

    @Override
    public void onUpgradeTransactionComplete(String statusCode, String dateOfPayment) {
        Log.d("payu_webview", "onUpgradeTransactionComplete: statusCode :: "+statusCode + " nextPaymentDate :: "+dateOfPayment);

        SubscriptionManager.openUpgradeSuccessFailPage(getContext(), gaCategory, transcode, statusCode, dateOfPayment);
    }
    /*end of transactionResult Interface method override*/
    @Override
    public void onBackPressed() {
    }

    /*start of fragment lifecycle methods*/
    @Override
    public void onAttach(Context context) {
        title = SubscriptionConstant.ACTIONBAR_TITLE_PURCHASE_PLAN;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onViewCreated, because initView loads subscriptionUrl.
        getExtraParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_etpay_web_view, container, false);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView(final WebView view) {
        // The progress bar comes from the fragment's own layout, which also holds the WebView.
        ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.web_progressbar);

        WebSettings mWebSettings = view.getSettings();

        // The interface added below is reached from page scripts, so JavaScript must be on, and
        // DOM storage lets the page keep its client-side state.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        // Together these make the page fit the screen width when it loads.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setDomStorageEnabled(true);

        // The client shows the progress bar on every page start and hides it when a page finishes.
        view.setWebViewClient(new primeWebViewClient(progressBar));
        // Page scripts reach WebAppInterface under the global name Android, and the interface is
        // given this fragment as its OnTransaction.
        view.addJavascriptInterface(new WebAppInterface(this), "Android");
        view.loadUrl(subscriptionUrl);
        // loadUrl returns at once, so this flag on SubscriptionManager's singleton is set while
        // the page is still loading.
        SubscriptionManager.getInstance().setRefreshToken(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.etpay_web_view);
        initView(webView);
        // START RxPrimeDropOff--
        SubscriptionUtil.writePrimeDropOff();
        // Pushes 0 into the shared PrimeDropOffEvents stream right after writePrimeDropOff, once
        // each time the view is created.
        PrimeDropOffEvents.Stream.get().onNext(0);
        // END RxPrimeDropOff--
    }
    /*end of fragment lifecycle methods*/

    /*viewclient class for handling etpay page loading states*/
    class primeWebViewClient extends WebViewClient {
        private final ProgressBar progressBar;

        primeWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // The bar is made visible at construction, so it shows before the first onPageStarted
            // fires.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("payu_webview", "onPageStarted: url :: "+url);
            // Each redirect in the payment flow starts a new page, so the bar reappears for each
            // one and hides again on the matching finish.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
