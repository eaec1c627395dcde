/*
 * Renders a survey ad: data type 1 shows a radio list, data type 2 a checkbox list, and any other
 * type a WebView that runs the item's script. commitItem stores the NativeItem, fires its D event,
 * builds the layout in initView and fills the options in setView. It then records the impression
 * through ItemActionManager.handleImpression, or, when that returns false, at once if visible and
 * on later scrolls. Selected option ids collect in checkedIds through the check listeners. A CTA
 * click replaces the options with percentage result rows, increments the vote counts, and reports
 * the chosen goal ids to the survey pixel.
 */
package com.ixvevel.colombia.android.service;

import app.action.ItemActionManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import net.zalvilix.NetworkHelper;

import com.ixvevel.colombia.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class SurveyAdView extends FrameLayout {
    public LinearLayout cbGroup;
    public Button ctaBtn;
    /**
     * Holds the goal ids of the selected options. setCompoundItemData sets each option view's id
     * to its goal id, so the ids the listeners see are goal ids. The radio path keeps at most one;
     * checkboxes keep any number.
     */
    public HashSet checkedIds = new HashSet();
    public String content;
    public NativeItem item;
    /**
     * Filled in initWebView; SdkDataWebViewClient passes it to the page once loading finishes.
     */
    public String itemJson;
    /**
     * Set by calculateMargins and applied to every option row and result row.
     */
    public int leftMargin;
    public Context mContext;

    /**
     * Registered only when handleImpression returns false. It records the impression on the first
     * scroll where the item is visible and not yet impressed.
     */
    public ViewTreeObserver.OnScrollChangedListener layoutScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        public void onScrollChanged() {
            if (item != null && !item.isImpressed() && CmManager.getInstance().isVisible(SurveyAdView.this)) {
                ItemActionManager.getInstance().recordImpression(item);
            }
        }
    };

    public RadioGroup radioGroup;
    /**
     * Clearing before adding keeps exactly one id for radio selections.
     */
    public RadioGroup.OnCheckedChangeListener radioCheckListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            checkedIds.clear();
            checkedIds.add(Integer.valueOf(checkedId));
        }
    };
    /**
     * Ids are autoboxed to Integer both here and in the CTA lookup, so add, remove and contains
     * all match on value.
     */
    public CompoundButton.OnCheckedChangeListener cbCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                checkedIds.add(compoundButton.getId());
                return;
            }
            checkedIds.remove(compoundButton.getId());
        }
    };
    public NestedScrollView compoundScrollView;
    public TextView title;
    public int topMargin;
    public WebView mWeb;
    public SurveyAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public SurveyAdView(Context context, AttributeSet attributeSet, int attr) {
        super(context, attributeSet, attr);
        this.mContext = context;
    }

    public SurveyAdView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Inflates one result row with the option's share of all votes. The share uses integer
     * division, so a count of 3 out of a sum of 8 gives 300 / 8 = 37, shown as "37%". Rows for
     * options the user picked get the alternative progress drawable.
     */
    private void addResultItemView(ViewGroup that, SurveyObject surveyObject, boolean selected) {
        View inflate = FrameLayout.inflate(this.mContext, R.layout.survey_result_item_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.result_text);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pb);
        TextView textView2 = (TextView) inflate.findViewById(R.id.pbtext);
        if (selected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setProgressDrawable(this.mContext.getDrawable(R.drawable.survey_progress_select_drawable));
            } else {
                progressBar.setProgressDrawable(this.mContext.getResources().getDrawable(R.drawable.survey_progress_select_drawable));
            }
        }
        textView.setText(surveyObject.getTitle());
        int count = (surveyObject.getCount() * 100) / this.item.getSurveySum();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The animated setProgress overload exists only from API 24.
            progressBar.setProgress(count, true);
        } else {
            progressBar.setProgress(count);
        }
        textView2.setText(count + "%");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, this.topMargin, 0, 0);
        that.addView(inflate, layoutParams);
    }

    /**
     * Sets padding and inflates the layout for the item's data type. For types 1 and 2 it stores
     * radioGroup or cbGroup, which setView then fills, so it must run first. Finally it registers
     * this view under the item's UID with the item's ad manager, or with CmManager when there is
     * none.
     */
    private void initView() {
        View view;
        int dimension = (int) this.mContext.getResources().getDimension(R.dimen.survey_padding);
        setPadding(dimension, dimension, dimension, dimension);
        if (this.item.getDataType() == 1 || this.item.getDataType() == 2) {
            if (this.item.getDataType() == 1) {
                view = FrameLayout.inflate(this.mContext, R.layout.survey_radio_layout, null);
                this.radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
                this.radioGroup.setOnCheckedChangeListener(this.radioCheckListener);
            } else {
                view = FrameLayout.inflate(this.mContext, R.layout.survey_cb_layout, null);
                this.cbGroup = (LinearLayout) view.findViewById(R.id.cb_group);
            }
            this.compoundScrollView = (NestedScrollView) view.findViewById(R.id.compound_scroll);
            this.compoundScrollView.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Stops the parent from intercepting the touch, so the inner scroll view
                    // handles drags inside the option list; returning false lets normal touch
                    // handling continue.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            this.title = (TextView) view.findViewById(R.id.title);
            this.ctaBtn = (Button) view.findViewById(R.id.cta);
            this.ctaBtn.setOnClickListener(this.ctaClickListener);
            this.title.setText(this.item.getTitle());
            this.ctaBtn.setText(this.item.getCtaText());
        } else {
            view = initWebView();
        }
        addView(view);
        if (this.item.getAdManager() != null) {
            this.item.getAdManager().addView(this.item.getUID(), this);
        } else {
            CmManager.getInstance().addView(this.item.getUID(), this);
        }
    }

    /**
     * Builds the WebView path. Third-party cookies are turned on for API 21+, and any failure
     * there is ignored. The item's script is loaded as HTML with a null base URL, and the item's
     * JSON is kept for SdkDataWebViewClient to inject.
     */
    private View initWebView() {
        this.mWeb = new WebView(this.mContext);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !CookieManager.getInstance().acceptThirdPartyCookies(this.mWeb)) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this.mWeb, true);
            }
        } catch (Throwable th) {
        }
        this.itemJson = this.item.toJSONObjectString();
        this.content = this.item.getScript();
        setWebViewProperty();
        this.mWeb.loadDataWithBaseURL(null, this.content, "text/html; charset=utf-8", "utf-8", null);
        return this.mWeb;
    }


    private void setCompoundItemData(CompoundButton radioButton, SurveyObject surveyObject, int index) {
        radioButton.setTypeface(Typeface.create("sans-serif-condensed-light", Typeface.NORMAL));
        // Using the goal id as the view id is what links a checked view back to its SurveyObject
        // in the CTA handler.
        radioButton.setId(surveyObject.getGoalId());
        radioButton.setText(surveyObject.getTitle());
    }

    /**
     * Creates one option view per SurveyObject, in list order, after clearing the group.
     * Checkboxes each get cbCheckedChangeListener; radio selections are tracked by the group
     * listener set in initView. Other data types add nothing here.
     */
    private void setView() {
        ArrayList surveyObjects = this.item.getSurveyObjects();
        calculateMargins(surveyObjects.size());
        if (this.item.getDataType() == 1) {
            this.radioGroup.removeAllViews();
            for (int i = 0; i < surveyObjects.size(); i++) {
                RadioButton radioButton = new RadioButton(this.mContext);
                setCompoundItemData(radioButton, (SurveyObject) surveyObjects.get(i), i);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(this.leftMargin, this.topMargin, 0, 0);
                this.radioGroup.addView(radioButton, layoutParams);
            }
        } else if (this.item.getDataType() == 2) {
            this.cbGroup.removeAllViews();
            for (int i = 0; i < surveyObjects.size(); i++) {
                CheckBox checkBox = new CheckBox(this.mContext);
                setCompoundItemData(checkBox, (SurveyObject) surveyObjects.get(i), i);
                checkBox.setOnCheckedChangeListener(this.cbCheckedChangeListener);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams2.setMargins(this.leftMargin, this.topMargin, 0, 0);
                this.cbGroup.addView(checkBox, layoutParams2);
            }
        }
    }

    /**
     * More than two options get the smaller top margin and two or fewer get the larger one, so
     * short lists are spaced out more.
     */
    public void calculateMargins(int itemCount) {
        this.leftMargin = (int) this.mContext.getResources().getDimension(R.dimen.survey_left_margin);
        if (itemCount > 2) {
            this.topMargin = (int) this.mContext.getResources().getDimension(R.dimen.survey_top_margin_smaller);
        } else {
            this.topMargin = (int) this.mContext.getResources().getDimension(R.dimen.survey_top_margin_larger);
        }
    }

    /**
     * The D event fires only when the action manager reports it unhandled and the item has not
     * triggered it yet. initView must run before setView, because setView fills the group that
     * initView creates.
     */
    public void commitItem(Item item) {
        NativeItem nativeItem = (NativeItem) item;
        if (nativeItem.getItemResponse() != null) {
            this.item = nativeItem;
            if (!ItemActionManager.getInstance().checkDEvent(nativeItem.getItemResponse(), nativeItem) && !nativeItem.isDEventTriggered()) {
                ItemActionManager.getInstance().triggerDEvent(nativeItem);
            }
            initView();
            setView();
            // A true result from handleImpression means that call took over impression tracking.
            // Otherwise the view records the impression now if it is visible and also listens for
            // scrolls.
            if (!ItemActionManager.getInstance().handleImpression(nativeItem.getItemResponse(), nativeItem, this)) {
                if (!nativeItem.isImpressed() && CmManager.getInstance().isVisible(this)) {
                    ItemActionManager.getInstance().recordImpression(nativeItem);
                }
                getViewTreeObserver().addOnScrollChangedListener(this.layoutScrollListener);
            }
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Forces the fixed survey size from resources, overriding whatever size the parent set.
        layoutParams.width = (int) this.mContext.getResources().getDimension(R.dimen.survey_width);
        layoutParams.height = (int) this.mContext.getResources().getDimension(R.dimen.survey_height);
        setLayoutParams(layoutParams);
    }




    /**
     * With nothing selected, it only shows a toast. Otherwise it adds the selection count to the
     * survey total and then rebuilds the same group as result rows. Picked options gain one vote
     * each before their row is drawn, so their percentages include this vote.
     */
    public View.OnClickListener ctaClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (checkedIds.size() == 0) {
                Toast.makeText(mContext, "Please select option", Toast.LENGTH_SHORT).show();
                return;
            }
            item.incrementSurveySum(checkedIds.size());
            ViewGroup group = item.getDataType() == 1 ? radioGroup : cbGroup;
            group.removeAllViews();
            ArrayList surveyObjects = item.getSurveyObjects();
            for (int i = 0; i < surveyObjects.size(); i++) {
                SurveyObject surveyObject = (SurveyObject) surveyObjects.get(i);
                if (checkedIds.contains(Integer.valueOf(surveyObject.getGoalId()))) {
                    surveyObject.clicked();
                    addResultItemView(group, surveyObject, true);
                } else {
                    addResultItemView(group, surveyObject, false);
                }
            }
            ctaBtn.setText("Thank you");
            // Disabling the button stops the survey from being submitted twice.
            ctaBtn.setEnabled(false);
            StringBuilder sb = new StringBuilder();
            Iterator it = checkedIds.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                // Joins the selected ids with commas, so ids 12 and 7 give "12,7" or "7,12";
                // HashSet iteration order is not defined. The joined string replaces {goal_id} in
                // the survey pixel URL.
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(num);
            }
            NetworkHelper.trackUrl(item.getSurveyPixel().replace("{goal_id}", sb.toString()), 5, "Goal reported", item.isOffline());
            // Reports the click as well, after the goal pixel has been sent.
            ItemActionManager.getInstance().handleClick(item, false);
        }
    };

    // Clicks on the survey container itself are disabled.
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(null);
    }

    public void setWebViewProperty() {
        WebSettings settings = this.mWeb.getSettings();
        // JavaScript must be on for the setColombiaSDKData call made after the page loads.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The media-gesture setting exists only from API 17, so autoplay is allowed only on
            // those versions.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        this.mWeb.setVerticalScrollBarEnabled(false);
        this.mWeb.setHorizontalScrollBarEnabled(false);
        this.mWeb.setBackgroundColor(Color.TRANSPARENT);
        this.mWeb.setWebChromeClient(new WebChromeClient());
        this.mWeb.setWebViewClient(new SdkDataWebViewClient());
        this.mWeb.setOnTouchListener(new MoveTouchListener());
    }


    /**
     * Each time a page finishes loading, it calls the page's setColombiaSDKData function with the
     * item JSON as a literal argument; this repeats on every reload.
     */
    public class SdkDataWebViewClient extends WebViewClient {
        public SdkDataWebViewClient() {
        }

        public void onPageFinished(WebView webView, String url) {
            webView.loadUrl("javascript:setColombiaSDKData(" + itemJson + ")");
        }
    }

    /**
     * Consumes touch events whose action code is 2 and lets every other action reach the WebView.
     */
    public class MoveTouchListener implements OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() != 2) {
                return false;
            }
            return true;
        }
    }

    public SurveyAdView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    /**
     * Same as commitItem(Item), but first stores the given manager on the item's response so
     * initView registers with it.
     */
    public void commitItem(Item item, ColombiaAdManager colombiaAdManager) {
        NativeItem nativeItem = (NativeItem) item;
        if (nativeItem.getItemResponse() != null) {
            nativeItem.getItemResponse().setAdManager(colombiaAdManager);
            this.item = nativeItem;
            if (!ItemActionManager.getInstance().checkDEvent(nativeItem.getItemResponse(), nativeItem) && !nativeItem.isDEventTriggered()) {
                ItemActionManager.getInstance().triggerDEvent(nativeItem);
            }
            initView();
            setView();
            if (!ItemActionManager.getInstance().handleImpression(nativeItem.getItemResponse(), nativeItem, this)) {
                if (!nativeItem.isImpressed() && CmManager.getInstance().isVisible(this)) {
                    ItemActionManager.getInstance().recordImpression(nativeItem);
                }
                getViewTreeObserver().addOnScrollChangedListener(this.layoutScrollListener);
            }
        }
    }
}
