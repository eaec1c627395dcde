/*
 * Shows one portfolio's holdings of a single asset class (stocks, mutual funds or ETFs, picked by
 * a spinner) as a header with net worth and change, above a two-page pager of current and past
 * holdings. Setup runs initUIFirstTime, which binds the views, then setFunctionality, which fills
 * the spinner, queues the feed request for mLevelName and builds the pager's two list views.
 * setLevelName and setPid must be called before that, because both values feed the request and the
 * initial selection. Each of the three loaders fetches a dashboard, writes the header, clears and
 * refills the shared currentHolding and pastHolding lists, and calls initUI to push them into the
 * list views. A spinner change reruns a loader, while the column toggle flips TogglePressed and
 * switches both list views between two caption sets.
 */
package com.et.market.fragments.portfolio;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.EacdObject;
import com.et.market.models.portfolio.MacdObject;
import com.et.market.models.portfolio.PortfolioCommonItem;
import com.et.market.models.portfolio.PortfolioStocksItems;
import com.et.market.models.portfolio.SacdObject;
import com.et.market.models.portfolio.StockTransationListItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.portfolio.CustomSpinner;
import com.et.market.views.portfolio.PortfolioListView;

import java.util.ArrayList;

/**
 * Acts as the click handler for the home icon, the add area and the two tab captions; the toggle
 * button, the spinner and the pager get their own listeners.
 */
public class PortfolioListingContainerFragment extends BasePortfolioFragment implements View.OnClickListener {
    private CustomViewPager mViewPager;
    private Spinner mSpinner;
    private LinearLayout addPortfolioImageButton;
    private TextView tvTodayChage, listing_current_holding_button;
    /**
     * mfFortfolio lists currentHolding on pager page 0 and mfCurrentValue lists pastHolding on
     * page 1; both stay null until addAdapterViews creates them.
     */
    private PortfolioListView mfCurrentValue, mfFortfolio;
    private TextView tvMynetworkh, tvPortfolioWorthtext;
    private View current_holding_underline, past_holding_underline;
    private TextView listing_past_holding_button;
    private LinearLayout llProgress;
    /**
     * Shared by all three loaders: every successful response clears both lists and refills them
     * using the past-holding test. Both are created empty in setFunctionality.
     */
    private ArrayList<PortfolioCommonItem> currentHolding, pastHolding;
    private Button toggleCompanyButton, toggleCompanyCost, toggleCompanyINV, toggleCompanyCurrValue;
    /**
     * mLevelName is compared against "Stock", "MFs" and "ETF" to choose the loader, title, spinner
     * index and add type; mPid is substituted into each request URL and copied onto every list
     * item.
     */
    private String mLevelName, mPid;
    private String mTitle;
    private ImageView mHomeIcon;

    private TextView myNetworthLable, todaysChangeLable, mAllValuesLable, mAddLable;

    /**
     * Starts false for the default captions. Every changeToggleTags call flips it, so after an odd
     * number of toggle clicks it is true and the change captions are showing.
     */
    private boolean TogglePressed = false;

    /**
     * Binds views from mView, so onCreateView must already have inflated it. Fills captions from
     * string resources and makes this fragment the click listener for the home icon, the add area
     * and both tab captions.
     */
    private void InitUIIds() {
        mViewPager = (CustomViewPager) mView.findViewById(R.id.portfolio_listitem_container_pager);
        current_holding_underline = mView.findViewById(R.id.current_holding_underline);
        past_holding_underline = mView.findViewById(R.id.past_holding_underline);

        llProgress = (LinearLayout) mView.findViewById(R.id.llProgress);
        tvMynetworkh = (TextView) mView.findViewById(R.id.tv_mynetworkh);
        tvTodayChage = (TextView) mView.findViewById(R.id.tv_today_chage);
        tvPortfolioWorthtext = (TextView) mView.findViewById(R.id.tv_portfolio_worthtext);
        listing_current_holding_button = (TextView) mView.findViewById(R.id.listing_current_holding_button);
        listing_past_holding_button = (TextView) mView.findViewById(R.id.listing_past_holding_button);
        mSpinner = (Spinner) mView.findViewById(R.id.portfolio_spinner);
        addPortfolioImageButton = (LinearLayout) mView.findViewById(R.id.ll_main_right);
        toggleCompanyButton = (Button) mView.findViewById(R.id.toggle_company_button);
        toggleCompanyCost = (Button) mView.findViewById(R.id.toggle_price_button);
        toggleCompanyINV = (Button) mView.findViewById(R.id.toggle_change_button);
        toggleCompanyCurrValue = (Button) mView.findViewById(R.id.toggle_volume_button);

        mHomeIcon = (ImageView) mView.findViewById(R.id.img_home_icon);

        // Uses the same view id as tvPortfolioWorthtext: the caption is set to MY_NETWORTH here,
        // and each loader replaces it with CURRENT_VALUE once data arrives.
        myNetworthLable = (TextView) mView.findViewById(R.id.tv_portfolio_worthtext);
        todaysChangeLable = (TextView) mView.findViewById(R.id.tv_portfolio_changetext);

        mAllValuesLable = (TextView) mView.findViewById(R.id.all_values_lable);


        mAddLable = (TextView) mView.findViewById(R.id.tv_add);
        myNetworthLable.setText(getResources().getString(R.string.MY_NETWORTH));
        todaysChangeLable.setText(getResources().getString(R.string.TODAYS_CHANGE));
        listing_current_holding_button.setText(getResources().getString(R.string.CURRENT_HOLDING));
        listing_past_holding_button.setText(getResources().getString(R.string.PAST_HOLDING));
        mAllValuesLable.setText("(" + getResources().getString(R.string.ALL_VALUES_IN_RS) + ")");
        toggleCompanyCost.setText(getResources().getString(R.string.COST));
        toggleCompanyINV.setText(getResources().getString(R.string.INVESTMENT));
        toggleCompanyCurrValue.setText(getResources().getString(R.string.CURR_VALUE));
        mAddLable.setText(getResources().getString(R.string.ADD));
        mHomeIcon.setOnClickListener(this);
        addPortfolioImageButton.setOnClickListener(this);
        listing_current_holding_button.setOnClickListener(this);
        listing_past_holding_button.setOnClickListener(this);
    }

