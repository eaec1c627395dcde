/*
 * Renders a movers list header row of four tappable column labels (company, price, change, percent
 * change) and turns taps into sort requests. Each label TextView carries two keyed tags: a fixed
 * sort key under R.id.sort_by and its current direction under R.id.sort_order, which starts at
 * NONE. On each bind, setViewData asks GetSelectedDataListener for the active column and direction
 * and paints the matching arrow. On a tap, updateView advances that label's direction and reports
 * it through OnSortChangeListener. Both listeners come from setChangeListeners, and mViewHolder
 * holds the holder of the view bound last.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;

/**
 * View class for section header view within movers listing items
 */
public class MoversSectionHeaderView extends BaseItemViewNew {

  /**
   * Sort keys: each is stored as a label's R.id.sort_by tag and passed to OnSortChangeListener,
   * and setViewData matches the listener's sortBy against them ignoring case.
   */
  public static final String SORT_COMAPNY = "companyShortName";
  public static final String SORT_PRICE = "lastTradedPrice";
  public static final String SORT_VOLUME = "volume";
  public static final String SORT_CHANGE = "netChange";
  public static final String SORT_CHANGE_PER = "percentChange";

  /**
   * Directions are compared with equalsIgnoreCase, so an upper-case value from the listener also
   * matches.
   */
  public static final String SORT_TYPE_ASC = "asc";
  public static final String SORT_TYPE_DESC = "desc";
  /**
   * Initial and reset direction of a label; a tap on a NONE label moves it to ascending.
   */
  private static final String SORT_TYPE_NONE = "NONE";
  private int mLayoutId = R.layout.view_movers_section_header;
  /**
   * resetIcons, setViewData and updateView all act through this holder, so a bind must set it
   * before any of them runs.
   */
  private ThisViewHolder mViewHolder = null;

  private OnSortChangeListener mOnSortChangeListener;
  private GetSelectedDataListener mGetSelectedDataListener;

  public MoversSectionHeaderView(Context context) {
    super(context);
  }

  @Override
  public View getPopulatedView(View convertView, ViewGroup parent, final BusinessObjectNew data) {
    ThisViewHolder holder;
    View view = convertView;
    if (view == null) {
      // The holder goes under a keyed tag so that the plain tag, set to the row data below, does
      // not overwrite it.
      CustomViewHolder cviewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
      holder = new ThisViewHolder(cviewHolder.itemView);
      cviewHolder.itemView.setTag(R.id.movers_section_header_item, holder);
      view = cviewHolder.itemView;
    }

    // Refreshed on every bind, recycled views included, so later taps act on this view's labels.
    mViewHolder = (ThisViewHolder) view.getTag(R.id.movers_section_header_item);
    super.getPopulatedView(view, parent, data);
    view.setTag(data);

    // Taps on the row itself reach onClick but fall to the default case; only the four labels,
    // registered in ThisViewHolder, change the sort.
    view.setOnClickListener(this);


    setViewData(view, data, false);
    return view;
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    int id = view.getId();
    switch (id) {

      case R.id.tvChangePer:
      case R.id.tvCompany:
      case R.id.tvPrice:
      case R.id.tvChange:
        updateView((TextView) view);
        break;

      default:
        break;

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
    CustomViewHolder cviewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
    ThisViewHolder holder = new ThisViewHolder(cviewHolder.itemView);
    cviewHolder.itemView.setTag(R.id.movers_section_header_item, holder);
    return cviewHolder;
  }

  @Override
  public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isRefresh) {
    BusinessObjectNew data = null;

    View view = convertView;
    if (view == null) {
      // Same holder setup as getPopulatedView, but the view comes from getNewView instead of the
      // view holder path.
      view = super.getNewView(mLayoutId, parent);
      view.setTag(R.id.movers_section_header_item, new ThisViewHolder(view));
    }

    mViewHolder = (ThisViewHolder) view.getTag(R.id.movers_section_header_item);
    data = (BusinessObjectNew) object;
    super.getPopulatedView(view, parent, data);
    view.setTag(data);

    setViewData(view, data, isRefresh);

    return view;
  }

  private void setViewData(final View convertView, final BusinessObjectNew data,
      final Boolean isRefresh) {

    // Without the state listener nothing is painted, and the layout's own icons stay as they are.
    if (mGetSelectedDataListener == null) {
      return;
    }

    // All four arrows are cleared first so at most one column shows a direction; with an empty
    // sortBy or sortOrder the header stays fully unsorted.
    resetIcons();
    String sortBy = mGetSelectedDataListener.getSortBy(); // column sorted on
    String sortOrder = mGetSelectedDataListener.getSortOrder();
    int sortDrawable;

    if(TextUtils.isEmpty(sortBy) || TextUtils.isEmpty(sortOrder)){
      return;
    }

    // Any order other than asc, an unknown value included, paints the descending arrow.
    if (SORT_TYPE_ASC.equalsIgnoreCase(sortOrder)) {
      sortDrawable = R.drawable.sort_asc;

    } else {
      sortDrawable = R.drawable.sort_desc;
    }

    // The direction is also stored on the label so the next tap toggles from it; e.g. sortBy
    // percentChange with sortOrder desc paints the down arrow on the percent label, and a tap then
    // asks for asc. A sortBy that matches no column leaves all arrows unsorted.
    if (SORT_COMAPNY.equalsIgnoreCase(sortBy)) {
      mViewHolder.tvCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
      mViewHolder.tvCompany.setTag(R.id.sort_order, sortOrder);

    } else if (SORT_PRICE.equalsIgnoreCase(sortBy)) {
      mViewHolder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
      mViewHolder.tvPrice.setTag(R.id.sort_order, sortOrder);

    } else if (SORT_CHANGE.equalsIgnoreCase(sortBy)) {
      mViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
      mViewHolder.tvChange.setTag(R.id.sort_order, sortOrder);

    } else if (SORT_CHANGE_PER.equalsIgnoreCase(sortBy)) {
      mViewHolder.tvChangePercentage.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
      mViewHolder.tvChangePercentage.setTag(R.id.sort_order, sortOrder);

    }

  }

