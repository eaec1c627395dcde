/*
 * Fills one row of a buy/sell signal list with the technical signal held in a BuySellSignalItem,
 * chosen by its type key and its crossover direction. setViewData writes all text and icons
 * through the row's view binding, and the private helpers build the styled CharSequences it shows.
 * Those helpers put colour, bold and arrow-icon spans at fixed character offsets in text formatted
 * from string resources. The ltp field must be set by the owner before binding, because only the
 * Heikin-Ashi branch reads it. Tapping the tooltip icon opens a ToolTipDialogFragment for the type
 * key stored in the icon's tag.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.helper.TechnicalBSSCrossoverValue
import com.et.market.company.helper.TechnicalBSSHeader
import com.et.market.company.helper.TechnicalBSSHeading
import com.et.market.company.helper.TechnicalBSSRegionText
import com.et.market.company.helper.TechnicalBSSType
import com.et.market.company.helper.ToolTipType
import com.et.market.company.helper.Utils
import com.et.market.company.model.BuySellSignalItem
import com.et.market.company.model.CrossOverItem
import com.et.market.company.view.ToolTipDialogFragment
import com.et.market.databinding.ItemViewBuySellSignalBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

/**
 * A recycler row view that binds a buy/sell signal item and opens a tooltip dialog when the
 * signal's help icon is tapped.
 */
class BSSItemView(context: Context) : BaseRecyclerItemView(context) {

    /**
     * The last traded price is set from outside and read only when a Heikin-Ashi row is bound.
     * When it is null or empty, the LTP value view is left untouched.
     */
    var ltp: String? = null

    override fun getLayoutId(): Int {
        return R.layout.item_view_buy_sell_signal
    }

