/*
 * Binds a TrendingStockModel to a home-screen card showing the company name, last price, signed
 * change with percentage and an insight headline with its description. The holder looks up its
 * text views and sets their fonts once when created; setData then fills them for each item. The
 * NSE quote is used when present, and BSE only as a fallback. The company id and name are stored
 * as keyed tags on the card, and a click reads them back to log an analytics event and open the
 * company detail screen.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.managers.GoogleAnalyticsManager
import com.et.market.models.Insight
import com.et.market.models.TrendingStockModel
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

class TrendingStockItemView : BaseItemViewNew {
    private val mLayoutId: Int

    /**
     * Fonts are applied here, once per holder, so rebinding a recycled view does not set them
     * again.
     */
    private inner class ThisViewHolder(v:View): BaseViewHolder(){
        var trend_stock_container: CardView = v.findViewById(R.id.trend_stock_container)
        var trend_stock_name: TextView
        var trend_stock_value: TextView
        var trend_stock_change: TextView
        var trend_stock_headline: TextView
        var trend_stock_desc: TextView

        init {
            trend_stock_name = v.findViewById(R.id.trend_stock_name)
            trend_stock_value = v.findViewById(R.id.trend_stock_value)
            trend_stock_change = v.findViewById(R.id.trend_stock_change)
            trend_stock_headline = v.findViewById(R.id.trend_stock_headline)
            trend_stock_desc = v.findViewById(R.id.trend_stock_desc)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, trend_stock_name)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, trend_stock_value)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, trend_stock_change)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, trend_stock_headline)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, trend_stock_desc)

        }
    }

    constructor(context: Context) : super(context){
        mLayoutId = R.layout.home_stock_item_view
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mLayoutId = R.layout.home_stock_item_view
    }


    /**
     * The holder is kept under the R.id.home_stock_item_view tag key, which onGetViewCalled casts
     * back without a null check.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder{
        val convertView=super.getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val holder = ThisViewHolder(convertView.itemView)
        convertView.itemView.setTag(R.id.home_stock_item_view,holder)
        return convertView
    }

    override fun onGetViewCalled(convertView: View?, parent: ViewGroup?, item: Any?, isScrolling: Boolean?): View? {
        val view: View? =convertView?:super.getNewView(mLayoutId,parent)
        val vh=view?.getTag(R.id.home_stock_item_view) as ThisViewHolder

        this.setData(item as? TrendingStockModel, vh)
        return view
    }

    /**
     * Returns without changes when either the model or the holder is null, so the view keeps
     * whatever it showed before.
     */
    private fun setData(stockModel: TrendingStockModel?, thisViewHolder: ThisViewHolder?) {
        if (stockModel == null)
            return
        if (thisViewHolder==null)
            return

        thisViewHolder.trend_stock_name.setText(stockModel.companyShortName)

        var bseNseChange: String? = null
        var bseNsePerChange: String? = null
        // NSE takes priority. When neither exchange is present, both change strings stay null and
        // the price text is left untouched.
        if (stockModel.nse != null) {
            bseNseChange = stockModel.nse.change
            bseNsePerChange = stockModel.nse.percentageChange
            thisViewHolder.trend_stock_value.text = stockModel.nse.ltp
        } else if (stockModel.bse != null) {
            bseNseChange = stockModel.bse.change
            bseNsePerChange = stockModel.bse.percentageChange
            thisViewHolder.trend_stock_value.text = stockModel.bse.ltp
        }

        // Only the first insight is shown. When the list is null or empty, the headline and
        // description keep their earlier text.
        if (!stockModel.insights.isNullOrEmpty()) {
            val model: Insight? = stockModel?.insights?.elementAt(0)
            thisViewHolder.trend_stock_headline.text = model?.hl
            // On API 24 and above the compact HTML mode is passed explicitly; older versions use
            // the deprecated single-argument form.
            thisViewHolder.trend_stock_desc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(model?.desc,Html.FROM_HTML_MODE_COMPACT)
            else Html.fromHtml(model?.desc)
        }

        // The colour follows the sign of the raw change string, even when the change text below is
        // not set.
        val color =
            ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(bseNseChange))
        thisViewHolder.trend_stock_change.setTextColor(color)

        // Both the change and the percentage must be non-empty. The text is then the signed
        // change, rounded to 2 places through Utils, followed by the rounded percentage in
        // brackets with a % sign.
        if (!TextUtils.isEmpty(bseNseChange) && !TextUtils.isEmpty(bseNsePerChange)) {
            thisViewHolder.trend_stock_change.setCompoundDrawablesWithIntrinsicBounds(
                Utils.positiveNegativeUpDownDrawable(bseNseChange, mContext), null, null, null
            )

            thisViewHolder.trend_stock_change.text =
                Utils.positiveNegativeText(Utils.round(bseNseChange!!.toFloat(), 2)) +
                        " (" + Utils.round(
                    bseNsePerChange!!.toFloat(),
                    2
                ) + "%)"
        }

        // Keyed tags carry the company id and name to onClick, which receives only the view.
        thisViewHolder.trend_stock_container.setTag(R.id.trend_stock_container, stockModel.companyId)
        thisViewHolder.trend_stock_container.setTag(
            R.id.trend_stock_container_company_name,
            stockModel.companyName
        )
        thisViewHolder.trend_stock_container.setOnClickListener(this)
    }

    /**
     * Only clicks on the card container that carry a company id tag do anything; the company name
     * for analytics falls back to an empty string.
     */
    override fun onClick(v: View) {
        if (v.getId() == R.id.trend_stock_container) {
            if (v.getTag(R.id.trend_stock_container) != null) {
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                    "ETM Android Co Page Distribution", "CLICKS_HOME_SCREEN_INSIGHT_WIDGET",
                    v.getTag(R.id.trend_stock_container_company_name) as? String?: ""
                )
                val fragment: NewCompanyDetailFragment = NewCompanyDetailFragment()
                fragment.setNavigationControl(mNavigationControl)
                val companyId = v.getTag(R.id.trend_stock_container) as String
                // An empty id opens the detail fragment without calling setCompanyId.
                if (companyId.isNotEmpty()) {
                    fragment.setCompanyId(companyId)
                }
                (mContext as BaseActivity).changeFragment(fragment)
            }
        }
    }
}
