package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.custom.control.CustomImageView;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.LiveBlogModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;

/**
 * This is the extended class of the BaseItemViewNew class (handles the generic view
 * data). This class handles inflation and the view values for LiveBlogItem.
 */
public class LiveBlogItemView extends BaseItemViewNew {
    /**
     * Holder for the row currently being bound; onGetViewCalled sets it just before calling
     * setViewData, which reads every view through it, so that order must be kept.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Layout inflated for each row; its id also serves as the tag key under which the
     * ThisViewHolder is stored on the item view.
     */
    private int             mLayoutId = R.layout.view_item_live_blog;
    /**
     * Optional callback, notified only after a tap on the title has opened a story page from an
     * articleshow link.
     */
    private Interfaces.OnLiveBlogItemSelecteddListener onLiveBlogItemSelecteddListener;

    /**
     * Standard constructor
     *
     * @param context
     */
    public LiveBlogItemView(Context context) {
        super(context);
    }

    /**
     * Opens the story whose id is given, choosing NewStoryPageFragment or StoryPageFragmentNew by
     * Utils.showNewStoryPage. Both branches put the news title and the id on the shared navigation
     * control when it is non-null, pass that control to the fragment, and swap fragments through
     * BaseActivity, so mContext must be a BaseActivity.
     */
    private void launchStoryPage(String businessObjectId, String title) {
        if (Utils.showNewStoryPage(mContext)) {
            NewStoryPageFragment fragment = new NewStoryPageFragment();
            if (null != mNavigationControl) {
                mNavigationControl.setActionBarTitle(getResources().getString(R.string.news));
                mNavigationControl.setBusinessObjectId(businessObjectId);
            }
            fragment.setNavigationControl(mNavigationControl);
            fragment.setClickedNewsItemId(businessObjectId);
            ((BaseActivity) mContext).changeFragment(fragment);
        } else {
            StoryPageFragmentNew spfn = new StoryPageFragmentNew();
            if (null != mNavigationControl) {
                mNavigationControl.setActionBarTitle(getResources().getString(R.string.news));
                mNavigationControl.setBusinessObjectId(businessObjectId);
            }
            spfn.setNavigationControl(mNavigationControl);
            spfn.setClickedNewsItemId(businessObjectId);
            ((BaseActivity) mContext).changeFragment(spfn);
        }

    }

