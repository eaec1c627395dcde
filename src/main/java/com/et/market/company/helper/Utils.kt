/*
 * Formats numbers and timestamps into display strings and also covers a few Android chores: it
 * maps insight labels to drawables, builds font spans, opens URLs and reads screen metrics.
 * Several string helpers share one rule: when parsing fails they return the input unchanged
 * instead of throwing. convertInCr feeds convertToDecimalFormat, and parseOverviewTimeFormat
 * delegates to parseDateInFormat using the pattern constants declared here. The FORMAT_* constants
 * act only as selectors for convertToDecimalFormat. The object holds no mutable state, and each
 * call creates its own SimpleDateFormat or DecimalFormat.
 */
package com.et.market.company.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.util.DisplayMetrics
import com.et.market.R
import com.et.market.util.CustomTypefaceSpan
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utils {

    const val STATS_INDEX_EXTRA = "stats_index_extra"

    /*Date format*/
    const val BREIF_INDEX_EXTRA = "brief_name_extra"

    const val Bullish = "Bullish"
    const val Bearish = "Bearish"
    /**
     * 12-hour clock with an AM/PM marker; parseOverviewTimeFormat uses it for timestamps from the
     * current day.
     */
    const val TIME_FORMAT_HOUR_MINUTE = "hh:mm aa"

    //04 Jan 2018
    const val DATE_FORMAT_DATE_MONTH_YEAR = "dd MMM yyyy"

    //16 January 2018
    const val DATE_FORMAT_DATE_FULL_MONTH_YEAR = "dd MMMM yyy"

    //03 May 2019, 05:06 PM
    const val TIME_FORMAT_DATE_HOUR_MINUTE = "dd MMM yyyy, hh:mm aa"

    //FY 2019
    const val DATE_FORMAT_YEAR = "'FY' yyyy"

    //May 05, 2019
    const val DATE_FORMAT_MONTH_DATE_YEAR = "MMM dd, yyyy"

    //Aug 19
    const val DATE_FORMAT_MONTH_YEAR = "MMM yy"

    /**
     * Get the device screen diagonal size in Inches
     */
    @JvmStatic
    fun getDeviceSize(context: Activity): Double {
        // Starts empty; getMetrics fills in the pixel counts and the per-axis dpi of the default
        // display.
        val dm = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(dm)
        // Each side is turned into inches (pixels over that axis's dpi) and squared, so the square
        // root of the sum is the diagonal; for example 1080 px / 420 dpi and 2340 px / 420 dpi
        // give about 2.57 and 5.57 inches, so roughly 6.14 inches.
        val y = Math.pow(dm.widthPixels.toDouble() / dm.xdpi, 2.0)
        val x = Math.pow(dm.heightPixels.toDouble() / dm.ydpi, 2.0)
        return Math.sqrt(x + y)
    }

    fun convertInCr(criteriaCrore: String?): String {
        if (criteriaCrore.isNullOrEmpty()) return ""
        try {
            val value = criteriaCrore.toDouble()
            // Divides by 10,000,000 (one crore) and then formats to two decimals, so "250000000"
            // becomes 25.0 and then "25.00"; non-numeric text falls through to return the input
            // unchanged.
            return convertToDecimalFormat((value / 10000000).toString(), FORMAT_2_DECIMAL)
        } catch (e: NumberFormatException) {
        }
        return criteriaCrore
    }

    fun convertToDecimalFormat(value: String?, format: String): String {
        if (value.isNullOrEmpty()) return ""
        try {
            var value2: String = value
            // The format argument only picks the branch: the three FORMAT_* keys select a
            // DecimalFormat pattern with 2, 1 or 0 decimals, and any other key returns the text as
            // given.
            value2 = when (format) {
                FORMAT_2_DECIMAL ->
                    DecimalFormat("##,##,##0.00").format(value.toDouble())
                FORMAT_1_DECIMAL ->
                    DecimalFormat("##,##,##0.0").format(value.toDouble())
                FORMAT_0_DECIMAL ->
                    DecimalFormat("##,##,##0").format(value.toDouble())
                else ->
                    value
            }
            return value2
        } catch (e: NumberFormatException) {
        }
        // Reached only when value is not a number.
        return value
    }

    fun parseDateInFormat(value: String?, dateFormat: String): String? {
        return try {
            // value is read as epoch milliseconds; null or empty input is returned as is.
            if (value != null && value.isNotEmpty()) {
                // A zero timestamp is shown as "-" instead of being formatted.
                if ("0" == value) {
                    "-"
                } else
                    SimpleDateFormat(dateFormat).format(
                        Date(value.toLong())
                    )
            } else {
                value
            }
        } catch (e: Exception) {
            // A non-numeric value or a bad pattern returns the original text.
            value
        }
    }

    /**
     *  "parseTimeStampInFormat" will return the difference time in String
     *  Ex: 15 Minutes ago
     */
    fun parseTimeStampInFormat(context: Context, value: String?): String? {
        try {
            val currentTime = Calendar.getInstance().timeInMillis
            val oldTime = value?.let {
                // Text that does not match "dd MMM yyyy, HH:mm" throws a ParseException, and the
                // catch below returns the original string.
                SimpleDateFormat("dd MMM yyyy, HH:mm").parse(it)?.time
            }
            if (oldTime != null) {
                val diff = currentTime - oldTime
                //if time is only in future ignore the string
                return if (diff > 0) {
                    // minutes and hours are remainders within their larger unit, and days is the
                    // whole count; a gap of 2 h 30 min gives days 0, hours 2, which selects the
                    // Hours_ago string with 2.
                    val minutes = diff / (60 * 1000) % 60
                    val hours = diff / (60 * 60 * 1000) % 24
                    val days = diff / (24 * 60 * 60 * 1000)

                    // More than seven whole days shows an absolute date, so exactly 7 days still
                    // shows the Days_ago text; hours == 1 takes the singular string, and so does
                    // minutes == 1.
                    if (days > 7) {
                        SimpleDateFormat("MMM dd, yyyy").format(Date(oldTime))
                    } else if (days > 0) {
                        String.format(context.getString(R.string.Days_ago), days)
                    } else if (hours > 1) {
                        String.format(context.getString(R.string.Hours_ago), hours)
                    } else if (hours > 0) {
                        String.format(context.getString(R.string.Hour_ago), hours)
                    } else if (minutes > 1) {
                        String.format(context.getString(R.string.Minutes_ago), minutes)
                    } else if (minutes > 0) {
                        String.format(context.getString(R.string.Minute_ago), minutes)
                    } else {
                        // A gap under one minute (minutes and hours both 0) keeps the original
                        // text.
                        value
                    }
                } else {
                    value
                }
            } else {
                return value
            }
        } catch (e: Exception) {
            return value
        }

    }

    fun isNullExtensionFun(value: String?): Boolean {
        // Also treats the literal text "null", in any letter case, as missing.
        return value.isNullOrEmpty() || value.equals("null", true)
    }

    /*format(format, value) formats the value with the given DecimalFormat pattern*/
    private fun format(format: String, value: Number) = DecimalFormat(format).format(value)

    fun formatCurrencyToIndianStyle(value: Double?): String {
        if (value == null) return ""
        // Values below 100, negatives included, use plain Double.toString, so 42.5 stays "42.5".
        if (value < 100) {
            return value.toString()
        }
        return if (value < 1000) {
            // From 100 to 999 the "###" pattern drops the fraction by rounding, so 456.7 becomes
            // "457".
            format("###", value)
        } else {
            // Splits into thousands and a remainder: 1234567.0 gives 1234 and 567, and ",##"
            // groups 1234 by twos as "12,34", giving "12,34,567"; "000" pads a remainder such as 5
            // to "005".
            val thousand: Int = (value / 1000).toInt()
            val hundredOrLess: Double = value % 1000
            format(",##", thousand) + "," +
                    format("000", hundredOrLess)
        }
    }

    /**
     * 0 -> not positive or negative or junk value
     * 1 -> positive value
     * -1 -> negative value
     */
    fun isPositiveOrNegative(value: String?): Int {
        try {
            if (value.isNullOrEmpty()) return 0
            // Returns 1, -1 or 0 from the sign of the parsed double; "-2.5" gives -1, and empty or
            // non-numeric text gives 0.
            val compare = value.toDouble().compareTo(0.0)
            return when {
                compare > 0 -> {
                    1
                }
                compare < 0 -> {
                    -1
                }
                else -> {
                    0
                }
            }
        } catch (e: NumberFormatException) {
        }
        return 0
    }

    /**
     * ignore string "-100%" -> 100%
     */
    fun ignoreNegativeCharacter(value: String): String {
        return try {
            // Drops the first character whatever it is; an empty string throws inside substring
            // and is returned as is.
            value.substring(1)
        } catch (ex: IndexOutOfBoundsException) {
            value
        }
    }

    /**
     * Get the Icon Drawable according to the updated type
     */
    fun getInsightIcon(updated: String?): Int {
        // Lowercases with Locale.ROOT so that matching does not depend on the device locale, then
        // compares against each InsightsLabel key; null or an unmatched label falls back to the
        // neutral icon.
        return when (updated?.lowercase(Locale.ROOT)) {
            InsightsLabel.POSITIVE.key -> {
                R.drawable.ic_insight_positive
            }
            InsightsLabel.NEGATIVE.key -> {
                R.drawable.ic_insight_negative
            }
            InsightsLabel.GREEN.key -> {
                R.drawable.ic_insight_green
            }
            InsightsLabel.RED.key -> {
                R.drawable.ic_insight_red
            }
            InsightsLabel.NEUTRAL.key -> {
                R.drawable.ic_insight_neutral
            }
            InsightsLabel.LOUDSPEAKER.key -> {
                R.drawable.ic_insight_loudspeaker
            }
            InsightsLabel.BULB.key -> {
                R.drawable.ic_insight_bulb
            }
            else -> {
                R.drawable.ic_insight_neutral
            }
        }
    }

    fun parseOverviewTimeFormat(value: String?): String? {
        try {
            return if (value != null && value.isNotEmpty()) {
                val currentFormat = SimpleDateFormat(
                    DATE_FORMAT_DATE_MONTH_YEAR
                )
                // Both instants are reduced to "dd MMM yyyy" strings, so equal strings mean the
                // timestamp falls on the current calendar day and only the time is shown.
                val currentTime = currentFormat.format(Calendar.getInstance().time)
                val oldTime = currentFormat.format(
                    Date(value.toLong())
                )
                if (currentTime == oldTime) {
                    parseDateInFormat(
                        value, TIME_FORMAT_HOUR_MINUTE
                    )
                } else {
                    parseDateInFormat(
                        value, TIME_FORMAT_DATE_HOUR_MINUTE
                    )
                }
            } else {
                // Null or empty input passes through parseDateInFormat, which hands it back
                // unchanged.
                parseDateInFormat(
                    value, TIME_FORMAT_DATE_HOUR_MINUTE
                )
            }
        } catch (e: Exception) {
            // A non-numeric value fails in toLong above; parseDateInFormat then fails the same way
            // and returns the original text.
            return parseDateInFormat(
                value, TIME_FORMAT_DATE_HOUR_MINUTE
            )
        }
    }

    /**
     *  "parseNewsTimeFormat" will return the difference time in String
     *  Ex: 15 Minutes ago
     */
    fun parseNewsTimeFormat(context: Context, value: String?): String? {
        // Runs the same parsing and bucketing as parseTimeStampInFormat: the same input pattern,
        // more than seven days shown as an absolute date, and the original text returned for
        // future, sub-minute or unparseable values.
        try {
            val currentTime = Calendar.getInstance().timeInMillis
            val oldTime = value?.let {
                SimpleDateFormat("dd MMM yyyy, HH:mm").parse(it)?.time
            }
            if (oldTime != null) {
                val diff = currentTime - oldTime
                //if time is only in future, ignore the string
                return if (diff > 0) {
                    val minutes = diff / (60 * 1000) % 60
                    val hours = diff / (60 * 60 * 1000) % 24
                    val days = diff / (24 * 60 * 60 * 1000)
                    if (days > 7) {
                        SimpleDateFormat("MMM dd, yyyy").format(Date(oldTime))
                    } else if (days > 0) {
                        String.format(context.getString(R.string.Days_ago), days)
                    } else if (hours > 1) {
                        String.format(context.getString(R.string.Hours_ago), hours)
                    } else if (hours > 0) {
                        String.format(context.getString(R.string.Hour_ago), hours)
                    } else if (minutes > 1) {
                        String.format(context.getString(R.string.Minutes_ago), minutes)
                    } else if (minutes > 0) {
                        String.format(context.getString(R.string.Minute_ago), minutes)
                    } else {
                        value
                    }
                } else {
                    value
                }
            } else {
                return value
            }
        } catch (e: Exception) {
            return value
        }

    }

    fun downloadPDF(context: Context, url: String) {
        // A context that is not an Activity (ClassCastException) and a device with no app for the
        // URL (ActivityNotFoundException) both end in the catch below.
        try {
            (context as Activity).startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        url
                    )
                )
            )
        } catch (exception: Exception) {
            // Fully qualified because this object is also named Utils.
            com.et.market.util.Utils.showSnackBar(
                context,
                "Please install any application to view the document"
            )
        }
    }

    /**
     * Each span getter loads its font from assets on every call and passes an empty family name;
     * only the asset file differs between them.
     */
    fun getRegularSpan(context: Context): CustomTypefaceSpan {
        val typeFace = Typeface.createFromAsset(
            context.assets,
            "fonts/Montserrat-Regular.ttf"
        )
        return CustomTypefaceSpan("", typeFace)
    }

    fun getMediumSpan(context: Context): CustomTypefaceSpan {
        val typeFace = Typeface.createFromAsset(
            context.assets,
            "fonts/Montserrat-Medium.ttf"
        )
        return CustomTypefaceSpan("", typeFace)
    }

    fun getSemiBoldSpan(context: Context): CustomTypefaceSpan {
        val typeFace = Typeface.createFromAsset(
            context.assets,
            "fonts/Montserrat-SemiBold.ttf"
        )
        return CustomTypefaceSpan("", typeFace)
    }

    fun getBoldSpan(context: Context): CustomTypefaceSpan {
        val typeFace = Typeface.createFromAsset(
            context.assets,
            "fonts/Montserrat-Bold.ttf"
        )
        return CustomTypefaceSpan("", typeFace)
    }

    fun getExtraBoldSpan(context: Context): CustomTypefaceSpan {
        val typeFace = Typeface.createFromAsset(
            context.assets,
            "fonts/Montserrat-ExtraBold.ttf"
        )
        return CustomTypefaceSpan("", typeFace)
    }

    fun getDeviceWidth(activity: Activity?): Int {
        // 1080 is returned when no activity is given.
        var width = 1080
        if (activity != null) {
            val displayMetrics = DisplayMetrics()
            // If windowManager is null the metrics stay unfilled, and widthPixels comes back as 0.
            activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        return width
    }

    fun getPx(dp: Int): Int {
        // Uses the system display density and truncates toward zero, so 10 dp at density 2.75
        // gives 27.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    const val COMPANY_TYPE_PP = "pp"

    const val PP = "PP"

    const val PARTLY_PAID = "Partly Paid"

    const val COMPANY_TYPE_DVR = "dvr"

    const val DVR = "DVR"

    const val TRENDING_STOCKS = "https://markets-news.example/feed/topstocks_insightsfeed.cms?feedtype=etjson&stockcount=3"

    /*Company*/
    const val COMPANY_TYPE_NON_BANK = "NonBank"

    const val COMPANY_SECTOR_BANK = "15"

    const val EXCHANGE_BSE = "47"

    const val EXCHANGE_NSE = "50"

    const val SING_IN_POP_UP_SOURCE = "sing_in_pop_up_src"

    const val SCREENER_NAME_EXTRA = "screener_name_extra"

    /**
     * These printf-style strings are not applied as patterns; convertToDecimalFormat only compares
     * against them to choose its DecimalFormat.
     */
    const val FORMAT_0_DECIMAL = "%,.0f"

    const val FORMAT_1_DECIMAL = "%,.1f"

    const val FORMAT_2_DECIMAL = "%,.2f"

    const val CLICK_INTERVAL_THRESHOLD = 500

    const val STOCK_NAME_STOCK_ID = "stock_name_stock_id"

}
