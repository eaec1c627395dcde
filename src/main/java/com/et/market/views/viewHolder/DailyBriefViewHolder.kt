/*
 * Fills one daily-brief row from a NewsItemNew with its headline, synopsis, relative date and
 * image. It sets the fonts, and it picks the guideline position and the synopsis line limit from
 * the screen density. Each bind looks up the child views again and installs new listeners, so a
 * recycled row gets the new item's handlers. The share icon opens a chooser with the headline and
 * the web URL. A tap on the row reports the holder's adapter position to mCallback.
 */
package com.et.market.views.viewHolder

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.managers.CustomImageViewNew
import com.et.market.managers.Interfaces
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DailyBriefViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Receives openNewsDetail with the row's adapter position; while it is null, taps on the row
     * do nothing.
     */
    var mCallback: Interfaces.OnBriefItemClickListener? = null
    private val TAG = "DailyBriefViewHolder"
    fun bindViewHolder(
        nin: NewsItemNew?,
        navigationControl: NavigationControl?
    ) {
        val storyPageImage =
            itemView.findViewById<CustomImageViewNew>(R.id.story_page_image)
        val head_line = itemView.findViewById<TextView>(R.id.head_line)
        val date = itemView.findViewById<TextView>(R.id.date)
        val synopsis = itemView.findViewById<TextView>(R.id.synopsis)
        val share = itemView.findViewById<ImageView>(R.id.share)
        share.setImageResource(R.drawable.ic_share_blue)
        val guideline = itemView.findViewById<Guideline>(R.id.guideline)
        val dailyBriefRelativeLayout =
            itemView.findViewById<ConstraintLayout>(R.id.daily_brief_relative_layout)


        Utils.setFont(
            itemView.context,
            Utils.Fonts.HINDGUNTUR_SEMIBOLD,
            *arrayOf<TextView>(head_line)
        )
        Utils.setFont(
            itemView.context,
            Utils.Fonts.HINDGUNTUR_REGULAR,
            *arrayOf<TextView>(synopsis)
        )
        Utils.setFont(
            itemView.context,
            Utils.Fonts.HINDGUNTUR_REGULAR,
            *arrayOf<TextView>(date)
        )
        head_line.text = nin?.hl

        // Guideline position and synopsis length depend on the screen density
        when (itemView.context?.resources?.displayMetrics?.densityDpi) {

                // Densities that are not listed, such as 200 or 600, match no branch, and neither
                // does a null density. In those cases the guideline percent and the max lines keep
                // whatever the layout or an earlier bind set.
                120 -> {
                    Log.d(
                        TAG,
                        "bindViewHolder: LDPI"
                    ); guideline.setGuidelinePercent(
                        0.30f
                    ); synopsis.setMaxLines(6)
                }
                160 -> {
                    Log.d(
                        TAG,
                        "bindViewHolder: MDPI"
                    ); guideline.setGuidelinePercent(
                        0.36f
                    ); synopsis.setMaxLines(6)
                }
                213, 240 -> {
                    Log.d(
                        TAG,
                        "bindViewHolder: HDPI"
                    ); guideline.setGuidelinePercent(
                        0.36f
                    ); synopsis.setMaxLines(6)
                }

                260, 280, 300, 320 -> {
                    Log.d(
                        TAG,
                        "bindViewHolder: XHDPI"
                    ); guideline.setGuidelinePercent(
                        0.36f
                    ); synopsis.setMaxLines(8)
                }
                340, 360, 400, 420, 440, 480 -> {
                    Log.d(
                        TAG,
                        "bindViewHolder: XXHDPI"
                    ); guideline.setGuidelinePercent(
                        0.40f
                    ); synopsis.setMaxLines(8)
                }
                560, 640 -> {
                    Log.d(
                        TAG,
                        "bindViewHolder: XXXHDPI"
                    ); guideline.setGuidelinePercent(
                        0.46f
                    ); synopsis.setMaxLines(8)
                }

        }
        synopsis.text = nin?.syn

        // When the date is empty the date view is hidden, so no text from a recycled item shows.
        if (!TextUtils.isEmpty(nin?.da)) {
            // nin cannot be null here, because TextUtils.isEmpty treats null as empty and sends a
            // null item to the else branch.
            var dateStr: String? = nin!!.da
            // parseTime returns the raw string when it cannot parse it, so an unparseable date is
            // still shown as it was received.
            var time = parseTime(dateStr)
            if (!TextUtils.isEmpty(time)) {
                date.visibility = View.VISIBLE
                date.text = time
            } else {
                // INVISIBLE, unlike GONE, keeps the date's space in the layout.
                date.visibility = View.INVISIBLE
            }
        } else {
            date.visibility = View.INVISIBLE
        }

        // With no image URL, bindImage is not called, so the image view keeps its current content.
        if (!TextUtils.isEmpty(nin?.im)) {
            storyPageImage.bindImage(nin?.im, ImageView.ScaleType.CENTER_CROP)
        }

        // The lambda captures this bind's nin, so sharing always uses the most recently bound
        // item.
        share.setOnClickListener {
            shareArticle(
                nin?.hl, nin?.wu
            )
        }

        dailyBriefRelativeLayout.setOnClickListener {
            // adapterPosition is NO_POSITION while the holder is detached or its item is removed;
            // this check prevents reporting -1.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                mCallback?.openNewsDetail(
                    adapterPosition
                )
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent. The subject is the headline, and the text is the
     * headline and the URL on separate lines, passed through Utils.getFooterShareText. A null
     * value becomes the text "null" through string concatenation. Any exception, including having
     * no activity to handle the intent, is swallowed.
     */
    private fun shareArticle(headline: String?, seoURL: String?) {
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, headline)
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                Utils.getFooterShareText(headline + "\n" + seoURL, false)
            )
            itemView.context!!.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    itemView.context!!.getString(R.string.share)
                )
            )

        } catch (e: Exception) {
        }

    }

    /**
     * Turns a date string into a relative label. The input is returned unchanged when it fails to
     * parse or when the date lies in the future.
     */
    private fun parseTime(s: String?): String? {

        var finalDate: String? = s

        try {
            val currentCal = Calendar.getInstance()
            val origSDF = SimpleDateFormat("MMM dd, yyyy, hh.mma")
            // The last two characters are dropped before parsing with "MMM dd, yyyy, hh.mma". A
            // null s makes parse throw, and the catch handles it.
            val passedDate = origSDF.parse(s?.substring(0, s.length-2));
            val diff = currentCal.timeInMillis - passedDate.time;
            if (diff > 0) {
                // Minutes and hours are remainders within the hour and the day, while diffDays
                // counts whole days. For example, 2 days 3 h 15 min gives diffDays 2, diffHours 3
                // and diffMinutes 15.
                val diffMinutes = diff / (60 * 1000) % 60;
                val diffHours = diff / (60 * 60 * 1000) % 24;
                val diffDays = diff / (24 * 60 * 60 * 1000);
                val prefferedDateFormat = DecimalFormat("00")

                // A week or more shows the calendar date; one to six days shows the weekday and
                // the clock time.
                if (diffDays >= 7) {
                    val desiredSDF = SimpleDateFormat("dd MMM, yyyy")
                    finalDate = desiredSDF.format(Date(passedDate.time))
                } else if (diffDays > 0) {
                    finalDate = SimpleDateFormat("EEE, hh:mm aa").format(Date(passedDate.time))
                } else if (diffHours > 1) {
                    finalDate =
                        prefferedDateFormat.format(diffHours) + " " + itemView.context.getString(R.string.hrs_ago)
                } else if (diffHours > 0) {
                    // For exactly one whole hour, 90 minutes ago gives diffHours 1 and prints "01"
                    // with hr_ago. The minutes are ignored whenever the hour count is not zero.
                    finalDate =
                        prefferedDateFormat.format(diffHours) + " " + itemView.context.getString(R.string.hr_ago);
                } else if (diffMinutes > 1) {
                    finalDate = prefferedDateFormat.format(diffMinutes) + " " + itemView.context.getString(R.string.mins_ago);
                } else if (diffMinutes > 0) {
                    finalDate = prefferedDateFormat.format(diffMinutes) + " " + itemView.context.getString(R.string.min_ago);
                } else {
                    // Anything under one minute uses zero_min_ago.
                    finalDate = itemView.context.getString(R.string.zero_min_ago)
                }
            }
        } catch (e: java.lang.Exception) {
        }
        return finalDate
    }
}