    /**
     * Binds one live blog entry into the current holder. The link decides the title colour,
     * clickability and share button, and the entry type decides which of the time, image, play
     * icon, description and author views show.
     */
    private void setViewData(final BusinessObjectNew businessObjectNew) {
        // The item must be an LiveBlogModel.Lbcontent, or this cast throws.
        LiveBlogModel.Lbcontent mLiveBlogContent = (LiveBlogModel.Lbcontent) businessObjectNew;
        String hoverridLink = mLiveBlogContent.getHoverridLink();
        boolean isUrl = URLUtil.isValidUrl(hoverridLink);
        // Relative links are resolved against the news site host
        if (!isUrl && hoverridLink != null && !hoverridLink.trim().equalsIgnoreCase("null") && hoverridLink.trim().length() != 0 && hoverridLink.startsWith("/")) {
            hoverridLink = "http://news.example" + hoverridLink;
            isUrl = true;
        }
        // Final copies are captured by the click listeners below, so each listener keeps the link,
        // title and video URL of the bind that created it, even after the view is recycled for
        // another entry.
        final String hoverLink = hoverridLink;
        final String title = mLiveBlogContent.getTitle();
        final String videoUrl = mLiveBlogContent.getVideoUrl();
        // A title without a usable URL is drawn dark and disabled, so the title click listener set
        // below does not run for it. With a URL it is drawn blue and enabled.
        if (!isUrl) {
            mViewHolder.mTextView.setClickable(false);
            mViewHolder.mTextView.setTextColor(Color.parseColor("#1B1B1B"));
            mViewHolder.mTextView.setEnabled(false);
        } else {
            mViewHolder.mTextView.setTextColor(Color.parseColor("#05499A"));
            mViewHolder.mTextView.setClickable(true);
            mViewHolder.mTextView.setEnabled(true);
        }
        // The share button depends only on the link being non-empty and not the literal null, not
        // on it being a valid URL.
        if ("null".equalsIgnoreCase(hoverLink) || TextUtils.isEmpty(hoverLink)) {
            mViewHolder.mShare.setVisibility(View.GONE);
        } else {
            mViewHolder.mShare.setVisibility(View.VISIBLE);
            mViewHolder.mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                        // The shared body is the title, a newline and the link, passed through
                        // Utils.getFooterShareText. Any exception while starting the chooser is
                        // swallowed.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(title + "\n" + hoverLink, false));
                        mContext.startActivity(Intent.createChooser(sendIntent, mContext.getString(R.string.share)));

                    } catch (Exception e) {
                    }
                }
            });
        }
        // An empty title is cleared explicitly so a recycled row does not keep the previous
        // entry's text.
        if (!TextUtils.isEmpty(mLiveBlogContent.getTitle())) {
            mViewHolder.mTextView.setText(Html.fromHtml(mLiveBlogContent.getTitle()));
        } else {
            mViewHolder.mTextView.setText("");
        }


        // A tap on the title routes articleshow links to the in-app story page and sends any other
        // link to a web view fragment.
        mViewHolder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hoverLink.contains("articleshow/")) {
                    String[] businessObjects = hoverLink.split("articleshow/");
                    if (businessObjects != null && businessObjects.length >= 2) {
                        String businessObjectId = businessObjects[1].replace(".cms", "");
                        launchStoryPage(businessObjectId, title);
                        if (onLiveBlogItemSelecteddListener != null) {
                            onLiveBlogItemSelecteddListener.onLiveBlogItemSelected();
                        }
                    }
                } else {
                    // Every link without articleshow/ is loaded as it stands in
                    // CustomWebViewFragment, which uses the same navigation control.
                    CustomWebViewFragment fragment = new CustomWebViewFragment();
                    fragment.setNavigationControl(mNavigationControl);
                    fragment.setWebUrl(hoverLink);
                    ((BaseActivity) mContext).changeFragment(fragment);
                }
            }
        });

        // The type string picks the layout. For t, the image and play icon are hidden and only the
        // time and text views are used.
        if ("t".equalsIgnoreCase(mLiveBlogContent.getType())) {
            String dateTtime = mLiveBlogContent.getShortDateTime();

            mViewHolder.mTimeLine.setText(dateTtime);
            mViewHolder.mImageView.setVisibility(View.GONE);
            mViewHolder.imgViewPlay.setVisibility(View.GONE);
            // If the author XML is the literal null or the title is empty, the short description
            // is shown. Otherwise the entry is rendered as a quote with the author text below.
            if ("null".equalsIgnoreCase(mLiveBlogContent.getLbmdescrptionXML()) || TextUtils.isEmpty(mLiveBlogContent.getTitle())) {
                mViewHolder.mAuthorNames.setVisibility(View.GONE);
                mViewHolder.mDescription.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mLiveBlogContent.getSmallDesc())) {
                    mViewHolder.mDescription.setText(Html.fromHtml(mLiveBlogContent.getSmallDesc()));
                }
            } else {
                String quoteTitle = mLiveBlogContent.getTitle();
                StyleSpan style = new StyleSpan(android.graphics.Typeface.ITALIC);
                Spannable spannable = new SpannableString(quoteTitle);
                spannable.setSpan(style, 0, quoteTitle.length(), 0);
                // Replaces the title set above with the title in italics, wrapped in literal
                // double quotes. For example, Hello becomes "Hello" in italics.
                mViewHolder.mTextView.setText(Html.fromHtml("<i>\""+quoteTitle+"\"</i>"));

                mViewHolder.mDescription.setVisibility(View.GONE);
                mViewHolder.mAuthorNames.setVisibility(View.VISIBLE);
                mViewHolder.mAuthorNames.setText(Html.fromHtml(mLiveBlogContent.getLbmdescrptionXML()));
            }
        } else {
            // Every non-t type hides the author line. Only m and v go on to set the image and play
            // views.
            mViewHolder.mAuthorNames.setVisibility(View.GONE);
            if ("m".equalsIgnoreCase(mLiveBlogContent.getType())) {
                mViewHolder.mImageView.setVisibility(View.VISIBLE);
                mViewHolder.imgViewPlay.setVisibility(View.GONE);
                mViewHolder.mDescription.setVisibility(View.GONE);
                String dateTtime = mLiveBlogContent.getShortDateTime();

                mViewHolder.mTimeLine.setText(dateTtime);
                // Makes links inside the HTML description tappable.
                mViewHolder.mDescription.setMovementMethod(LinkMovementMethod.getInstance());
                if (!TextUtils.isEmpty(mLiveBlogContent.getSmallDesc())) {
                    mViewHolder.mDescription.setText(Html.fromHtml(mLiveBlogContent.getSmallDesc()));
                }
                if (!TextUtils.isEmpty(mLiveBlogContent.getImgUrl())) {
                    mViewHolder.mImageView.setVisibility(View.VISIBLE);
                    mViewHolder.mImageView.setImageResource(R.drawable.place_holder_notification);
                    mViewHolder.mImageView.bindImage("http://"+mLiveBlogContent.getImgUrl());
                } else {
                    mViewHolder.mImageView.setVisibility(View.GONE);
                }
                // Clears any video click handler left on this recycled image view by an earlier v
                // entry.
                mViewHolder.mImageView.setOnClickListener(null);
            } else if ("v".equalsIgnoreCase(mLiveBlogContent.getType())) {
                mViewHolder.mImageView.setVisibility(View.VISIBLE);
                mViewHolder.imgViewPlay.setVisibility(View.VISIBLE);


                String dateTtime = mLiveBlogContent.getShortDateTime();

                mViewHolder.mTimeLine.setText(dateTtime);
                if (!TextUtils.isEmpty(mLiveBlogContent.getVideoImgUrl())) {
                    mViewHolder.mImageView.setVisibility(View.VISIBLE);
                    mViewHolder.mImageView.setImageResource(R.drawable.place_holder_notification);
                    // Unlike the m case, the video thumbnail URL is used as given, with no scheme
                    // added, and the play icon is raised above the image.
                    mViewHolder.mImageView.bindImage(mLiveBlogContent.getVideoImgUrl());
                    mViewHolder.imgViewPlay.bringToFront();
                } else {
                    mViewHolder.mImageView.setVisibility(View.GONE);
                }
                mViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing for an empty video URL. Otherwise it starts an ACTION_VIEW
                        // intent for the parsed URI, leaving the choice of handling app to the
                        // system.
                        if (!TextUtils.isEmpty(videoUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            ((BaseActivity) mContext).startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The base holder is what the adapter receives. The feature-specific ThisViewHolder is
        // stored on its item view under the layout id so onGetViewCalled can fetch it later.
        BaseItemViewNew.CustomViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_item_live_blog, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent,
                                Object item, Boolean isFooterRefreshing) {
        // A recycled convertView is reused. Otherwise a new view is inflated from the same layout.
        View view = convertView;
        if (null == view) {
            view = super.getNewView(mLayoutId, parent);
        }

        // Relies on the keyed tag that onCreateHolder stored on this item view.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_live_blog);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) item;
        // Sets the view's plain tag to the item. This is separate from the keyed tag holding the
        // ThisViewHolder, so that tag stays intact.
        view.setTag(businessObjectNew);
        setViewData(businessObjectNew);
        return view;
    }

    /**
     * Caches the row's child views and sets their fonts once. It is an inner class so it can reach
     * the outer mContext for font loading.
     */
    private class ThisViewHolder {
        private TextView  mTextView;
        private TextView  mDescription;
        private TextView  mShare;
        private TextView  mTimeLine;
        private ImageView imgViewPlay;
        private TextView  mAuthorNames;
        private CustomImageView mImageView;

        public ThisViewHolder(View view) {
            mTextView = (TextView) view.findViewById(R.id.lb_text_view);
            mDescription = (TextView) view.findViewById(R.id.tv_description);
            mAuthorNames = (TextView) view.findViewById(R.id.tv_quote_author_names);
            mTimeLine = (TextView) view.findViewById(R.id.lb_time_line);
            mShare = (TextView) view.findViewById(R.id.lb_share);
            mImageView = (CustomImageView) view.findViewById(R.id.lb_image_view);
            imgViewPlay = (ImageView) view.findViewById(R.id.imgViewPlay);
            // Puts the blue share icon at the right side of the share text.
            mShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share_blue, 0);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mTextView);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mDescription);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mAuthorNames);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mTimeLine);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mShare);
        }
    }

    /**
     * Stores the callback that the title click handler notifies after launching a story from an
     * articleshow link. Passing null turns the notification off.
     */
    public void setOnLiveBlogItemSelecteddListener(Interfaces.OnLiveBlogItemSelecteddListener onLiveBlogItemSelecteddListener) {
        this.onLiveBlogItemSelecteddListener = onLiveBlogItemSelecteddListener;
    }
}
