/*
 * Drives the toolbar of a paged article screen and the actions it offers. The caller hands in a
 * view binding whose ViewPager holds one story fragment per article, and every action reads the
 * pager's current position to find the article and fragment it applies to. setUpActionBar and
 * updateActionBar choose which buttons show for the current article, based on its template,
 * whether its fragment is a prime story, and the user's subscription state. The click handlers
 * share, bookmark, gift, open comments or change the font, and each one reports to StoryAnalytics.
 * setUpChangeFont must run before the font button is tapped, because that tap shows the bottom
 * sheet it builds.
 */
package com.et.market.article.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentStatePagerAdapter
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.article.adapter.NewsPagerAdapter
import com.et.market.article.analytics.StoryAnalytics
import com.et.market.article.models.GiftingData
import com.et.market.article.view.NewStoryPageFragment
import com.et.market.article.view.PrimeStoryFragment
import com.et.market.article.view.StoryBaseFragment
import com.et.market.databinding.FragmentStoryPageNewBinding
import com.et.market.fragments.CommentFragmentNew
import com.et.market.fragments.GiftStoryDialogFragment
import com.et.market.fragments.GiftStoryLimitDialogFragment
import com.et.market.fragments.ShowCaseFragment
import com.et.market.helper.PrimeHelper
import com.et.market.managers.BookmarkManager
import com.et.market.models.NavigationControl
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils
import com.ixbevan.services.Util
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class StoryFragmentHelper(mBinding: FragmentStoryPageNewBinding, mContext: Context){

    /**
     * Used by the private helpers and the click handlers. setUpActionBar also takes its own
     * binding parameter, which should be this same instance so both drive the same pager.
     */
    private var binding: FragmentStoryPageNewBinding = mBinding
    var mContext: Context = mContext
    /**
     * Built only in setUpChangeFont. Tapping the font button before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Resolved on first use, so the manager singleton is fetched only when something touches
     * bookmarks.
     */
    val bookmarkManager by lazy { BookmarkManager.getInstance() }


    /**
     * Sets the initial button visibility for the page at the pager's current position and wires
     * every toolbar click handler. The template check runs first: "web", "Slide" and "fullpageAd"
     * pages hide title, comments, bookmark, font and gift. Otherwise the pager fragment decides
     * the layout. A prime story shows font and comments only when the user is subscribed, or
     * logged in and reading a free article. For example, a logged-in non-subscriber on a free
     * article sees font and comments but no gift button.
     */
    fun setUpActionBar(
        mContext: Context,
        binding: FragmentStoryPageNewBinding,
        mFinalNewsList: ArrayList<NewsItemNew>,
        mNavigationControl: NavigationControl,
        fragment: NewStoryPageFragment) {
        // Throws if the list is empty or shorter than the pager's current position.
        val CurrentNewsItemNew = mFinalNewsList!![binding.vpNewsDetail.currentItem]
        if ("web".equals(
                CurrentNewsItemNew.template,
                ignoreCase = true
            )  ||  "Slide".equals(CurrentNewsItemNew.template, ignoreCase = true) || "fullpageAd".equals(CurrentNewsItemNew.template, ignoreCase = true)) {
            binding.toolbarTitle.visibility =View.GONE
            binding.actionCommentCountTv.visibility =View.GONE
            binding.actionBookmark.visibility = View.GONE
            binding.actionFont.visibility = View.GONE
            binding.actionGift.visibility = View.GONE
            binding.actionShare.visibility = View.VISIBLE
            // Full-page ads also drop the share button, so the toolbar keeps only the back icon.
            if ("fullpageAd".equals(CurrentNewsItemNew.getTemplate(), ignoreCase = true)) {
                binding.actionShare!!.visibility = View.GONE
            }

            if ("Slide".equals(CurrentNewsItemNew.getTemplate(), ignoreCase = true)) {
                binding.toolbarTitle.visibility = View.VISIBLE
            }
        } else {
            val f: StoryBaseFragment<*>? = getFragment(binding.vpNewsDetail.currentItem, binding)
            if (f is PrimeStoryFragment) {
                var isPrimeArticle =
                    PrimeHelper.getInstance().isUserSubscribed or (PrimeHelper.getInstance().isUserLoggedin && CurrentNewsItemNew.isFreeArticle)
                val isUserSubscribed = PrimeHelper.getInstance().isUserSubscribed
                binding.actionBookmark.visibility = View.GONE
                binding.actionFont.visibility = if (isPrimeArticle) View.VISIBLE else View.GONE
                binding.actionCommentCountTv.visibility =
                    if (isPrimeArticle) View.VISIBLE else View.GONE
                binding.actionGift.visibility = if (isUserSubscribed) View.VISIBLE else View.GONE
                binding.toolbarTitle.visibility =View.GONE
            } else {
                binding.actionBookmark.visibility = View.VISIBLE
                binding.actionFont.visibility = View.VISIBLE
                binding.actionCommentCountTv.visibility = View.VISIBLE
                binding.actionGift.visibility = View.GONE
                binding.toolbarTitle.visibility =View.GONE
            }
        }
        // Assumes the context is a BaseActivity, and a ClassCastException is thrown on tap
        // otherwise.
        binding.backIcon.setOnClickListener { (mContext as BaseActivity).onBackPressed()
        }

        binding.actionShare.setOnClickListener { shareArticle(mContext, mFinalNewsList, mNavigationControl) }

        // Relies on setUpChangeFont having already run, since mBottomSheetDialog is a lateinit
        // property.
        binding.actionFont.setOnClickListener {
            binding.vpNewsDetail.getCurrentItem()
            StoryAnalytics.trackArticleFontChangeClick(currentNewsItem)
            mBottomSheetDialog.show()
        }
        binding.actionBookmark.setOnClickListener {
            bookmarkNews(
                mContext,
                mFinalNewsList,
                mNavigationControl,
                fragment
            )
        }
        binding.actionGift.setOnClickListener {
            giftPrimeArticle(
                mContext,
                mFinalNewsList,
                mNavigationControl,
                fragment
            )
        }
        binding.actionCommentCountTv.setOnClickListener {
            val id = binding.vpNewsDetail.currentItem
            // The bounds check guards against the pager position moving past the list, for example
            // after the list shrinks.
            if (mFinalNewsList != null && !mFinalNewsList.isEmpty() && id < mFinalNewsList.size) {
                viewAllComments(
                    mContext,
                    mNavigationControl,
                    mFinalNewsList[id]
                )
            }
        }
    }

    /**
     * Returns a window of at most 15 articles around the requested index. Lists of 15 or fewer
     * come back as the same instance, not a copy. With 40 items, index 5 gives items 0–14 and
     * index 20 gives items 20–34. Index 30 is not below 40 − 15, so it gives the last 15, items
     * 25–39.
     */
    fun getList (mIndexToLoad:Int,list:ArrayList<NewsItemNew>): ArrayList<NewsItemNew> {
        return if(list.size > 15){
            when {
                mIndexToLoad < 15 -> {
                    ArrayList(list.subList(0, 15))
                }
                mIndexToLoad >= 15 && mIndexToLoad < list.size - 15 -> {
                    ArrayList(list.subList(mIndexToLoad, mIndexToLoad + 15))
                }
                else -> {
                    ArrayList(list.subList(list.size - 15, list.size))
                }
            }

        }else
            list
    }

    // Returns the story fragment at the given pager position, or null if it cannot be obtained
    private fun getFragment(position: Int, binding: FragmentStoryPageNewBinding): StoryBaseFragment<*>? {
        var fragment: StoryBaseFragment<*>? = null
        try {
            val vpNewsDetail = binding.vpNewsDetail
            // For a FragmentStatePagerAdapter, instantiateItem hands back the fragment already
            // attached at that position, or creates one. Any failure yields null: a missing
            // adapter, a position the adapter rejects, or a fragment that is not a
            // StoryBaseFragment.
            fragment = vpNewsDetail.adapter!!.instantiateItem(vpNewsDetail, position) as StoryBaseFragment<*>
        } catch (e: Exception) {
        }
        return fragment
    }

    /**
     * Highlights the chosen size in the font sheet: the chosen option gets a red circle and a bold
     * coloured label, and the other two get grey and normal text. It then stores the index under
     * the "fontSize" preference. A blank size is treated as "normal". Any other unknown string
     * changes no styling but still writes the index.
     */
    private fun changeView(context: Context, fontSize: String?, fontSizeIndex: Int, sheetView: View) {
        val selectedFontSize = if (fontSize.isNullOrBlank()) "normal" else fontSize
        val smallIcon = sheetView.findViewById<TextView>(R.id.tv_option_icon_small)
        val smallText = sheetView.findViewById<TextView>(R.id.tv_option_small)
        val normalIcon = sheetView.findViewById<TextView>(R.id.tv_option_icon_normal)
        val normalText = sheetView.findViewById<TextView>(R.id.tv_option_normal)
        val largeIcon = sheetView.findViewById<TextView>(R.id.tv_option_icon_large)
        val largeText = sheetView.findViewById<TextView>(R.id.tv_option_large)
        when (selectedFontSize) {
            "small" -> {
                smallIcon.background = ContextCompat.getDrawable(context, R.drawable.red_circular_bg)
                smallText.setTextColor(ContextCompat.getColor(context, R.color.color_ed193b_b0162f))
                smallText.setTypeface(null, Typeface.BOLD)
                normalIcon.background = ContextCompat.getDrawable(context, R.drawable.grey_circular_bg)
                normalText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_e4e4e4))
                normalText.setTypeface(null, Typeface.NORMAL)
                largeIcon.background = ContextCompat.getDrawable(context, R.drawable.grey_circular_bg)
                largeText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_e4e4e4))
                largeText.setTypeface(null, Typeface.NORMAL)
            }
            "large" -> {
                smallIcon.background = ContextCompat.getDrawable(context, R.drawable.grey_circular_bg)
                smallText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_e4e4e4))
                smallText.setTypeface(null, Typeface.NORMAL)
                normalIcon.background = ContextCompat.getDrawable(context, R.drawable.grey_circular_bg)
                normalText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_e4e4e4))
                normalText.setTypeface(null, Typeface.NORMAL)
                largeIcon.background = ContextCompat.getDrawable(context, R.drawable.red_circular_bg)
                largeText.setTextColor(ContextCompat.getColor(context, R.color.color_ed193b_b0162f))
                largeText.setTypeface(null, Typeface.BOLD)
            }
            "normal" -> {
                smallIcon.background = ContextCompat.getDrawable(context, R.drawable.grey_circular_bg)
                smallText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_e4e4e4))
                smallText.setTypeface(null, Typeface.NORMAL)
                normalIcon.background = ContextCompat.getDrawable(context, R.drawable.red_circular_bg)
                normalText.setTextColor(ContextCompat.getColor(context, R.color.color_ed193b_b0162f))
                normalText.setTypeface(null, Typeface.BOLD)
                largeIcon.background = ContextCompat.getDrawable(context, R.drawable.grey_circular_bg)
                largeText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_e4e4e4))
                largeText.setTypeface(null, Typeface.NORMAL)
            }
        }
        // The stored index is the value setUpChangeFont later reads back to pick its default
        // entry, so it must stay within 0..2.
        Util.writeToPrefrences(context, "fontSize", fontSizeIndex)
    }

    /**
     * Sends the current article through the system share chooser. It sets the headline as subject,
     * attaches the lead image when one can be written, and puts the headline plus link in the
     * body, run through the app's footer formatter. Nothing happens when the pager position is
     * outside the list. Any exception while building or starting the intent is printed and
     * dropped.
     */
    private fun shareArticle(
        context: Context,
        mFinalNewsList: ArrayList<NewsItemNew>?,
        navigationControl: NavigationControl
    ) {
        val i = binding.vpNewsDetail.currentItem
        if (mFinalNewsList != null && i < mFinalNewsList.size) {
            try {
                StoryAnalytics.trackArticleShare(context, currentNewsItem, navigationControl)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareSubject: String? = mFinalNewsList[i].hl
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                // Called before EXTRA_TEXT is set, so a failure to attach the image still leaves a
                // text-only share.
                updateFileUriArticleImageShareIntent(intent, context)
                val shareText = Utils.getFooterShareText(
                    mFinalNewsList[i].hl.toString() + "\n\n" + mFinalNewsList[i].wu,true
                )
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareText
                )
                (context as BaseActivity).startActivity(Intent.createChooser(intent, "Share Article"))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the current fragment's lead image to a PNG in the cache directory and attaches it as
     * EXTRA_STREAM through a FileProvider URI. The file name is fixed, so each share overwrites
     * the previous image. If no bitmap is available, the null assertion throws, the exception is
     * caught, and the intent goes out without a stream.
     */
    private fun updateFileUriArticleImageShareIntent(
        intent: Intent,
        context: Context
    ) {
        var image: Bitmap?
        var bo: BufferedOutputStream? = null
        try {
            image = articleImageShareBitmap
            //create a file to write bitmap data
            val f = File(context.cacheDir, "image.png")
            bo = BufferedOutputStream(FileOutputStream(f))
            // PNG is lossless, so Android ignores the quality argument of 60 here.
            image!!.compress(Bitmap.CompressFormat.PNG, 60, bo)
            bo.close()
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws and the image is skipped.
            val uri: Uri = FileProvider.getUriForFile(context, "com.et.market.fileprovider", f)
            // Lets the receiving app read the content URI without holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null whenever the current pager fragment cannot be obtained or has no lead image.
     */
    private val articleImageShareBitmap: Bitmap?
        private get() {
            val vpNewsDetailAdapter: FragmentStatePagerAdapter =
                binding.vpNewsDetail.adapter as FragmentStatePagerAdapter
            return getFragment(binding.vpNewsDetail.currentItem, binding)?.leadImageBitmap
        }

    /**
     * Opens a gifting dialog, but only when the current pager page is a prime story and the
     * activity's visible fragment is the story page. Without gifting data it shows an error toast
     * and stops. When the user cannot gift, the limit dialog receives the data under
     * "prime_gift_data". Otherwise the gift dialog receives both the data and the current article.
     * The gift analytics event fires after either dialog is shown.
     */
    private fun giftPrimeArticle(
        context: Context,
        mFinalNewsList: List<NewsItemNew>?,
        navigationControl: NavigationControl,
        newStoryPageFragment: NewStoryPageFragment
    ) {
        val id: Int = binding.vpNewsDetail.currentItem
        // The non-null cast throws if getFragment returned null. The gift button is only shown for
        // prime pages, where a fragment was found.
        val f: StoryBaseFragment<*> = getFragment(binding.vpNewsDetail.currentItem, binding) as StoryBaseFragment<*>
        if (f is PrimeStoryFragment) {
            val bundle: Bundle
            val activity: BaseActivity = context as BaseActivity
            val currentFragment = activity.getCurrentFragment()
            if (currentFragment is NewStoryPageFragment) {
                val data: GiftingData? = currentFragment.getGiftingData()
                if (data == null) {
                    Toast.makeText(
                        context,
                        R.string.someting_went_wrong,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                if (!data.isCanGift) {
                    val fragment = GiftStoryLimitDialogFragment()
                    bundle = Bundle()
                    bundle.putSerializable("prime_gift_data", data)
                    fragment.setArguments(bundle)
                    fragment.show(activity.getSupportFragmentManager(), "GiftLimitStory")
                } else {
                    val fragment = GiftStoryDialogFragment()
                    bundle = Bundle()
                    bundle.putSerializable("prime_single_gifting_data", data)
                    bundle.putSerializable("prime_single_news_item", currentNewsItem)
                    fragment.setArguments(bundle)
                    fragment.show(activity.getSupportFragmentManager(), "GiftStory")
                }
                StoryAnalytics.trackGiftStoryClickEvent(currentNewsItem)
            }
        }
    }

    /**
     * Builds the font-size bottom sheet, pre-selects the size saved in preferences (index 1,
     * "normal", when none is stored) and wires the three options. Each option runs the same steps.
     * It logs the change, restyles the sheet and saves the new index, refreshes the visible
     * stories, then closes the sheet.
     */
    fun setUpChangeFont() {
        mBottomSheetDialog  = BottomSheetDialog(mContext as Context)
        val sheetView: View  = (mContext as BaseActivity).layoutInflater.inflate(R.layout.bottom_sheet_font_settings, null)
        mBottomSheetDialog.setContentView(sheetView)
        val smallOption  = sheetView.findViewById<LinearLayout>(R.id.layout_option_small)
        val normalOption = sheetView.findViewById<LinearLayout>(R.id.layout_option_normal)
        val largeOption = sheetView.findViewById<LinearLayout>(R.id.layout_option_large)
        val defaultFontSizeArray  = arrayOf("small", "normal", "large")
        val defaultFontSize = Util.getIntPrefrences(mContext, "fontSize", 1) // 0=small, 1=normal, 2=large
        // The stored index maps straight into this three-entry array, so only the values 0, 1 and
        // 2 that changeView writes are valid.
        val defaultFontSizeStr = defaultFontSizeArray[defaultFontSize]
        changeView(mContext, defaultFontSizeStr, defaultFontSize,sheetView)
        smallOption.setOnClickListener {
            val fontSizeSelected = "small"
            StoryAnalytics.trackArticleFontChange(
                currentNewsItem,
                fontSizeSelected,
                oldFontSizeSelectedFromPref
            )
            changeView(mContext, "small", 0, sheetView)
            // Runs after changeView has saved the new index, so any fragment that reads the
            // preference during refresh sees the new size.
            refreshViews(binding)
            if (mBottomSheetDialog.isShowing) {
                mBottomSheetDialog.dismiss()
            }
        }
        normalOption.setOnClickListener {
            val fontSizeSelected = "normal"
            StoryAnalytics.trackArticleFontChange(
                currentNewsItem,
                fontSizeSelected,
                oldFontSizeSelectedFromPref
            )
            changeView(mContext, "normal", 1,sheetView)
            refreshViews(binding)
            if (mBottomSheetDialog.isShowing) {
                mBottomSheetDialog.dismiss()
            }
        }
        largeOption.setOnClickListener {
            val fontSizeSelected = "large"
            StoryAnalytics.trackArticleFontChange(
                currentNewsItem,
                fontSizeSelected,
                oldFontSizeSelectedFromPref
            )
            changeView(mContext, "large", 2,sheetView)
            refreshViews(binding)
            if (mBottomSheetDialog.isShowing) {
                mBottomSheetDialog.dismiss()
            }
        }
    }
    /**
     * Reported to analytics as the previous font size. It always returns "small", whatever is
     * stored under "fontSize".
     */
    val oldFontSizeSelectedFromPref: String
        get() {
            return "small"
        }

    /**
     * Reads the article from the fragment at the current pager position, or gives null when that
     * fragment cannot be obtained. getFragment is called twice, once to test and once to read.
     */
    val currentNewsItem: NewsItemNew?
        get() {
            var newsItem: NewsItemNew? = null
            if (getFragment(binding.vpNewsDetail.currentItem, binding) != null) newsItem =
                getFragment(binding.vpNewsDetail.currentItem, binding)?.currentNewsItem
            return newsItem
        }

    /**
     * Opens the comments screen for the chosen article through the activity's fragment switch. The
     * analytics call then reads the pager's current article, not the selectedNews argument.
     */
    private fun viewAllComments(
        context: Context,
        navigationControl: NavigationControl,
        selectedNews: NewsItemNew
    ) {
        val cfn = CommentFragmentNew()
        cfn.navigationControl = navigationControl
        cfn.setNewsItem(selectedNews)
        (context as BaseActivity).changeFragment(cfn)
        StoryAnalytics.trackCommentClickEvent(currentNewsItem)
    }
    /**
     * Toggles the bookmark state of the current article. Articles with an empty id are ignored. A
     * successful add or remove shows a snackbar and swaps the toolbar icon to match. A failed one
     * shows "no internet" when the device is offline and a generic error otherwise. The outer and
     * inner bounds checks repeat the same test, so either one alone keeps the index inside the
     * list.
     */
    private fun bookmarkNews(
        context: Context,
        mFinalNewsList: ArrayList<NewsItemNew>?,
        navigationControl: NavigationControl,
        newStoryPageFragment: NewStoryPageFragment
    ) {
        var i = binding.vpNewsDetail.currentItem
        if (mFinalNewsList != null && i < mFinalNewsList.size) {
            if (i < mFinalNewsList.size && mFinalNewsList[i] != null && !TextUtils.isEmpty(mFinalNewsList[i].getId())) {
                val newsItem = mFinalNewsList!![i]
                if (bookmarkManager.isBookmarked(newsItem)) {
                    if (bookmarkManager.deleteBookmark(newsItem)) {
                        (context as BaseActivity).showSnackBar("Article removed from bookmarks")
                        binding.actionBookmark.setImageResource(R.drawable.ic_bookmark_storypage)
                        StoryAnalytics.trackArticleUnBookmark(currentNewsItem)
                    } else {
                        val msg = if (!Utils.hasInternetAccess(context)) {
                            context.getString(R.string.no_internet_connection_found)
                        } else {
                            context.getString(R.string.someting_went_wrong)
                        }
                        (context as BaseActivity).showSnackBar(msg)
                    }
                } else {
                    // Logs the list size, the list and item hash codes, and the index, which ties
                    // the saved article to the list instance the pager was built from.
                    Log.e("Hash", "StoryHelper  - main list size " + mFinalNewsList.size + " object hash = " +mFinalNewsList.hashCode() + "i = "+i )
                    Log.e("Hash", "StoryFragmentHelper Article msid   = " + newsItem.id + " and object hast = " +newsItem.hashCode() + " " )
                    if (bookmarkManager.addBookmark(newsItem)) {
                        (context as BaseActivity).showSnackBar("Article saved for later")
                        binding.actionBookmark.setImageResource(R.drawable.ic_bookmarked_black)
                        StoryAnalytics.trackArticleBookmark(context, currentNewsItem, navigationControl)
                    } else {
                        val msg = if (!Utils.hasInternetAccess(context)) {
                            context.getString(R.string.no_internet_connection_found)
                        } else {
                            context.getString(R.string.someting_went_wrong)
                        }
                        (context as BaseActivity).showSnackBar(msg)
                    }
                }
            }
        }
    }

    /**
     * Asks the current page and its two neighbours to redraw, since the pager keeps adjacent pages
     * alive and they must pick up the new font too. At position 0, position −1 fails inside
     * getFragment and is skipped as null. The same happens past the last page.
     */
    private fun refreshViews(binding: FragmentStoryPageNewBinding) {
        val vpNewsDetailAdapter: FragmentStatePagerAdapter =
            binding.vpNewsDetail.adapter as FragmentStatePagerAdapter
        for (i in -1..1) {
            val storyFragment: StoryBaseFragment<*>? = getFragment(
                binding.vpNewsDetail.getCurrentItem() + i,
                binding
            )
            storyFragment?.refreshView()
        }
    }

    /**
     * Counts of zero or below, including the default, clear the label instead of showing "0".
     */
    fun setCommentsCount(commentCount: Int = 0) {
        if (commentCount >= 1) {
            binding.actionCommentCountTv.setText(commentCount.toString())
        } else {
            binding.actionCommentCountTv.setText("")
        }
    }

    /**
     * Resets the toolbar buttons for an article whose page is already at the pager's current
     * position. A prime page uses the same subscription rule as setUpActionBar. A showcase page or
     * a page whose fragment cannot be found shows only share. Any other story shows bookmark, font
     * and comments. The prime and plain-story branches leave share and the title as they were.
     */
    fun updateActionBarCta(newsItem: NewsItemNew) {
        var isPrimeArticle: Boolean
        var isUserSubscribed: Boolean
        val f: StoryBaseFragment<*>? =
            getFragment(binding.vpNewsDetail.getCurrentItem(), binding)
        if (f is PrimeStoryFragment) {
            isUserSubscribed = PrimeHelper.getInstance().isUserSubscribed()
            isPrimeArticle = isUserSubscribed or (PrimeHelper.getInstance()
                .isUserLoggedin && newsItem.isFreeArticle)
            // Reads the subscription flag again. The value is the same as the one fetched above,
            // and this value is the one that decides the gift button.
            isUserSubscribed = PrimeHelper.getInstance().isUserSubscribed
            binding.actionBookmark.visibility = View.GONE
            binding.actionFont.visibility = if (isPrimeArticle) View.VISIBLE else View.GONE
            binding.actionCommentCountTv.visibility = if (isPrimeArticle) View.VISIBLE else View.GONE
            binding.actionGift.visibility = if (isUserSubscribed) View.VISIBLE else View.GONE
        } else if (f is ShowCaseFragment) {
            binding.actionBookmark.visibility = View.GONE
            binding.actionFont.visibility = View.GONE
            binding.actionCommentCountTv.visibility = View.GONE
            binding.actionGift.visibility = View.GONE
            binding.actionShare.visibility = View.VISIBLE
        } else if (f == null) {

            binding.actionBookmark.visibility = View.GONE
            binding.actionFont.visibility = View.GONE
            binding.actionCommentCountTv.visibility = View.GONE
            binding.actionGift.visibility = View.GONE
            binding.actionShare.visibility = View.VISIBLE
        } else {
            binding.actionBookmark.visibility = View.VISIBLE
            binding.actionFont.visibility = View.VISIBLE
            binding.actionCommentCountTv.visibility = View.VISIBLE
            binding.actionGift.visibility = View.GONE
        }
    }

    /**
     * Re-evaluates the toolbar when the pager moves to position i. The template list here also
     * includes "col", which setUpActionBar does not. Story pages get their comment count label and
     * then prime or plain button rules. The method ends with invalidateAll, so the data binding is
     * re-evaluated.
     */
    fun updateActionBar(i:Int,pagerList:ArrayList<NewsItemNew>) {
        var isPrimeArticle: Boolean
        var isUserSubscribed: Boolean
        val vpNewsDetailAdapter =
            binding.vpNewsDetail.adapter as NewsPagerAdapter
        // Throws IndexOutOfBoundsException when i is outside pagerList, so callers must pass a
        // position valid for that list.
        if ("web".equals(pagerList.get(i).template, ignoreCase = true) || "Slide".equals(pagerList.get(i).getTemplate(), ignoreCase = true) || "fullpageAd".equals(pagerList.get(i).getTemplate(), ignoreCase = true) || "col".equals(pagerList.get(i).template, ignoreCase = true)) {
            binding.actionCommentCountTv.visibility = View.GONE
            binding.actionBookmark.visibility = View.GONE
            binding.actionFont.visibility = View.GONE
            binding.actionGift.visibility = View.GONE
            binding.actionShare.visibility = View.VISIBLE
            binding.toolbarTitle.visibility =View.GONE
            if ("fullpageAd".equals(pagerList.get(i).getTemplate(), ignoreCase = true)) {
                binding.actionShare.visibility = View.GONE
            }
            if ("Slide".equals(pagerList.get(i).getTemplate(), ignoreCase = true)) {
                binding.toolbarTitle.visibility = View.VISIBLE
            }
        } else {

            // Unlike getFragment, this cast is not guarded. A page at this position that is not a
            // StoryBaseFragment throws here.
            val storyFragment: StoryBaseFragment<*> = vpNewsDetailAdapter.instantiateItem(
                binding.vpNewsDetail, i
            ) as StoryBaseFragment<*>
            // Counts above 999 are capped for display. For example, 1500 shows "999+", 42 shows
            // "42", and 0 shows an empty label through setCommentsCount.
            if (storyFragment!!.commentCount <= 999) {
                setCommentsCount(storyFragment.commentCount)
            } else {
                binding.actionCommentCountTv.text = "999+"
            }
            binding.actionShare.visibility = View.VISIBLE
            binding.toolbarTitle.visibility =View.GONE

            if (storyFragment is PrimeStoryFragment) {
                isUserSubscribed = PrimeHelper.getInstance().isUserSubscribed()
                isPrimeArticle = isUserSubscribed or (PrimeHelper.getInstance()
                    .isUserLoggedin && pagerList.get(i).isFreeArticle)
                isUserSubscribed = PrimeHelper.getInstance().isUserSubscribed
                binding.actionBookmark.visibility = View.GONE
                binding.actionFont.visibility = if (isPrimeArticle) View.VISIBLE else View.GONE
                binding.actionCommentCountTv.visibility =
                    if (isPrimeArticle) View.VISIBLE else View.GONE
                binding.actionGift.visibility = if (isUserSubscribed) View.VISIBLE else View.GONE
            } else {
                binding.actionBookmark.visibility = View.VISIBLE
                binding.actionFont.visibility = View.VISIBLE
                binding.actionGift.visibility = View.GONE
                binding.actionCommentCountTv.visibility =View.VISIBLE
            }
        }
        binding.invalidateAll();
    }
}
