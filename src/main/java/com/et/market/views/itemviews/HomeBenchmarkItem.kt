/*
 * Renders one home-screen benchmark row for an index, a commodity or a currency pair, and handles
 * taps on the row card and on its watchlist icon. onCreateHolder and onGetViewCalled inflate or
 * reuse the row view and find the ThisViewHolder stored under the home_benchmark_item tag.
 * loadData then fills the text and colours and tags the data object onto both click targets.
 * checkIfAddedInDashboard asynchronously asks the database whether the item is saved, then sets
 * the icon image, the tag_save action and the click listener. Tapping the icon detaches its
 * listener, saves settings, then adds or deletes the dashboard entry and flips the icon. Tapping
 * the card opens a detail fragment chosen by the data's type.
 */
package com.et.market.views.itemviews

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.database.DBAdapter
import com.et.market.database.DBDashboardModel
import com.et.market.fragments.CommodityDetailTabFragment
import com.et.market.fragments.CurrencyDetailFragment
import com.et.market.fragments.NewSensexFragment
import com.et.market.interfaces.OnQuerySuccessListener
import com.et.market.interfaces.OnSaveSettingsListener
import com.et.market.managers.LRUCacheManager
import com.et.market.models.BusinessObjectNew
import com.et.market.models.CommodityNew
import com.et.market.models.HomeBenchmarksModel
import com.et.market.util.Utils
import com.et.market.views.BaseViewHolder

/**
 * The same instance is the click listener for the card and the icon of every row it binds. onClick
 * tells the two apart by view id and reads the bound item from the view's tag.
 */
