/*
 * Shows one bond row: name, maturity date, volume, last traded price, change, percent change,
 * coupon and current yield. onCreateHolder looks up the row's text views once and sets their
 * fonts. onGetViewCalled then tags the row with its item, makes this object the click listener,
 * and fills the views through setData. The row colour comes from the sign of the change. A cached
 * animation can run behind the price. Tapping a row shows the bond's short name in a snackbar.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SearchResult;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class BondsItemView extends BaseItemViewNew {

	private int mLayoutId = R.layout.bonds_row_view;
	private ItemViewHolder mViewHolder = null;
	protected Drawable upArrow;
	protected Drawable downArrow;
	int redColor, greenColor;

	public BondsItemView(Context context) {
		super(context);
		upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
		downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
		this.redColor = ContextCompat.getColor(context, R.color.looser_red_color);
		this.greenColor = ContextCompat.getColor(context, R.color.gainer_green_color);

	}

	/**
	 * sets the viewholder's data
	 * 
	 * @param obj
	 *            bonds
	 */

	private void setData(final BusinessObjectNew obj) {

		final Resources resources = getResources();

		// If the item is null or not a SearchResult, nothing is written, so a reused row keeps the
		// values from its earlier bind.
		if (obj != null && obj instanceof SearchResult) {
			SearchResult mBond = (SearchResult) obj;
			mViewHolder.tvCompanyName.setText(mBond.getCompanyShortName());
			// Labels come from string resources and are joined to the value with a space, giving
			// "<maturity label> <date>".
			mViewHolder.tvmaturityDate.setText(resources.getString(R.string.maturity) + " " + mBond.getMaturityDateString());
			mViewHolder.volume.setText(resources.getString(R.string.vol) + " " + mBond.getVolume());
			mViewHolder.tvChange.setText(Utils.positiveNegativeText(mBond.getChange()));


			// The cache returns a drawable keyed on bond id, last traded price and the BOND type.
			// When it returns null, the price's background is left as it was.
			AnimationDrawable drawmain = LRUCacheManager.getInstance().getAnimationDrawable(mContext, mBond.getId(), mBond.getLtp(), LRUCacheManager.Type.BOND);
			if (drawmain != null) {
				mViewHolder.tvTradePrice.setBackground(drawmain);
				drawmain.start();
			}

			mViewHolder.tvTradePrice.setText(mBond.getLtp());
			// The percentage goes through getDoubleTrimmedString and then gets "%" added.
			mViewHolder.percentChange.setText(Utils.getDoubleTrimmedString(mBond.getPercentageChange()) + "%");

			mViewHolder.tvCoupon.setText(resources.getString(R.string.coupon)
					+ Utils.getDoubleTrimmedString(mBond.getCoupon()));
			mViewHolder.tvCurrYield.setText(resources.getString(R.string.cuur_yield) + " " + mBond.getCurrentYield());

			String change = mBond.getChange();
			if (!TextUtils.isEmpty(change)) {
				// The returned code is a colour resource id, since it is resolved with
				// ContextCompat.getColor. One colour is then shared by percent change, change text
				// and the divider line.
				int positiveNegativeCode = Utils.positiveNegativeColorCode(change);
				int colorCode = ContextCompat.getColor(mContext, positiveNegativeCode);
				mViewHolder.percentChange.setTextColor(colorCode);
				mViewHolder.tvChange.setTextColor(colorCode);
				mViewHolder.blankLine.setBackgroundColor(colorCode);
				mViewHolder.blankLine.setVisibility(View.VISIBLE);
				Drawable drawable = Utils.positiveNegativeUpDownDrawable(change, mContext);
				mViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				// setCompoundDrawablePadding takes pixels, so the gap is 7 px, not 7 dp.
				mViewHolder.tvChange.setCompoundDrawablePadding(7);
			} else {
				// An empty change only hides the divider line. Text colours and the change arrow
				// from an earlier bind are not reset.
				mViewHolder.blankLine.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {

		// Reads the item stored under this key by onGetViewCalled, so it only works on rows bound
		// by that method.
		BusinessObjectNew obj = (BusinessObjectNew) v.getTag(R.string.tag_business_object);

		if (obj != null && obj instanceof SearchResult) {
			SearchResult bond = (SearchResult) obj;

			if (!TextUtils.isEmpty(bond.getCompanyShortName())) {
				Utils.showSnackBar(mContext, bond.getCompanyShortName());
			}

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		RecyclerView.ViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
		ItemViewHolder holder = new ItemViewHolder(viewHolder.itemView);
		// The holder is tagged under this id so onGetViewCalled can get it back for reused rows.
		viewHolder.itemView.setTag(R.id.view_bonds_list_item,holder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isLastRow) {

		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}

		mViewHolder = (ItemViewHolder) convertView.getTag(R.id.view_bonds_list_item);
		BusinessObjectNew obj = (BusinessObjectNew) item;

		convertView.setTag(R.string.tag_business_object, obj);

		// Clicks come back to this item view's onClick, which reads the row's tag.
		convertView.setOnClickListener(this);

		setData(obj);

		return convertView;
	}

	/**
	 * 
	 * View holder object for dealing with a recycler view
	 * 
	 *
	 */
	private class ItemViewHolder extends BaseViewHolder {

		TextView tvCompanyName;
		TextView tvTradePrice;
		TextView tvCurrYield;
		TextView tvCoupon;
		TextView volume;
		TextView tvChange;
		TextView tvmaturityDate, percentChange;
		View blankLine;
		ImageView ivAdd;

		public ItemViewHolder(View itemView) {

			tvCompanyName = (TextView) itemView.findViewById(R.id.companyName);
			tvmaturityDate = (TextView) itemView.findViewById(R.id.maturity_date);
			volume = (TextView) itemView.findViewById(R.id.volume);
			tvChange = (TextView) itemView.findViewById(R.id.tvChange);
			tvTradePrice = (TextView) itemView.findViewById(R.id.tradePrice);
			percentChange = (TextView) itemView.findViewById(R.id.percentChange);
			tvCoupon = (TextView) itemView.findViewById(R.id.coupon);
			tvCurrYield = (TextView) itemView.findViewById(R.id.curr_yield);
			blankLine = itemView.findViewById(R.id.blank_line);
			// Fonts are set once when the holder is made, not on each bind. Coupon and current
			// yield keep the layout's font.
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{volume});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{tvCompanyName});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvTradePrice});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{tvChange});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{percentChange});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tvmaturityDate});

		}

	}

}