  private void resetIcons() {

    int sortDrawable = R.drawable.unsort;
    mViewHolder.tvCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
    mViewHolder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
    mViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
    mViewHolder.tvChangePercentage.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
  }

  private void updateView(TextView textView) {

    // With no sort listener a tap changes nothing, not even the arrow.
    if (null == mOnSortChangeListener) {
      return;
    }

    int sortDrawable;
    // Read before the reset below, which would otherwise lose the tapped label's previous
    // direction.
    String sortOrder = (String) textView.getTag(R.id.sort_order);

    // Every label drops back to NONE so that a later tap on any other column starts ascending.
    mViewHolder.tvCompany.setTag(R.id.sort_order, SORT_TYPE_NONE);
    mViewHolder.tvPrice.setTag(R.id.sort_order, SORT_TYPE_NONE);
    mViewHolder.tvChange.setTag(R.id.sort_order, SORT_TYPE_NONE);
    mViewHolder.tvChangePercentage.setTag(R.id.sort_order, SORT_TYPE_NONE);

    resetIcons();

    // Worked trace: tvPrice holds asc, so it turns desc, shows the down arrow, and the listener
    // gets (lastTradedPrice, desc); a NONE or desc label turns asc. Any other value leaves the
    // arrow unsorted and the tag NONE.
    if (SORT_TYPE_NONE.equalsIgnoreCase(sortOrder) || SORT_TYPE_DESC.equalsIgnoreCase(sortOrder)) {

      sortDrawable = R.drawable.sort_asc;
      textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
      textView.setTag(R.id.sort_order, SORT_TYPE_ASC);

    } else if (SORT_TYPE_ASC.equalsIgnoreCase(sortOrder)) {

      sortDrawable = R.drawable.sort_desc;
      textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortDrawable, 0);
      textView.setTag(R.id.sort_order, SORT_TYPE_DESC);
    }

    // The header sorts nothing itself; it only reports the label's fixed key and the direction
    // just stored.
    mOnSortChangeListener
        .onSortChanged((String) (textView.getTag(R.id.sort_by)), (String) textView.getTag(R.id.sort_order));


  }

  /**
   * Both are read on every bind and tap; a null state listener disables painting, and a null sort
   * listener disables taps.
   */
  public void setChangeListeners(OnSortChangeListener onSortChangeListener,
      GetSelectedDataListener selectedDataListener) {
    this.mOnSortChangeListener = onSortChangeListener;
    this.mGetSelectedDataListener = selectedDataListener;
  }

  /**
   * Supplies the active sort column key and direction that setViewData paints on each bind.
   */
  public interface GetSelectedDataListener {

    String getSortBy();

    String getSortOrder();
  }

  /**
   * Receives the sort key and the new direction after a label tap.
   */
  public interface OnSortChangeListener {

    void onSortChanged(String sortBy, String sortOrder);
  }

  /**
   * View holder class for the section header
   */
  private class ThisViewHolder extends BaseViewHolder {


    TextView tvCompany, tvPrice, tvChangePercentage, tvChange;
    LinearLayout changePerLabel;
    LinearLayout changeLabel;
    LinearLayout priceLabel;
    LinearLayout companyLabel;

    /**
     * As an inner class it uses the outer mContext and registers the outer view as each label's
     * click listener; label text and font are set once here, not on every bind.
     */
    public ThisViewHolder(View view) {
      super();
      changePerLabel = view.findViewById(R.id.changePerLabel);
      changeLabel = view.findViewById(R.id.changeLabel);
      priceLabel = view.findViewById(R.id.priceLabel);
      companyLabel = view.findViewById(R.id.companyLabel);
      tvCompany = (TextView) view.findViewById(R.id.tvCompany);
      tvCompany.setText(R.string.COMPANY);
      tvPrice = (TextView) view.findViewById(R.id.tvPrice);
      tvPrice.setText(R.string.PRICE);
      tvChange = (TextView) view.findViewById(R.id.tvChange);
      tvChange.setText(R.string.CHG);
      tvChangePercentage = (TextView) view.findViewById(R.id.tvChangePer);
      tvChangePercentage.setText(R.string.PERCENTAGE_CHG);

      Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvCompany);
      Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvPrice);
      Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvChange);
      Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvChangePercentage);
      tvCompany.setOnClickListener(MoversSectionHeaderView.this);
      tvPrice.setOnClickListener(MoversSectionHeaderView.this);
      tvChange.setOnClickListener(MoversSectionHeaderView.this);
      tvChangePercentage.setOnClickListener(MoversSectionHeaderView.this);

      /*
       * Initialize sort pattern here
       */

      tvCompany.setTag(R.id.sort_by, SORT_COMAPNY);
      // Fixed keys that updateView reports; the direction tags start at NONE so every column first
      // shows as unsorted.
      tvPrice.setTag(R.id.sort_by, SORT_PRICE);
      tvChange.setTag(R.id.sort_by, SORT_CHANGE);
      tvChangePercentage.setTag(R.id.sort_by, SORT_CHANGE_PER);

      tvCompany.setTag(R.id.sort_order, SORT_TYPE_NONE);
      tvPrice.setTag(R.id.sort_order, SORT_TYPE_NONE);
      tvChange.setTag(R.id.sort_order, SORT_TYPE_NONE);
      tvChangePercentage.setTag(R.id.sort_order, SORT_TYPE_NONE);


    }
  }
}
