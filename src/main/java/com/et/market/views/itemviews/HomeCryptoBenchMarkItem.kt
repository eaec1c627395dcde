/*
 * Binds one crypto search result into a tile and opens its page when the tile is tapped.
 * onCreateHolder tags the item view with a ThisViewHolder, which onGetViewCalled reads back and
 * hands to loadData. loadData fills the name, the rupee price and the percent change, and stores
 * the page URL and symbol as tags on the container. onClick reads those tags back, opens the URL
 * in a Chrome custom tab and sends an analytics event, so it depends on the tags written during
 * binding.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.analytics.AnalyticsTracker
import com.et.market.company.helper.Utils
import com.et.market.models.Searchresult
import com.et.market.views.BaseViewHolder

class HomeCryptoBenchMarkItem(context: Context?) : BaseItemViewNew(context) {
    private val mLayoutId = R.layout.view_home_crypto_benchmark


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val customViewHolder: CustomViewHolder = getViewHolder(mLayoutId, parent) as CustomViewHolder
        val holder = ThisViewHolder(customViewHolder.itemView)
        customViewHolder.itemView.setTag(R.id.view_home_crypto_benchmark, holder)
        return customViewHolder
    }

    override fun onGetViewCalled(
        convertView: View?,
        parent: ViewGroup?,
        o: Any?,
        isGrid: Boolean?
    ): View? {
        var convertView = convertView
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent)
        }
        val tag = convertView?.getTag(R.id.view_home_crypto_benchmark)
        val holder = if(tag is ThisViewHolder) tag else null
        loadData(o, holder)
        return convertView!!
    }

    /**
     * Returns with no changes when the holder or the data is missing. Any object other than a
     * Searchresult leaves every field null, so the headline is cleared and the price and change
     * text are skipped.
     */
    private fun loadData(objectData: Any?, holder: ThisViewHolder?) {
        if (holder == null) {
            return
        }
        var url: String? = null
        if (objectData == null) {
            return
        }
        var headerToShow: String? = null
        var valueToShow: String? = null
        var changeToShow: String? = null
        var urlToShow: String? = null
        if (objectData is Searchresult) {
            headerToShow = objectData.symbol
            valueToShow = objectData.coinName
            changeToShow = objectData.price
            // Here urlToShow carries the percent change, and changeToShow carries the price.
            urlToShow = objectData.percentChange
            url = objectData.pageUrl
            // The tile at positionInArr 0 hides its vertical divider, and every other tile shows
            // it.
            if (objectData.positionInArr == 0) holder.ver_seprator.setVisibility(View.GONE) else holder.ver_seprator.setVisibility(
                View.VISIBLE
            )
        }
        holder.mHeadline.setText(valueToShow)

        if (!TextUtils.isEmpty(changeToShow)) {
            // The price is parsed as a double, formatted by formatCurrencyToIndianStyle, and
            // prefixed with the R.string.Rs text and a space.
            val value = changeToShow!!.toDouble()
            val indianCurrencyString = Utils.formatCurrencyToIndianStyle(value)
            val currString = resources.getString(R.string.Rs)
            val textToSet = "$currString $indianCurrencyString"
            holder.mValue.setText(textToSet)
        }
        // The colour is applied even when the percent change is empty, because it depends only on
        // what the Utils helper returns for that string.
        val color = ContextCompat.getColor(
            mContext,
            com.et.market.util.Utils.positiveNegativeColorCode(urlToShow)
        )
        holder.mChange.setTextColor(color)
        if (!TextUtils.isEmpty(urlToShow)) {
            holder.mChange.setCompoundDrawablesWithIntrinsicBounds(
                com.et.market.util.Utils.positiveNegativeUpDownDrawable(
                    urlToShow,
                    mContext
                ), null, null, null
            )
            // The percent change is rounded to two decimals by Utils.round and then suffixed with
            // %.
            holder.mChange.setText(
                com.et.market.util.Utils.round(urlToShow!!.toFloat(), 2).toString() + "%"
            )
        }
        // The URL and symbol travel as view tags because onClick receives only the clicked view.
        holder.cryptoBenchmarkItemContainer.setOnClickListener(this)
        holder.cryptoBenchmarkItemContainer.setTag(R.id.url, url)
        holder.cryptoBenchmarkItemContainer.setTag(R.id.crypto_curr_name, headerToShow)
    }

    /**
     * Missing or non-string tags fall back to empty strings, so an empty URL still reaches
     * openChromeCustomTabs. The event is sent with Crypto Corner, the symbol and the getGaLabel
     * result.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cl_crypto_benchmark_item_container) {
            var cryptoName = v.getTag(R.id.crypto_curr_name)
            val name =
                if (cryptoName is String) cryptoName else ""
            cryptoName = if (name != null) name else ""
            val tag = v.getTag(R.id.url)
            var url = if (tag is String) tag else null
            url = if (url != null) url else ""
            com.et.market.util.Utils.openChromeCustomTabs(mContext, url)
            /*Ga*/AnalyticsTracker.getInstance()
                .trackEventsForGaAndSeldeLix("Crypto Corner", cryptoName!!, getGaLabel(url), null)
        }
    }

    private fun getListingPath(): String {
        return if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) mNavigationControl.getParentSection() else ""
    }

    /**
     * Joins the parent section and the URL with a spaced dash, so section Markets and URL U give
     * Markets - U. Without a navigation control, the URL alone is used.
     */
    private fun getGaLabel(url: String): String {
        return if (mNavigationControl != null) mNavigationControl.getParentSection() + " - " + url else url
    }

    /**
     * Finds the tile's views once per holder and sets the three HindGuntur fonts there, so binding
     * never repeats the font setup.
     */
    inner class ThisViewHolder(view: View) : BaseViewHolder() {
        val mHeadline: TextView
        val mValue: TextView
        val mChange: TextView
        val ver_seprator: View
        val cryptoBenchmarkItemContainer: ConstraintLayout

        init {
            mHeadline = view.findViewById<TextView>(R.id.header)
            mValue = view.findViewById<TextView>(R.id.value)
            mChange = view.findViewById<TextView>(R.id.change)
            ver_seprator = view.findViewById<View>(R.id.vertical_divider)
            cryptoBenchmarkItemContainer = view.findViewById(R.id.cl_crypto_benchmark_item_container)
            com.et.market.util.Utils.setFont(
                mContext,
                com.et.market.util.Utils.Fonts.HINDGUNTUR_SEMIBOLD, mHeadline
            )
            com.et.market.util.Utils.setFont(
                mContext,
                com.et.market.util.Utils.Fonts.HINDGUNTUR_BOLD, mValue
            )
            com.et.market.util.Utils.setFont(
                mContext,
                com.et.market.util.Utils.Fonts.HINDGUNTUR_REGULAR, mChange
            )
        }
    }
}