    /**
     * Binds the row in two passes. The first pass handles the EMA, MACD and weekly stochastic
     * types together: it fills the last-signal date, the average-return text and the previous
     * same-direction signal. The second pass, a when on the type key, sets the header, the region
     * label and value, and the headline for each type. A type key that matches nothing fills only
     * the tooltip tag. Any view not written in a pass keeps whatever the binding last held.
     */
    override fun setViewData(model: Any?, holder: ThisViewHolder?) {
        // A null model skips all binding. A model of any other class makes this cast throw.
        val data: BuySellSignalItem? = model as BuySellSignalItem?
        val mBinding: ItemViewBuySellSignalBinding? = holder?.binding as ItemViewBuySellSignalBinding?

        if (data != null) {

            // Heikin-Ashi is the only type handled in the when below that is missing from this
            // list. Its date and return text are filled in its own branch instead.
            if (data.type == TechnicalBSSType.EMA5.key || data.type == TechnicalBSSType.EMA10.key || data.type == TechnicalBSSType.EMA14.key
                    || data.type == TechnicalBSSType.EMA20.key || data.type == TechnicalBSSType.EMA50.key || data.type == TechnicalBSSType.EMA200.key
                    || data.type == TechnicalBSSType.MACD_DAILY.key || data.type == TechnicalBSSType.MACD_WEEKLY.key
                    || data.type == TechnicalBSSType.STOCHASTIC_WEEKLY.key) {
                // This label is the one the Heikin-Ashi branch replaces with its "formed on"
                // string.
                mBinding?.lastSignalText?.text = mContext.getString(R.string.last_signal)
                mBinding?.appearedOnValue?.text = Utils.parseDateInFormat(data.priceDate, "dd MMM yyyy")
                // The return text depends on crossoverType. It is empty unless the type is Bearish
                // or Bullish and the matching average value is present.
                mBinding?.averageReturnText?.text = getAverageReturnText(data)

                // The extension equals on a nullable String returns false for null, so a missing
                // crossoverType shows no icon and no last signal.
                if (data.crossoverType.equals("Bearish", true)) {
                    mBinding?.signalIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bearish))
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            // Both helpers search the list from index 1 for the most recent
                            // earlier crossover in the same direction.
                            mBinding?.lastSignalValue?.text = getLastSignalDate("Bearish", it)
                            mBinding?.lastSignalGainLoss?.text = getLastSignalGainLoss("Bearish", it)
                        }
                    }
                } else if (data.crossoverType.equals("Bullish")) {
                    // This branch is reached only by an exact-case "Bullish", because its
                    // comparison has no ignoreCase flag, unlike the Bearish check above it.
                    mBinding?.signalIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bullish))
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            mBinding?.lastSignalValue?.text = getLastSignalDate("Bullish", it)
                            mBinding?.lastSignalGainLoss?.text = getLastSignalGainLoss("Bullish", it)
                        }
                    }
                }
            }

            // The seven branches for EMA, MACD and stochastic hide the LTP group and show the
            // "appeared on" group. The Heikin-Ashi branch does the reverse.
            when (data.type) {
                TechnicalBSSType.EMA5.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.EMA5.header
                    mBinding?.regionText?.text = TechnicalBSSRegionText.EMA5.regionText
                    // Only the first crossover entry is read for the region value. A null or empty
                    // list leaves the region value as the binding last held it.
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val currentPrice = it[0].currentPrice
                            if (!currentPrice.isNullOrEmpty()) {
                                // For the EMA types the region value is the current price,
                                // formatted with "%,.2f". That pattern groups thousands and keeps
                                // two decimals, so 1234.5 becomes 1,234.50.
                                mBinding?.regionValue?.text = Utils.convertToDecimalFormat((currentPrice), "%,.2f")
                            }
                        }
                    }
                    // The heading template is filled with the crossover word, and that word is
                    // coloured by getSignalHeadLine.
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.EMA5.heading)
                }

                TechnicalBSSType.EMA10.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.EMA10.header
                    mBinding?.regionText?.text = TechnicalBSSRegionText.EMA10.regionText
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val currentPrice = it[0].currentPrice
                            if (!currentPrice.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = Utils.convertToDecimalFormat((currentPrice), "%,.2f")
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.EMA10.heading)
                }

                TechnicalBSSType.EMA14.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.EMA14.header
                    mBinding?.regionText?.text = TechnicalBSSRegionText.EMA14.regionText
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val currentPrice = it[0].currentPrice
                            if (!currentPrice.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = Utils.convertToDecimalFormat((currentPrice), "%,.2f")
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.EMA14.heading)
                }

                TechnicalBSSType.EMA20.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.EMA20.header
                    mBinding?.regionText?.text = TechnicalBSSRegionText.EMA20.regionText
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val currentPrice = it[0].currentPrice
                            if (!currentPrice.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = Utils.convertToDecimalFormat((currentPrice), "%,.2f")
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.EMA20.heading)
                }

                TechnicalBSSType.EMA50.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.EMA50.header
                    mBinding?.regionText?.text = TechnicalBSSRegionText.EMA50.regionText
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val currentPrice = it[0].currentPrice
                            if (!currentPrice.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = Utils.convertToDecimalFormat((currentPrice), "%,.2f")
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.EMA50.heading)
                }

                TechnicalBSSType.EMA200.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.EMA200.header
                    mBinding?.regionText?.text = TechnicalBSSRegionText.EMA200.regionText
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val currentPrice = it[0].currentPrice
                            if (!currentPrice.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = Utils.convertToDecimalFormat((currentPrice), "%,.2f")
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.EMA200.heading)
                }

                TechnicalBSSType.MACD_DAILY.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.MACD_DAILY.header
                    // Unlike the EMA branches, MACD uses the shared region string as the label and
                    // shows the first entry's region text without formatting.
                    mBinding?.regionText?.text = mContext.resources.getString(R.string.region)
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            // An empty or null region string leaves the region value as it was.
                            val region = it[0].region
                            if (!region.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = region
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.MACD_DAILY.heading)
                }

                TechnicalBSSType.MACD_WEEKLY.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.MACD_WEEKLY.header
                    mBinding?.regionText?.text = mContext.resources.getString(R.string.region)
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val region = it[0].region
                            if (!region.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = region
                            }
                        }
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.MACD_WEEKLY.heading)
                }

                // Heikin-Ashi shows the LTP and the Heikin-Ashi close instead of the appeared-on
                // date, and reuses the last-signal views for the date the candle formed.
                TechnicalBSSType.HEKIN_ASHI.key -> {
                    mBinding?.ltpGroup?.visibility = View.VISIBLE
                    mBinding?.appearedOnGroup?.visibility = View.GONE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.HEKIN_ASHI.header
                    // This replaces the "last signal" label. It is needed because the list-wide
                    // block above did not run for this type.
                    mBinding?.lastSignalText?.text = mContext.resources.getString(R.string.formed_on)
                    mBinding?.lastSignalValue?.text = Utils.parseDateInFormat(data.priceDate, "dd MMM yyyy")
                    // ltp must already be assigned by the owner. The !! is reached only after the
                    // null-or-empty check has passed.
                    if (!ltp.isNullOrEmpty()) {
                        mBinding?.ltpValue?.text = Utils.convertToDecimalFormat((ltp!!), "%,.2f")
                    }
                    // The null check is on the property, but the property is read again inside the
                    // lambda. A value that is present is formatted to two decimals.
                    data.currentHekinAshiClose?.let {
                        mBinding?.preClosePriceVal?.text = Utils.convertToDecimalFormat((data.currentHekinAshiClose), "%,.2f")
                    }

                    // Here both directions are compared ignoring case. The close price is coloured
                    // with the same lava or green used for the icon, and the return line becomes
                    // the candle colour-change sentence.
                    if (data.crossoverType.equals("Bearish", true)) {
                        mBinding?.preClosePriceVal?.setTextColor(ContextCompat.getColor(mContext, R.color.lava))
                        mBinding?.signalIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bearish))
                        mBinding?.averageReturnText?.text = getCandleChangeText("Bearish")
                    } else if (data.crossoverType.equals("Bullish", true)) {
                        mBinding?.preClosePriceVal?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009060))
                        mBinding?.signalIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bullish))
                        mBinding?.averageReturnText?.text = getCandleChangeText("Bullish")
                    }
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.HEKIN_ASHI.heading)
                }

                // Weekly stochastic fills the same region label and value as the MACD branches.
                // Its headline is written before the region rather than after it.
                TechnicalBSSType.STOCHASTIC_WEEKLY.key -> {
                    mBinding?.ltpGroup?.visibility = View.GONE
                    mBinding?.appearedOnGroup?.visibility = View.VISIBLE
                    mBinding?.signalNameHeader?.text = TechnicalBSSHeader.STOCHASTIC_WEEKLY.header
                    mBinding?.buySellSignalHeadline?.text = getSignalHeadLine(data.crossoverType, TechnicalBSSHeading.STOCHASTIC_WEEKLY.heading)
                    mBinding?.regionText?.text = mContext.resources.getString(R.string.region)
                    data.allCrossoverList?.let {
                        if (!it.isNullOrEmpty() && it.size > 0) {
                            val region = it[0].region
                            if (!region.isNullOrEmpty()) {
                                mBinding?.regionValue?.text = region
                            }
                        }
                    }
                }
            }

            // onClick casts this tag to String to pick the tooltip sub type, so the tag has to be
            // the item's type key.
            mBinding?.signalTooltip?.tag = data.type
            // The row itself receives the click, and onClick tells the tooltip icon apart by its
            // view id.
            mBinding?.signalTooltip?.setOnClickListener(this)
        }

    }

    /*
    * Average return text
    * */
    private fun getAverageReturnText(data: BuySellSignalItem?): CharSequence {
        // Builds "average price decline/gain" text with an arrow icon placed before the coloured,
        // bold amount. The placement uses fixed offsets that assume where the value sits in each
        // string resource. It returns an empty builder when the direction is neither Bearish nor
        // Bullish or the matching average is null or empty.
        if (data?.crossoverType.equals("Bearish", true)) {
            val imageDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red)
            // Bearish rows read the bearish average, and Bullish rows read the bullish average.
            val dataValue = data?.averagePriceGainLossBearish
            if (data != null && !dataValue.isNullOrEmpty()) {
                // The formatted value is passed through Utils.ignoreNegativeCharacter before it is
                // inserted into the decline sentence.
                val value = Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(dataValue, "%,.2f"))
                val formatted = mContext.resources.getString(R.string.average_price_decline_string)
                // The template takes four arguments in order: the amount, the gain/loss day count,
                // the direction word and the year count.
                val finalText = String.format(formatted, value, data.gainLossDays, "Bearish", data.gainLossYears)
                val mFinalSpannableString = SpannableStringBuilder(finalText)

                if (imageDrawable != null) {
                    // An ImageSpan needs drawable bounds to size itself, so the intrinsic size is
                    // applied first. If the drawable is null, the plain formatted text is returned
                    // without any spans.
                    imageDrawable.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
                    val red = ImageSpan(imageDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
                    // 25 is taken to be the index where the value starts in the decline template.
                    // The resource text must be at least 25 characters long, or the insert below
                    // throws.
                    val startPositionOfImage = 25
                    val endPositionOfImage = 26
                    // The first inserted space is the character the arrow image replaces, and the
                    // second separates the arrow from the value. After both inserts the value
                    // begins at 27.
                    mFinalSpannableString.insert(startPositionOfImage, " ")
                    // The span end is exclusive, so the space inserted next at index 26 stays
                    // outside the image span.
                    mFinalSpannableString.setSpan(red, startPositionOfImage, endPositionOfImage, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    mFinalSpannableString.insert(endPositionOfImage, " ")

                    val textColor = ContextCompat.getColor(mContext, R.color.lava)
                    // The value now starts 2 characters later: 25 + 1 + 1 = 27.
                    val mStartPosition: Int = startPositionOfImage + 1 + 1
                    // The end reaches one character past the value. For a value of "12.50" (length
                    // 5) the span covers 27 to 33, which is six characters.
                    val mEndPosition: Int = startPositionOfImage + value.length + 2 + 1

                    // The colour and bold spans share the same range, because the bold end
                    // expression is the same as mEndPosition.
                    mFinalSpannableString.setSpan(ForegroundColorSpan(textColor), mStartPosition, mEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    mFinalSpannableString.setSpan(StyleSpan(Typeface.BOLD), mStartPosition, startPositionOfImage + value.length + 2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // This is returned even when no drawable was found, in which case it carries no
                // spans.
                return mFinalSpannableString
            }
        } else if (data?.crossoverType.equals("Bullish", true)) {
            val imageDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green)
            val dataValue = data?.averagePriceGainLossBullish
            // This is the same construction as the bearish branch. The gain template is expected
            // to place the value at index 22, and the value is not passed through
            // ignoreNegativeCharacter.
            if (data != null && !dataValue.isNullOrEmpty()) {
                val value = Utils.convertToDecimalFormat(dataValue, "%,.2f")
                val formatted = mContext.resources.getString(R.string.average_price_gain_string)
                val finalText = String.format(formatted, value, data.gainLossDays, "Bullish", data.gainLossYears)
                val mFinalSpannableString = SpannableStringBuilder(finalText)

                if (imageDrawable != null) {
                    imageDrawable.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
                    val red = ImageSpan(imageDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
                    // With the value at 22, the arrow goes at 22 and the value moves to 24. For a
                    // value of "8.40" the colour runs from 24 to 29.
                    val startPositionOfImage = 22
                    val endPositionOfImage = 23
                    mFinalSpannableString.insert(startPositionOfImage, " ")
                    mFinalSpannableString.setSpan(red, startPositionOfImage, endPositionOfImage, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    mFinalSpannableString.insert(endPositionOfImage, " ")

                    val textColor = ContextCompat.getColor(mContext, R.color.color_009060)
                    val mStartPosition: Int = startPositionOfImage + 1 + 1
                    // This matches the bearish arithmetic: 22 + length + 3, which is one past the
                    // value.
                    val mEndPosition: Int = startPositionOfImage + value.length + 2 + 1

                    mFinalSpannableString.setSpan(ForegroundColorSpan(textColor), mStartPosition, mEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    mFinalSpannableString.setSpan(StyleSpan(Typeface.BOLD), mStartPosition, startPositionOfImage + value.length + 2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                return mFinalSpannableString
            }
        }
        // This is also reached when either direction's average is missing.
        return SpannableStringBuilder("")
    }

    /*
    * Last signal Date
    * */
    private fun getLastSignalDate(type: String, values: ArrayList<CrossOverItem>): String? {
        // This stays null when no earlier entry in the same direction exists.
        var priceDate: String? = null
        // Index 0 is skipped, so the search finds the previous signal rather than the current one.
        // A list of size 1 leaves the loop empty.
        for (item in 1.until(values.size)) {
            val crossOverType = values[item]
            // The comparison is case-sensitive, and the first match, which is the lowest index
            // above 0, wins.
            if (crossOverType.crossoverType.equals(type)) {
                priceDate = crossOverType.priceDate
                break
            }
        }
        // The result is whatever Utils.parseDateInFormat returns for the found date in "dd MMM
        // yyyy" form, or for null when nothing matched.
        return Utils.parseDateInFormat(priceDate, "dd MMM yyyy")
    }

    /*
    * Last signal gain loss
    * */
    private fun getLastSignalGainLoss(type: String, values: ArrayList<CrossOverItem>): CharSequence {
        // This stays empty when no earlier same-direction entry exists, when its gain/loss is
        // empty, or when the sign check returns neither -1 nor 1.
        var valueToReturn: CharSequence = ""
        var lastSignalGainLossValue: String? = null
        // This uses the same search as getLastSignalDate: it starts at index 1 and stops at the
        // first exact-case direction match.
        for (item in 1.until(values.size)) {
            val crossOverType = values[item]
            if (crossOverType.crossoverType.equals(type)) {
                lastSignalGainLossValue = crossOverType.currentGainLoss
                break
            }
        }

        if (!lastSignalGainLossValue.isNullOrEmpty()) {
            // This local type shadows the direction parameter. From here on, the sign of the found
            // value selects the branch, not the direction passed in.
            val type = Utils.isPositiveOrNegative(lastSignalGainLossValue)
            // -1 gives the loss sentence with a red down arrow, and 1 gives the gain sentence with
            // a green up arrow.
            if (type == -1) {
                val amountValue = lastSignalGainLossValue
                val imageDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_down_arrow_red)
                // The value is formatted to two decimals and then passed through
                // ignoreNegativeCharacter.
                val value = Utils.ignoreNegativeCharacter(Utils.convertToDecimalFormat(amountValue, "%,.2f"))
                val formatted = mContext.getResources().getString(R.string.last_signal_loss)
                val finalText = String.format(formatted, value)
                val mFinalSpannableString = SpannableStringBuilder(finalText)
                if (imageDrawable != null) {
                    imageDrawable.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
                    val moneyImage = ImageSpan(imageDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
                    // 6 is taken to be where the value starts in both the loss and the gain
                    // templates. Those texts need at least 6 characters for the insert.
                    val startPositionOfImage = 6
                    // Two spaces are inserted at once. The image covers the first one (6 to 7),
                    // and the second separates the arrow from the value, which now starts at 8.
                    mFinalSpannableString.insert(startPositionOfImage, "  ")
                    mFinalSpannableString.setSpan(moneyImage, startPositionOfImage, (startPositionOfImage + 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val textColor = ContextCompat.getColor(mContext, R.color.lava)
                    // 6 + 2 = 8 is the new start of the value.
                    val mTotalWordLength = startPositionOfImage + 2
                    val mStartPosition: Int = mTotalWordLength
                    // This spans the value plus one character. For "3.20" (length 4) it covers 8
                    // to 13.
                    val mEndPosition: Int = mTotalWordLength + value.length + 1
                    mFinalSpannableString.setSpan(ForegroundColorSpan(textColor), mStartPosition, mEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                valueToReturn = mFinalSpannableString
            } else if (type == 1) {
                val amountValue = lastSignalGainLossValue
                val imageDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_up_arrow_green)
                val value = Utils.convertToDecimalFormat(amountValue, "%,.2f")
                val formatted = mContext.getResources().getString(R.string.last_signal_gain)
                val finalText = String.format(formatted, value)
                val mFinalSpannableString = SpannableStringBuilder(finalText)
                if (imageDrawable != null) {
                    imageDrawable.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
                    val moneyImage = ImageSpan(imageDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
                    val startPositionOfImage = 6
                    mFinalSpannableString.insert(startPositionOfImage, "  ")
                    mFinalSpannableString.setSpan(moneyImage, startPositionOfImage, (startPositionOfImage + 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val textColor = ContextCompat.getColor(mContext, R.color.color_009060)

                    val mTotalWordLength = startPositionOfImage + 2
                    val mStartPosition: Int = mTotalWordLength
                    val mEndPosition: Int = mTotalWordLength + value.length + 1
                    mFinalSpannableString.setSpan(ForegroundColorSpan(textColor), mStartPosition, mEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // No bold span is applied in either sign branch, unlike the average-return text.
                valueToReturn = mFinalSpannableString
            }
        }
        // The caller sets this as the gain/loss text whether or not it is empty.
        return valueToReturn
    }

    /*
   * Candle change text Red to green or green to red
   * */
    private fun getCandleChangeText(type: String?): CharSequence {

        // Stays empty for any direction other than Bearish or Bullish, ignoring case.
        var result: CharSequence = ""
        val textColor = ContextCompat.getColor(mContext, R.color.color_009060)
        val mGreenSpan = ForegroundColorSpan(textColor)

        val textColor2 = ContextCompat.getColor(mContext, R.color.lava)
        val mRedSpan = ForegroundColorSpan(textColor2)
        // This single StyleSpan instance is passed to both setSpan calls in each branch below.
        val boldSpan = StyleSpan(Typeface.BOLD)

        // Bearish fills the candle_change template with the green word first and the red word
        // second. Bullish uses the reverse order.
        if (type.equals("Bearish", true)) {
            val formatted = mContext.resources.getString(R.string.candle_change)
            // Here the variable named red holds the green string and the one named green holds the
            // red string, so the format call below passes green, then red.
            val red = mContext.resources.getString(R.string.green)
            val green = mContext.resources.getString(R.string.red)
            // Both directions use the same template. Only the order of the two colour words
            // changes.
            val finalText = String.format(formatted, red, green)
            val mSpannableString = SpannableStringBuilder(finalText)

            // These hard-coded offsets assume the first colour word starts at index 55. This
            // 5-character range covers the green word, and the 3-character range that follows
            // covers the red word, with four characters between them.
            mSpannableString.setSpan(mGreenSpan, 55, 60, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            mSpannableString.setSpan(boldSpan, 55, 60, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            // The second word starts at 64, which is 55 + 5 + 4. It ends at 67, which is 3
            // characters on.
            mSpannableString.setSpan(mRedSpan, 64, 67, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            mSpannableString.setSpan(boldSpan, 64, 67, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            result = mSpannableString
        } else if (type.equals("Bullish", true)) {
            // The words change places, so the offsets below change too: red first, then green.
            val formatted = mContext.resources.getString(R.string.candle_change)
            val red = mContext.resources.getString(R.string.red)
            val green = mContext.resources.getString(R.string.green)
            val finalText = String.format(formatted, red, green)
            val mSpannableString = SpannableStringBuilder(finalText)

            // The red word now takes 55 to 58, and the green word starts at 62, which is 58 + 4.
            mSpannableString.setSpan(mRedSpan, 55, 58, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            mSpannableString.setSpan(boldSpan, 55, 58, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            // Both directions end at 67, because the two words together take 8 characters plus the
            // same 4-character gap.
            mSpannableString.setSpan(mGreenSpan, 62, 67, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            mSpannableString.setSpan(boldSpan, 62, 67, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            result = mSpannableString
        }

        // Heikin-Ashi binding puts this in the average-return view.
        return result
    }

    /*
    * Buy sell signal Headline
    * */
    private fun getSignalHeadLine(type: String?, messageToFormat: String): CharSequence {
        // This is unused on the span paths, because each branch returns its own builder.
        var finalText = ""
        if (type.equals("Bearish", true)) {
            val bearish = TechnicalBSSCrossoverValue.Bearish
            // The heading template receives the crossover key as its only argument. The colour
            // span below assumes the key is printed at the very start of the text.
            finalText = String.format(messageToFormat, bearish.key)
            val mSpannableString = SpannableStringBuilder(finalText)

            val textColor = ContextCompat.getColor(mContext, R.color.lava)
            val mStartPosition: Int = 0
            // The span runs from 0 to the key's length, so only the leading direction word is
            // coloured.
            val mEndPosition: Int = bearish.key.length
            mSpannableString.setSpan(ForegroundColorSpan(textColor), mStartPosition, mEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return mSpannableString
        } else if (type.equals("Bullish", true)) {
            val bullish = TechnicalBSSCrossoverValue.Bullish
            finalText = String.format(messageToFormat, bullish.key)
            val mSpannableString = SpannableStringBuilder(finalText)

            val textColor = ContextCompat.getColor(mContext, R.color.color_009060)
            val mStartPosition: Int = 0
            val mEndPosition: Int = bullish.key.length
            mSpannableString.setSpan(ForegroundColorSpan(textColor), mStartPosition, mEndPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return mSpannableString
        }
        // A null or unrecognised crossover type gives an empty headline.
        return SpannableStringBuilder("")
    }

    /**
     * Opens the tooltip dialog for buy/sell signals, with the signal's type key passed as the sub
     * type.
     */
    private fun launchToolTipDialog(subType: String) {
        val dialogFragment = ToolTipDialogFragment()
        val bundle = Bundle()
        // The dialog reads its category from "Type" and the specific signal from "SubType".
        bundle.putInt("Type", ToolTipType.BUY_SELL_SIGNALS.key)
        bundle.putString("SubType", subType)
        dialogFragment.arguments = bundle
        // The cast requires this view's context to be a BaseActivity, because its support fragment
        // manager hosts the dialog.
        dialogFragment.show((mContext as BaseActivity).supportFragmentManager, "ToolTipDialogFragment")
    }

    /**
     * The base class handles the click first. Only the tooltip icon's id then opens the dialog.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.signal_tooltip -> {
                // The tag must be a non-null String, which setViewData provides by storing
                // data.type on the icon.
                launchToolTipDialog(v.tag as String)
            }
        }
    }
}