class HomeBenchmarkItem(context: Context) : BaseItemViewNew(context) {
    /**
     * This layout is used both by onCreateHolder and by onGetViewCalled when there is no view to
     * reuse.
     */
    private val mLayoutId = R.layout.home_benchmark_item
    /**
     * Looks up the row's views once per inflated view, sets their fonts and registers the outer
     * item as the listener for both click targets.
     */
    inner class ThisViewHolder(view: View) : BaseViewHolder() {
        val mHeadline: TextView = view.findViewById(R.id.header)
        val mValue: TextView = view.findViewById(R.id.value)
        val mChange: TextView = view.findViewById(R.id.change)
        val mAddToWatchlist: ImageView = view.findViewById(R.id.iv_add_to_my_stuff)
        val mBenchMarkContainer: CardView = view.findViewById(R.id.benchmark_row_container)

        init {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mHeadline)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, mValue)
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mChange)
            // loadData clears this listener on every bind, and it is restored only after the
            // dashboard check answers.
            mAddToWatchlist.setOnClickListener(this@HomeBenchmarkItem)
            mBenchMarkContainer.setOnClickListener(this@HomeBenchmarkItem)
        }
    }

    /**
     * The ThisViewHolder is stored on itemView under home_benchmark_item so it can be found later
     * by tag. The method returns the base CustomViewHolder, not the ThisViewHolder.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val customViewHolder = getViewHolder(mLayoutId, parent) as BaseItemViewNew.CustomViewHolder
        val holder = ThisViewHolder(customViewHolder.itemView)
        customViewHolder.itemView.setTag(R.id.home_benchmark_item, holder)
        return customViewHolder
    }

    override fun onClick(v: View) {
        // loadData sets this tag, and the dashboard-check callbacks set it again; anything that is
        // not a BusinessObjectNew is treated as null.
        val any = v.getTag(R.string.tag_business_object)
        val newsBo: BusinessObjectNew? = if (any is BusinessObjectNew) any else null
        when (v.id) {
            R.id.iv_add_to_my_stuff -> {
                // Detaching the listener stops a second tap from starting another save while one
                // is pending. The callbacks in handleAddToMyDashBoardClick put it back.
                v.setOnClickListener(null)
                if (newsBo != null) {
                    // checkIfAddedInDashboard writes tag_save; 1 means the tap should add and 0
                    // means it should remove. The value is passed on as the action.
                    val savedInt = v.getTag(R.id.tag_save) as Int
                    if (newsBo is HomeBenchmarksModel.Sensex) {
                        // Each kind is keyed the same way as in loadData: an index by indexId with
                        // type "14", a commodity by symbol with "15", and a currency by pair name
                        // with "13". The exchange type is always empty.
                        handleAddToMyDashBoardClick(newsBo.indexId, "14", "", v,newsBo.shortName,savedInt)
                    } else if (newsBo is CommodityNew) {
                        handleAddToMyDashBoardClick(newsBo.symbol,
                                "15", "", v,newsBo.commodityName,savedInt)
                    } else if (newsBo is HomeBenchmarksModel.UsdInr) {
                        handleAddToMyDashBoardClick(newsBo.currencyPairName,
                                "13", "", v,newsBo.currencyPairName,savedInt)
                    }
                }
            }
            // A tap on the card navigates to the detail screen for the bound item's type and does
            // not touch the dashboard.
            R.id.benchmark_row_container -> {
                if (newsBo != null) {
                    when (newsBo) {
                        is HomeBenchmarksModel.Sensex -> {
                            handleClickForSensexAndNifty(newsBo as? HomeBenchmarksModel.Sensex)

                        }
                        is CommodityNew -> {
                            handleClickForGold(newsBo as? CommodityNew)

                        }
                        is HomeBenchmarksModel.UsdInr -> {
                            handleClickForUsdInr(newsBo as? HomeBenchmarksModel.UsdInr)

                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing for a null or empty id; the type is compared ignoring case. For indices the id
     * is sent as a numeric event value, so with listingPath "Markets" and id "2369" the label is
     * "Markets" and the value is 2369. A non-numeric index id throws NumberFormatException, which
     * is caught and printed, and no event is sent. For commodities and currency the id is appended
     * to the label instead, so "GOLD" gives "Markets/GOLD".
     */
    fun addGAEvents(id: String?,type:String){
        if(!TextUtils.isEmpty(id)){
            if ("14".equals(type, true)) {
                try {
                    val parentTitle =listingPath
                    setGoogleAnalyticsEvent("AddTo Indices", "Listing", parentTitle, id!!.toLong())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            } else if ("15".equals(type, true)) {
                setGoogleAnalyticsEvent("AddTo Commodities", "Listing", "${listingPath}/$id")

            } else if ("13".equals(type, true)) {
                setGoogleAnalyticsEvent("AddTo Currency", "Listing", "${listingPath}/$id")
            }
        }

    }

    /**
     * Mirrors addGAEvents with "RemoveFrom" categories and the same handling of empty ids and
     * non-numeric index ids.
     */
    fun removeGAEvents(id: String?,type:String) {
        if(!TextUtils.isEmpty(id)) {
            if ("14".equals(type, true)) {
                try {
                    val  parentTitle =listingPath
                    setGoogleAnalyticsEvent("RemoveFrom Indices", "Listing", parentTitle, id!!.toLong())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            } else if ("15".equals(type, true)) {
                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Listing", "${listingPath}/$id")

            } else if ("13".equals(type, true)) {
                setGoogleAnalyticsEvent("RemoveFrom Currency", "Listing", "${listingPath}/$id")
            }
        }
    }

    /**
     * A reused view whose home_benchmark_item tag is missing or is not a ThisViewHolder gets a
     * null holder. loadData then returns at once and the view is returned unbound.
     */
    override fun onGetViewCalled(
        convertView: View?,
        parent: ViewGroup?,
        data: Any?,
        isLastPosition: Boolean?,
    ): View {
        val view =
            convertView ?: super.getNewView(mLayoutId, parent)
        var viewHolder = view?.getTag(R.id.home_benchmark_item)
        viewHolder = if (viewHolder is ThisViewHolder) viewHolder else null
        loadData(data, viewHolder)
        return view!!
    }

    /**
     * Returns without changes when the holder or the data is null.
     */
    private fun loadData(data: Any?, viewHolder: ThisViewHolder?) {
        if (viewHolder == null) {
            return
        }
        if (data == null) {
            return
        }
        // Both click targets carry the bound object, so onClick and the dashboard callbacks can
        // recover it from the tapped view.
        viewHolder.mBenchMarkContainer.setTag(R.string.tag_business_object, data)
        viewHolder.mAddToWatchlist.setTag(R.string.tag_business_object, data)
        // The icon stays unclickable until the asynchronous dashboard check finishes, so a tap
        // cannot act on a tag_save left over from the item this recycled row showed before.
        viewHolder.mAddToWatchlist.setOnClickListener(null)
        var headline: String? = null
        var value: String? = null
        var change: String? = null
        var percentChange: String? = null
        var token: String? = null
        var cacheManagerType: LRUCacheManager.Type? = null
        var colorCode = 0
        // Each branch picks the display fields, a token and a cache type used to look up the value
        // animation, and starts the dashboard check with the matching type code. Data of any other
        // type leaves every field null.
        if (data is HomeBenchmarksModel.Sensex) {
            val sensexObj = data
            headline = sensexObj.shortName
            value = sensexObj.currentIndexValue
            change = sensexObj.netChange
            percentChange = sensexObj.percentChange
            cacheManagerType = LRUCacheManager.Type.INDICES
            token = sensexObj.indexId
            checkIfAddedInDashboard( data as BusinessObjectNew,sensexObj.indexId,"14",viewHolder.mAddToWatchlist)

        } else if (data is CommodityNew) {
            val commodityObj = data
            headline = commodityObj.commodityName2
            value = commodityObj.lastTradedPrice
            change = commodityObj.netChange
            percentChange = commodityObj.percentChange
            cacheManagerType = LRUCacheManager.Type.COMMODITY
            token = commodityObj.symbol
            checkIfAddedInDashboard( data as BusinessObjectNew,commodityObj.symbol,"15",viewHolder.mAddToWatchlist)

        } else if (data is HomeBenchmarksModel.UsdInr) {
            val usdInr = data
            headline = usdInr.currencyPairName
            value = usdInr.spotRate
            change = usdInr.change
            percentChange = usdInr.percentChange
            cacheManagerType = LRUCacheManager.Type.CURRENCY_PAIR
            token = usdInr.currencyPairName
            checkIfAddedInDashboard( data as BusinessObjectNew,usdInr.currencyPairName,"13",viewHolder.mAddToWatchlist)

        }
        // With null data fields the headline is cleared, but the value and change views are only
        // written when their strings are non-empty.
        viewHolder.mHeadline.text = headline
        if (!TextUtils.isEmpty(value)) {
            var valueTotal: String? = null
            // The raw value string is parsed as a Float and rounded to two places by Utils.round
            // before display.
            valueTotal = "" + Utils.round(value!!.toFloat(), 2)

            var mAnimationDrawable: AnimationDrawable? = null
            // The cache is asked for a drawable keyed by token, the new display value and the
            // cache type. When it returns one, it becomes the value's background and is started
            // before the text is set.
            mAnimationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, token, valueTotal, cacheManagerType)
            if (mAnimationDrawable != null) {
                viewHolder.mValue.background = mAnimationDrawable
                mAnimationDrawable.start()
            }
            viewHolder.mValue.text = valueTotal
        }
        // The colour is chosen from the raw change string, before the change is reformatted below.
        colorCode = ContextCompat.getColor(
                mContext,
                Utils.positiveNegativeColorCode(change)
        )
        viewHolder.mChange.setTextColor(colorCode)
        // The arrow and text are updated only when both change and percent are present. Each is
        // rounded to two places, and change also passes through positiveNegativeText, which gives
        // text shaped like "<change> (<percent>%)".
        if (!TextUtils.isEmpty(change) && !TextUtils.isEmpty(percentChange)) {
            viewHolder.mChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(change, mContext), null, null, null)
            change = Utils.positiveNegativeText(Utils.round(change!!.toFloat(), 2))
            percentChange = "" + Utils.round(percentChange!!.toFloat(), 2)
            change = ("$change ($percentChange%)")
            viewHolder.mChange.text = change
        }
    }

    /**
     * Opens NewSensexFragment when indexId is non-empty. The id is converted with toInt, and the
     * F&O flag, exchange and short name go into the arguments bundle.
     */
    private fun handleClickForSensexAndNifty(sensex: HomeBenchmarksModel.Sensex?) {
        if (sensex == null) {
            return
        }
        if (!TextUtils.isEmpty(sensex.indexId)) {
            val fragment = NewSensexFragment()
            val b = Bundle()
            b.putBoolean("fandoFlag", sensex.fandoFlag)
            b.putInt("indexid", sensex.indexId.toInt())
            b.putString("exchange", sensex.exchange)
            b.putString("index_short_name", sensex.shortName)
            fragment.arguments = b
            fragment.setNavigationControl(mNavigationControl)
            (mContext as BaseActivity).changeFragment(fragment, null, false, false)
        }
    }

    /**
     * Opens CommodityDetailTabFragment for a commodity with a non-empty symbol and passes its
     * symbol, name, spot symbol, head and expiry date as arguments.
     */
    private fun handleClickForGold(commodity: CommodityNew?) {
        if (commodity == null) {
            return
        }
        if (!TextUtils.isEmpty(commodity.symbol)) {
            val fragment = CommodityDetailTabFragment()
            val b = Bundle()
            b.putString("commoditySymbol", commodity.symbol)
            b.putString("commodityName", commodity.commodityName2)
            b.putString("commoditySpotSymbol", commodity.spotSymbol)
            b.putString("commodityHead", commodity.commodityHead)
            b.putString("commodityExpiryDate", commodity.expiryDate)
            fragment.arguments = b
            fragment.setNavigationControl(mNavigationControl)
            (mContext as BaseActivity).changeFragment(fragment, null, false, false)
        }
    }

    /**
     * Opens CurrencyDetailFragment for a non-empty pair name; the name is set by a setter rather
     * than a bundle.
     */
    private fun handleClickForUsdInr(usdInr: HomeBenchmarksModel.UsdInr?) {
        if (usdInr == null) {
            return
        }
        if (!TextUtils.isEmpty(usdInr.currencyPairName)) {
            val fragment = CurrencyDetailFragment()
            fragment.setCurrencySpotPairName(usdInr.currencyPairName)
            fragment.setNavigationControl(mNavigationControl)
            (mContext as BaseActivity).changeFragment(fragment, null, false, false)
        }
    }

    // tag_save holds the next action: 1 adds the item to the dashboard, 0 removes it
    private fun checkIfAddedInDashboard(bon: BusinessObjectNew,id:String?,type:String,view: ImageView){
        // The query uses an empty exchange type and returns the icon it was given to its
        // callbacks. Both outcomes store bon on the icon again and put back the listener that
        // loadData removed.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(id,type,""), object : OnQuerySuccessListener {
            override fun onQuerySuccess(addedToDB: Boolean, view: ImageView?) {

                if (!addedToDB) {
                    view?.setImageResource(R.drawable.add_to_my_stuff)
                    view?.setTag(R.id.tag_save, 1)
                }
                else{
                    view?.setImageResource(R.drawable.button_checked_on)
                    view?.setTag(R.id.tag_save, 0)
                }
                view?.setTag(R.string.tag_business_object, bon)
                view?.setOnClickListener(this@HomeBenchmarkItem)

            }

            // A failed query is treated as "not added": the icon shows the add image and the next
            // tap adds.
            override fun onQueryFailed(view: ImageView?) {
                view?.setImageResource(R.drawable.add_to_my_stuff)
                view?.setTag(R.id.tag_save, 1)
                view?.setTag(R.string.tag_business_object, bon)
                view?.setOnClickListener(this@HomeBenchmarkItem)
            }

        }, view)
    }

    /**
     * Saves settings through offlineSaveSettings first and touches the local dashboard table only
     * when that succeeds. Action 1 calls updateDashboard and leaves tag_save at 0; any other value
     * deletes the entry and leaves tag_save at 1.
     */
    private fun handleAddToMyDashBoardClick(
            id: String?,
            type:String,
            exchangeType:String,
            v: View?,
            name: String?,
            action: Int,
    ) {

        // getSaveSettings receives the action, type code, id and display name; its result is
        // passed to offlineSaveSettings.
        offlineSaveSettings(getSaveSettings(action,type,id,name), object : OnSaveSettingsListener {
            override fun onSuccess(error: String?) {
                val dbDashboardModel = getDbDashboardModel(id, type, exchangeType)
                if (1 == action) {

                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel,
                            object : OnQuerySuccessListener {
                                // On a successful add, the analytics event and icon changes are
                                // posted through runOnUiThread, which casts mContext to
                                // AppCompatActivity. The delete path instead changes the icon
                                // directly in its callback.
                                override fun onQuerySuccess(addedToDB: Boolean, view: ImageView?) {
                                 (mContext as AppCompatActivity).runOnUiThread(
                                     Runnable {
                                         addGAEvents(id,type)
                                         if (view != null) {
                                             view.setImageResource(R.drawable.button_checked_on)
                                         }
                                         if (view != null) {
                                             view.setTag(R.id.tag_save, 0)
                                         }
                                         if (view != null) {
                                             view.setOnClickListener(this@HomeBenchmarkItem)
                                         }
                                     }
                                 )
                                }

                                // A failed add leaves the icon and tag_save unchanged and only
                                // restores the listener, so the same tap can be retried.
                                override fun onQueryFailed(view: ImageView?) {
                                    if (view != null) {
                                        view.setOnClickListener(this@HomeBenchmarkItem)
                                    }
                                }
                            }, if (v is ImageView) v else null)
                } else {
                    // The callbacks only receive the icon when v is an ImageView; otherwise the
                    // view updates are skipped.
                    DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, object : OnQuerySuccessListener {
                        override fun onQuerySuccess(addedToDB: Boolean, view: ImageView?) {
                            removeGAEvents(id,type)
                            if (view != null) {
                                view.setImageResource(R.drawable.add_to_my_stuff)
                            }
                            if (view != null) {
                                view.setTag(R.id.tag_save, 1)
                            }
                            if (view != null) {
                                view.setOnClickListener(this@HomeBenchmarkItem)
                            }
                        }

                        override fun onQueryFailed(view: ImageView?) {
                            if (view != null) {
                                view.setOnClickListener(this@HomeBenchmarkItem)
                            }
                        }
                    }, if (v is ImageView) v else null)
                }
            }

            // When saving settings fails, no database call is made and the icon keeps its state;
            // only the listener comes back.
            override fun onFail() {
                if(v != null)
                    v?.setOnClickListener(this@HomeBenchmarkItem)
            }
        })

    }

    /**
     * Builds the key that identifies a dashboard entry. Every call here passes an empty exchange
     * type, so entries are told apart by id and type code.
     */
    private fun getDbDashboardModel(id: String?, type: String?, exchangeType: String): DBDashboardModel {
        val model = DBDashboardModel()
        model.id = id
        model.type = type
        model.exchangeType = exchangeType
        return model
    }

    /**
     * Returns the navigation control's parent section, or an empty string when the control is null
     * or the section is empty. It is used as the analytics label or prefix.
     */
    private val listingPath: String
        private get() {
            var parentTitle = ""
            if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl?.parentSection)) {
                parentTitle = mNavigationControl?.parentSection!!
            }
            return parentTitle
        }


}