    /**
     * Builds the pager and its two list views. It runs last in setFunctionality, right after the
     * lists were created empty, so each page starts with one placeholder row unless a response has
     * already filled its list.
     */
    private void addAdapterViews() {
        // The spinner listener is attached in a posted runnable, so it is installed only after the
        // current main-thread work, including setFunctionality's setSelection call, has finished.
        mSpinner.post(new Runnable() {
            public void run() {
                // A single object serves as both touch and selection listener, so a touch can mark
                // the next selection as user-made.
                final SpinnerInteractionListener listener = new SpinnerInteractionListener();
                mSpinner.setOnTouchListener(listener);
                mSpinner.setOnItemSelectedListener(listener);
            }
        });

        // An empty list gets one row whose company name is the Data_Is_Null text, so the page has
        // a row to render. A null list is left alone.
        if (currentHolding != null && currentHolding.size() < 1) {
            PortfolioCommonItem bean = new PortfolioCommonItem();
            bean.companyName = getResources().getString(R.string.Data_Is_Null);
            currentHolding.add(bean);
        }
        if (pastHolding != null && pastHolding.size() < 1) {
            PortfolioCommonItem bean = new PortfolioCommonItem();
            bean.companyName = getResources().getString(R.string.Data_Is_Null);
            pastHolding.add(bean);
        }

        // Both views get the same navigation control and level name; the spinner listener hands
        // the navigation control to them again after it changes the current section.
        mfFortfolio = new PortfolioListView(mContext);
        mfFortfolio.setNavigationControl(mNavigationControl);
        mfFortfolio.setArrayForListView(currentHolding);
        mfFortfolio.setPortfolioType(mLevelName);
        mfCurrentValue = new PortfolioListView(mContext);
        mfCurrentValue.setNavigationControl(mNavigationControl);
        mfCurrentValue.setArrayForListView(pastHolding);
        mfCurrentValue.setPortfolioType(mLevelName);
        // The pager has two pages: position 0 builds the current-holding view and position 1 the
        // past-holding view. Any other position gets null.
        mViewPager.setAdapterParams(2, new CustomViewPager.OnGetViewCalledListner() {

            @Override
            public View onGetViewCalled(int position, ViewGroup containter) {

                switch (position) {
                    case 0:
                        return mfFortfolio.initView();
                    case 1:
                        return mfCurrentValue.initView();

                }
                return null;
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the tab captions in step with swipes and reports the screen name for the page,
            // e.g. page 1 reports "pastholding" and page 0 reports "currentholding".
            @Override
            public void onPageSelected(int arg0) {
                setTabSelection(arg0);
                setGaValues((arg0 == 0) ? "currentholding" : "pastholding");

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * The item order fixes the indexes used elsewhere: 0 is stocks, 1 mutual funds and 2 ETFs,
     * matching onItemSelected and the setSelection calls in setFunctionality.
     */
    private void bindSpinner() {

        String stocks = getResources().getString(R.string.STOCKS);
        String mfs = getResources().getString(R.string.MFs);
        String etfs = getResources().getString(R.string.ETFs);

        String[] items = { stocks, mfs, etfs };
        CustomSpinner adapter = new CustomSpinner(mContext, items);
        mSpinner.setAdapter(adapter);

    }

    /**
     * Tells user picks apart from programmatic ones. Data is reloaded on every selection, but the
     * screen is reported only when a touch came first.
     */
    private class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        boolean userSelect = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event to the spinner so it still opens; the flag only
            // marks the next selection as coming from the user.
            userSelect = true;
            return false;
        }

        /**
         * Maps the index to a level name, reloads that class, sets the first column caption, then
         * updates the section, the list views, analytics and the title, in that order.
         */
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            // The tab name is read from the pager's current page before anything else changes; it
            // stays empty if the pager is null.
            String gaScreenName = "";
            if (mViewPager != null) {
                gaScreenName = mViewPager.getCurrentItem() == 0 ? "currentholding" : "pastholding";
            }

            String current_holding_name = "";
            if (arg2 == 0) {
                mLevelName = "Stock";
                setStockHoldingArrays();
                // The first column caption is SCHEME_LTP for stocks and ETFs and SCHEME_NAV for
                // mutual funds; each loader's response sets it again, except the stock loader.
                toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_LTP));
                current_holding_name = "stock";
            } else if (arg2 == 1) {
                mLevelName = "MFs";
                setMFSHoldingArrays();
                toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_NAV));
                current_holding_name = "mutualfund";
            } else if (arg2 == 2) {
                mLevelName = "ETF";
                setETFSHoldingArrays();
                toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_LTP));
                current_holding_name = "etf";
            }
            // The section becomes e.g. "individual/mutualfund" for index 1; an index outside 0 to
            // 2 leaves the name empty and gives "individual/". It is set before setGaValues so the
            // reported name carries the new section.
            if (mNavigationControl != null) {
                mNavigationControl.setCurrentSection("individual" + "/" + current_holding_name);
            }
            if (mfFortfolio != null)
                mfFortfolio.setNavigationControl(mNavigationControl);
            if (mfCurrentValue != null)
                mfCurrentValue.setNavigationControl(mNavigationControl);
            // Clearing the flag after reporting means a later programmatic selection is not
            // reported.
            if (userSelect) {
                setGaValues(gaScreenName);
                userSelect = false;
            }
            // Runs after mLevelName has changed, so the toolbar title follows the newly chosen
            // class.
            setActionBar();

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Does nothing if the pager view was not found; otherwise the page listener restyles the tabs
     * when the page actually changes.
     */
    private void changePage(int page) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page);
        }

    }

    /**
     * Called by every successful response after the lists are refilled. It reapplies the level
     * name, puts a placeholder row into any empty list and refreshes both pages. It uses
     * mfFortfolio and mfCurrentValue without null checks, so addAdapterViews must have run first.
     */
    private void initUI() {
        mfFortfolio.setPortfolioType(mLevelName);
        if (currentHolding.size() < 1) {
            PortfolioCommonItem bean = new PortfolioCommonItem();
            // Here the placeholder name is the literal text, not the Data_Is_Null resource used in
            // addAdapterViews.
            bean.companyName = "Data is Null";
            currentHolding.add(bean);
        }
        if (pastHolding.size() < 1) {
            PortfolioCommonItem bean = new PortfolioCommonItem();
            bean.companyName = "Data is Null";
            pastHolding.add(bean);
        }
        mfFortfolio.refreshListView(currentHolding);
        mfCurrentValue.setPortfolioType(mLevelName);
        mfCurrentValue.refreshListView(pastHolding);
    }

    /**
     * A bold caption and a visible underline mark the selected page. Value 2 hides both underlines
     * and leaves the caption styles as they are; any other value changes nothing.
     */
    private void setTabSelection(int page) {
        switch (page) {
            case 0:

                listing_current_holding_button.setTypeface(null, Typeface.BOLD);
                listing_past_holding_button.setTypeface(null, Typeface.NORMAL);

                current_holding_underline.setVisibility(View.VISIBLE);
                past_holding_underline.setVisibility(View.INVISIBLE);
                break;
            case 1:

                listing_current_holding_button.setTypeface(null, Typeface.NORMAL);
                listing_past_holding_button.setTypeface(null, Typeface.BOLD);

                current_holding_underline.setVisibility(View.INVISIBLE);
                past_holding_underline.setVisibility(View.VISIBLE);
                break;
            case 2:
                current_holding_underline.setVisibility(View.INVISIBLE);
                past_holding_underline.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void initUIFirstTime() {
        // Order matters: setFunctionality reads the views that InitUIIds binds.
        InitUIIds();
        setFunctionality();
    }

    @Override
    public void onClick(View v) {
        // Tab captions restyle themselves and then move the pager; when the page really changes,
        // the page listener restyles again through setTabSelection and reports the tab.
        switch (v.getId()) {

            case R.id.listing_current_holding_button:
                listing_current_holding_button.setTypeface(null, Typeface.BOLD);
                listing_past_holding_button.setTypeface(null, Typeface.NORMAL);
                current_holding_underline.setVisibility(View.VISIBLE);
                past_holding_underline.setVisibility(View.INVISIBLE);
                changePage(0);
                break;
            case R.id.listing_past_holding_button:
                listing_current_holding_button.setTypeface(null, Typeface.NORMAL);
                listing_past_holding_button.setTypeface(null, Typeface.BOLD);
                current_holding_underline.setVisibility(View.INVISIBLE);
                past_holding_underline.setVisibility(View.VISIBLE);
                changePage(1);
                break;

            // Opens the add screen for the class being shown with this portfolio's id.
            // "FixedIncome" passes through unchanged, and any other or null mLevelName falls back
            // to "Stock".
            case R.id.ll_main_right:
                AddPortfolioFragment addPortfolioFragment = new AddPortfolioFragment();
                addPortfolioFragment.setNavigationControl(mNavigationControl);
                addPortfolioFragment.setmPortfolioId(mPid);
                if ("Stock".equals(mLevelName)) {
                    addPortfolioFragment.setAddType("Stock");
                } else if ("MFs".equals(mLevelName)) {
                    addPortfolioFragment.setAddType("MFs");
                } else if ("ETF".equals(mLevelName)) {
                    addPortfolioFragment.setAddType("ETF");
                } else if ("FixedIncome".equals(mLevelName)) {
                    addPortfolioFragment.setAddType("FixedIncome");
                } else {
                    addPortfolioFragment.setAddType("Stock");
                }
                ((BaseActivity) mContext).changeFragment(addPortfolioFragment);
                break;

            // The home icon replaces this screen with a new PortfolioTabbedFragment.
            case R.id.img_home_icon:
                PortfolioTabbedFragment pt = new PortfolioTabbedFragment();
                ((BaseActivity) mContext).changeFragment(pt);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the default current-holding tab at creation; nothing is sent if
        // mNavigationControl is still null at that point.
        setGaValues("currentholding");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across calls, so coming back to this fragment reuses the same
        // hierarchy and the field bindings made on it. Inflating with a null parent means the
        // root's layout attributes are not resolved against the container.
        if (mView == null) {
            mView = inflater.inflate(R.layout.portfolio_listing_container, null);
        }
        return mView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        // The title follows mLevelName, e.g. "MFs" gives the MFs text and an empty name gives
        // PORTFOLIO. A non-empty name other than the three, such as "FixedIncome", leaves mTitle
        // unchanged, which is null on first use.
        if (!TextUtils.isEmpty(mLevelName)) {
            if ("Stock".equals(mLevelName)) {
                mTitle = getResources().getString(R.string.STOCKS);
            } else if ("MFs".equals(mLevelName)) {
                mTitle = getResources().getString(R.string.MFs);
            } else if ("ETF".equals(mLevelName)) {
                mTitle = getResources().getString(R.string.ETFs);
            }
        } else {
            mTitle = getResources().getString(R.string.PORTFOLIO);
        }
        ((BaseActivity) mContext).setToolbarTitle(mTitle);

    }

    /**
     * Runs once from initUIFirstTime. mPid must be set, since a null value makes the
     * String.replace in the loader's URL building throw. An unrecognised mLevelName fetches
     * nothing and leaves the spinner's default selection.
     */
    public void setFunctionality() {
        setActionBar();
        bindSpinner();
        // The lists are created before any loader is queued, because responses clear and fill them
        // and addAdapterViews hands them to the list views.
        currentHolding = new ArrayList<PortfolioCommonItem>();
        pastHolding = new ArrayList<PortfolioCommonItem>();
        if ("Stock".equals(mLevelName)) {
            setStockHoldingArrays();
            toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_LTP));
            mSpinner.setSelection(0);
        } else if ("MFs".equals(mLevelName)) {
            setMFSHoldingArrays();
            toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_NAV));
            mSpinner.setSelection(1);
        } else if ("ETF".equals(mLevelName)) {
            setETFSHoldingArrays();
            mSpinner.setSelection(2);
            toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_LTP));
        }

        // With TogglePressed false, a click shows the CHG, PERCENTAGE_CHG, TOTAL_G_L and
        // TODAYS_G_L captions and flips the flag to true; the next click restores COST, INVESTMENT
        // and CURR_VALUE. Stocks and ETFs differ from funds only in the first value, SCHEME_LTP
        // against SCHEME_NAV.
        toggleCompanyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Stock".equals(mLevelName) || "ETF".equals(mLevelName)) {
                    if (TogglePressed) {
                        changeToggleTags(getResources().getString(R.string.SCHEME_LTP),
                                getResources().getString(R.string.COST),
                                getResources().getString(R.string.INVESTMENT),
                                getResources().getString(R.string.CURR_VALUE));
                    } else {
                        changeToggleTags(getResources().getString(R.string.CHG),
                                getResources().getString(R.string.PERCENTAGE_CHG),
                                getResources().getString(R.string.TOTAL_G_L), getResources().getString(R.string.TODAYS_G_L));
                    }

                } else if ("MFs".equals(mLevelName)) {
                    if (TogglePressed) {
                        changeToggleTags(getResources().getString(R.string.SCHEME_NAV),
                                getResources().getString(R.string.COST),
                                getResources().getString(R.string.INVESTMENT),
                                getResources().getString(R.string.CURR_VALUE));

                    } else {
                        changeToggleTags(getResources().getString(R.string.CHG),
                                getResources().getString(R.string.PERCENTAGE_CHG),
                                getResources().getString(R.string.TOTAL_G_L), getResources().getString(R.string.TODAYS_G_L));

                    }

                }
                // Passes the flag after the flip, so true goes with the change captions. For a
                // level other than the three, no flip happens and both views get the current value
                // again.
                mfFortfolio.toggleListView(TogglePressed);
                mfCurrentValue.toggleListView(TogglePressed);
            }
        });
        addAdapterViews();
    }

    /**
     * The first value goes to the button's tag, not its text, so the button caption keeps what the
     * loader or spinner set. The other three replace the column texts, and every call flips
     * TogglePressed.
     */
    private void changeToggleTags(String tag1, String tag2, String tag3, String tag4) {
        toggleCompanyButton.setTag(tag1);
        toggleCompanyCost.setText(tag2);
        toggleCompanyINV.setText(tag3);
        toggleCompanyCurrValue.setText(tag4);
        TogglePressed = !TogglePressed;
    }

    /**
     * Mutual fund loader. It shows list progress, requests the fund dashboard for the ticket and
     * mPid, and on response fills the header and sorts each fund into current or past holdings. A
     * response of another type goes to feedErrorMsg; a missing macd block changes nothing.
     */
    private void setMFSHoldingArrays() {
        if (mfFortfolio != null)
            mfFortfolio.showListViewProgress();
        if (mfCurrentValue != null)
            mfCurrentValue.showListViewProgress();
        // The URL template's <TicketId> and <Pid> placeholders are replaced in turn; a null ticket
        // id or mPid makes String.replace throw.
        FeedParams feedParams = new FeedParams(PortfolioUrlConstants.MF_MUTUALFUND_PORTFOLIO_LEVEL.replace(
                "<TicketId>", ETMarketApplication.getTicketId()).replace(
                "<Pid>", mPid), PortfolioStocksItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // All UI work is skipped once the fragment is detached, since getResources throws
                // on a fragment that is not attached.
                if (isAdded()) {
                    if (response != null && response instanceof PortfolioStocksItems) {
                        PortfolioStocksItems pData = (PortfolioStocksItems) response;
                        if (pData.getportfolioDashBoard() != null && pData.getportfolioDashBoard().getMacd() != null) {
                            MacdObject objMacd = pData.getportfolioDashBoard().getMacd();
                            if (objMacd != null) {
                                if (!TextUtils.isEmpty(objMacd.getCv())) {
                                    tvMynetworkh.setText(ETJsonParser.NumbertoModel(objMacd.getCv()));
                                }
                                // The plain rupee icon is set even when cv is empty, in which case
                                // the previous amount text stays.
                                tvMynetworkh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign, 0, 0, 0);

                                if (!TextUtils.isEmpty(objMacd.getTgla())) {
                                    String changeVal = ETJsonParser.NumbertoModel(objMacd.getTgla());
                                    // A formatted value containing '-' is shown without its first
                                    // character, in red with the negative icon, e.g. "-250.5"
                                    // shows "250.5". Any other value is shown as it is, in green.
                                    if (changeVal.indexOf('-') == -1) {
                                        tvTodayChage.setText(changeVal);
                                        tvTodayChage.setTextColor(ContextCompat.getColor(mContext,
                                                R.color.appGreenColor));
                                        tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.rupees_sign_green, 0, 0, 0);
                                    } else {
                                        tvTodayChage.setText(changeVal.substring(1));
                                        tvTodayChage.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
                                        tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_neg,
                                                0, 0, 0);
                                    }
                                }

                                toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_NAV));
                                tvPortfolioWorthtext.setText(getResources().getString(R.string.CURRENT_VALUE));
                                // Both lists are emptied first, so each response replaces, rather
                                // than adds to, what an earlier load put there, placeholder rows
                                // included.
                                if (currentHolding != null)
                                    currentHolding.clear();
                                if (pastHolding != null)
                                    pastHolding.clear();
                                // Mutual funds
                                if (objMacd.getMfDetails() != null && objMacd.getMfDetails().size() > 0) {
                                    for (int i = 0; i < objMacd.getMfDetails().size(); i++) {
                                        MacdObject.mfDetailsObject mfDetails = objMacd.getMfDetails().get(i);
                                        if (mfDetails != null) {

                                            PortfolioCommonItem commonItem = new PortfolioCommonItem();
                                            if (mfDetails.getStockTransactionListObject() != null && mfDetails.getStockTransactionListObject().size() > 0) {
                                                // The fund's type is taken from its first
                                                // transaction only; with no transactions it stays
                                                // unset.
                                                commonItem.mfType = mfDetails.getStockTransactionListObject().get(0).getMfType();
                                            }
                                            if (mfDetails.getMfDividendType() != null) {
                                                commonItem.mfDividendType = mfDetails.getMfDividendType();
                                            }
                                            if (mfDetails.getSchemeDetail() != null) {
                                                commonItem.companyName = mfDetails.getSchemeDetail().getNameOfScheme();
                                                // The NAV day change as a float string, e.g. latest
                                                // 105.5 and previous 104.0 give "1.5". Both NAV
                                                // strings must parse as floats, or Float.parseFloat
                                                // throws inside the callback.
                                                commonItem.Tquantity = (Float.parseFloat(mfDetails.getSchemeDetail().getLatestNav()) - Float.parseFloat(mfDetails.getSchemeDetail().getPrevNav()))+"";
                                                commonItem.cid = mfDetails.getSchemeDetail().getSchemeId();
                                                commonItem.quantity = mfDetails.getSchemeDetail().getLatestNav();
                                            }

                                            // getQua goes to companyValue, and getTgla is copied
                                            // into both tgla and TcurValue.
                                            commonItem.companyValue = mfDetails.getQua();
                                            commonItem.tgla = mfDetails.getTgla();
                                            commonItem.Tcost = mfDetails.getTglp();
                                            commonItem.Tinvestment = mfDetails.getOgla();
                                            commonItem.TcurValue = mfDetails.getTgla();
                                            commonItem.cost = mfDetails.getAp();
                                            commonItem.investment = mfDetails.getInv();
                                            commonItem.curValue = mfDetails.getCv();
                                            commonItem.pid = mPid;
                                            // An item is a past holding only when its quantity is
                                            // exactly the string "0.0" and all three flags are
                                            // exactly "false". "0", "0.00", a null flag or a
                                            // pending transaction puts it in current holdings.
                                            if ("0.0".equals(mfDetails.getQua())
                                                    && "false".equals(mfDetails.getHavingOnlyBuyTxns())
                                                    && "false".equals(mfDetails.getHavingOnlySellTxns())
                                                    && "false".equals(mfDetails.getHavingPendingTxns())) {
                                                pastHolding.add(commonItem);
                                            } else {
                                                currentHolding.add(commonItem);
                                            }
                                        }
                                    }
                                }
                                // initUI runs after the refill so it can add a placeholder to a
                                // list that this response left empty.
                                initUI();
                                // The progress view is hidden after a successful parse or by the
                                // error listener. The non-matching response paths leave it as it
                                // is.
                                llProgress.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ((BaseActivity) mContext).feedErrorMsg(response);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    // On failure the lists are not touched, so the pages keep the rows from the
                    // previous load.
                    llProgress.setVisibility(View.GONE);
                    ((BaseActivity) mContext).feedErrorMsg(error);
                }
            }
        });
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * Stock loader, with the same flow as the mutual fund loader but reading the sacd block.
     * Unlike the other two loaders, it does not reset the first column caption.
     */
    private void setStockHoldingArrays() {
        if (mfFortfolio != null)
            mfFortfolio.showListViewProgress();
        if (mfCurrentValue != null)
            mfCurrentValue.showListViewProgress();
        FeedParams feedParams = new FeedParams(PortfolioUrlConstants.MF_STOCK_PORTFOLIO_LEVEL.replace(
                "<TicketId>", ETMarketApplication.getTicketId()).replace(
                "<Pid>", mPid), PortfolioStocksItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The same detach check and type check as in the mutual fund loader guard every
                // step below.
                if (isAdded()) {
                    if (response != null && response instanceof PortfolioStocksItems) {
                        PortfolioStocksItems pData = (PortfolioStocksItems) response;
                        if (pData.getportfolioDashBoard() != null && pData.getportfolioDashBoard().getSacd() != null) {
                            SacdObject objSacd = pData.getportfolioDashBoard().getSacd();
                            if (objSacd != null) {
                                if (!TextUtils.isEmpty(objSacd.getCv())) {
                                    tvMynetworkh.setText(ETJsonParser.NumbertoModel(objSacd.getCv()));
                                }
                                tvMynetworkh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign, 0, 0, 0);

                                if (!TextUtils.isEmpty(objSacd.getTgla())) {
                                    String changeVal = ETJsonParser.NumbertoModel(objSacd.getTgla());
                                    if (changeVal.indexOf('-') == -1) {
                                        tvTodayChage.setText(changeVal);
                                        tvTodayChage.setTextColor(ContextCompat.getColor(mContext,
                                                R.color.appGreenColor));
                                        tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.rupees_sign_green, 0, 0, 0);
                                    } else {
                                        tvTodayChage.setText(changeVal.substring(1));
                                        tvTodayChage.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
                                        tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_neg,
                                                0, 0, 0);
                                    }
                                }

                                tvPortfolioWorthtext.setText(getResources().getString(R.string.CURRENT_VALUE));
                                if (currentHolding != null)
                                    currentHolding.clear();
                                if (pastHolding != null)
                                    pastHolding.clear();
                                // Stocks

                                for (int i = 0; i < objSacd.getStocks().size(); i++) {
                                    // getStocks() is read without a null check, so a sacd block
                                    // must carry a stocks list; the fund and ETF loops check their
                                    // lists first.
                                    PortfolioCommonItem commonItem = new PortfolioCommonItem();
                                    SacdObject.stocksObject mStocksObject = objSacd.getStocks().get(i);
                                    if (mStocksObject != null) {
                                        commonItem.tgla = mStocksObject.getTgla();

                                        // If cld is present but has no equity master data, name
                                        // and cid stay unset while the change and price fields are
                                        // still filled. If cld is missing, both become the literal
                                        // text "null".
                                        if (mStocksObject.getCld() != null) {
                                            if (mStocksObject.getCld().getEquityMasterData() != null) {
                                                commonItem.companyName = mStocksObject.getCld()
                                                        .getCompanyName2();
                                                commonItem.cid = mStocksObject.getCld()
                                                        .getEquityMasterData().getCompanyId();
                                            }

                                            // Tquantity carries the net change, Tcost the percent
                                            // change and quantity the last traded price.
                                            commonItem.Tquantity = mStocksObject.getCld().getNetChange();
                                            commonItem.Tcost = mStocksObject.getCld().getPercentChange();
                                            commonItem.quantity = mStocksObject.getCld()
                                                    .getLastTradedPrice();

                                        } else {
                                            commonItem.companyName = "null";
                                            commonItem.cid = "null";
                                        }

                                        commonItem.companyValue = mStocksObject.getQua();
                                        commonItem.Tinvestment = mStocksObject.getOgla();

                                        commonItem.TcurValue = mStocksObject.getTgla();
                                        commonItem.cost = mStocksObject.getAp();
                                        commonItem.investment = mStocksObject.getInv();
                                        commonItem.curValue = mStocksObject.getCv();
                                        commonItem.pid = mPid;

                                        // Uses the same past-holding test as the other loaders:
                                        // exact "0.0" quantity and three exact "false" flags.
                                        if ("0.0".equals(mStocksObject.getQua())
                                                && "false".equals(mStocksObject.getHavingOnlyBuyTxns())
                                                && "false".equals(mStocksObject.getHavingOnlySellTxns())
                                                && "false".equals(mStocksObject.getHavingPendingTxns())) {
                                            pastHolding.add(commonItem);
                                        } else {
                                            currentHolding.add(commonItem);
                                        }
                                    }
                                }
                                initUI();
                                llProgress.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        ((BaseActivity) mContext).feedErrorMsg(response);

                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    llProgress.setVisibility(View.GONE);
                    ((BaseActivity) mContext).feedErrorMsg(error);
                }
            }
        });
        FeedManager.getInstance().queueJob(feedParams);

    }

    /**
     * ETF loader, with the same flow reading the eacd block, whose entries reuse the stock entry
     * type.
     */
    private void setETFSHoldingArrays() {
        if (mfFortfolio != null)
            mfFortfolio.showListViewProgress();
        if (mfCurrentValue != null)
            mfCurrentValue.showListViewProgress();
        FeedParams feedParams = new FeedParams(PortfolioUrlConstants.MF_ETFS_PORTFOLIO_LEVEL.replace(
                "<TicketId>", ETMarketApplication.getTicketId()).replace(
                "<Pid>", mPid), PortfolioStocksItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (isAdded()) {
                    if (response != null && response instanceof PortfolioStocksItems) {
                        PortfolioStocksItems pData = (PortfolioStocksItems) response;
                        if (pData.getportfolioDashBoard() != null && pData.getportfolioDashBoard().getEacd() != null) {
                            EacdObject objEacd = pData.getportfolioDashBoard().getEacd();
                            if (objEacd != null) {
                                if (!TextUtils.isEmpty(objEacd.getCv())) {
                                    tvMynetworkh.setText(ETJsonParser.NumbertoModel(objEacd.getCv()));
                                }
                                tvMynetworkh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign, 0, 0, 0);

                                if (!TextUtils.isEmpty(objEacd.getTgla())) {
                                    String changeVal = ETJsonParser.NumbertoModel(objEacd.getTgla());
                                    if (changeVal.indexOf('-') == -1) {
                                        tvTodayChage.setText(changeVal);
                                        tvTodayChage.setTextColor(ContextCompat.getColor(mContext,
                                                R.color.appGreenColor));
                                        tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.rupees_sign_green, 0, 0, 0);
                                    } else {
                                        tvTodayChage.setText(changeVal.substring(1));
                                        tvTodayChage.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
                                        tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_neg,
                                                0, 0, 0);
                                    }
                                }

                                toggleCompanyButton.setText(getResources().getString(R.string.SCHEME_LTP));
                                tvPortfolioWorthtext.setText(getResources().getString(R.string.CURRENT_VALUE));
                                if (currentHolding != null)
                                    currentHolding.clear();
                                if (pastHolding != null)
                                    pastHolding.clear();
                                // ETFs
                                if (objEacd.getEtfDetails() != null && objEacd.getEtfDetails().size() > 0) {
                                    for (int i = 0; i < objEacd.getEtfDetails().size(); i++) {
                                        // cid comes from the entry's scheme id, not from equity
                                        // master data, and, like the name and price fields, it is
                                        // set only when cld is present.
                                        SacdObject.stocksObject etfCDD = objEacd.getEtfDetails().get(i);
                                        if (etfCDD != null) {

                                            PortfolioCommonItem commonItem = new PortfolioCommonItem();
                                            if (etfCDD.getCld() != null) {
                                                commonItem.companyName = etfCDD.getCld().getCompanyName2();

                                                commonItem.Tquantity = etfCDD.getCld().getNetChange();
                                                commonItem.Tcost = etfCDD.getCld().getPercentChange();

                                                commonItem.quantity = etfCDD.getCld().getLastTradedPrice();
                                                commonItem.cid = etfCDD.getSchemeId();
                                            }
                                            commonItem.companyValue = etfCDD.getQua();
                                            commonItem.tgla = etfCDD.getTgla();
                                            commonItem.Tinvestment = etfCDD.getOgla();
                                            commonItem.TcurValue = etfCDD.getTgla();
                                            commonItem.cost = etfCDD.getAp();
                                            commonItem.investment = etfCDD.getInv();
                                            commonItem.curValue = etfCDD.getCv();
                                            commonItem.pid = mPid;

                                            // Same past-holding test; anything else, including a
                                            // null quantity, lands in current holdings.
                                            if ("0.0".equals(etfCDD.getQua())
                                                    && "false".equals(etfCDD.getHavingOnlyBuyTxns())
                                                    && "false".equals(etfCDD.getHavingOnlySellTxns())
                                                    && "false".equals(etfCDD.getHavingPendingTxns())) {
                                                pastHolding.add(commonItem);
                                            } else {
                                                currentHolding.add(commonItem);
                                            }
                                        }
                                    }
                                }
                                initUI();
                                llProgress.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ((BaseActivity) mContext).feedErrorMsg(response);

                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    llProgress.setVisibility(View.GONE);
                    ((BaseActivity) mContext).feedErrorMsg(error);
                }
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Builds parent/current/tab, e.g. parent "portfolio", current "individual/stock" and tab
     * "pastholding" give "portfolio/individual/stock/pastholding". Nothing is reported without a
     * navigation control.
     */
    private void setGaValues(String tab_name) {
        if (mNavigationControl != null) {
            String gaScreenNames = mNavigationControl.getParentSection()
                    + "/" + mNavigationControl.getCurrentSection()
                    + "/" + tab_name;
            setGAandScreenName(gaScreenNames);
        }
    }

    /**
     * Must be called before initUIFirstTime; the value picks the loader, the spinner index, the
     * title and the add type.
     */
    public void setLevelName(String levelName) {
        this.mLevelName = levelName;

    }

    /**
     * Must be set before setFunctionality; it is substituted into every request URL and copied
     * onto each item and onto the add screen.
     */
    public void setPid(String pId) {
        this.mPid = pId;

    }

}
