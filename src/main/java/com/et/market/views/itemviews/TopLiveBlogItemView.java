/*
 * Shows one live blog card in a list, filled from an LBModel, and opens the live blog when the
 * card is tapped. onCreateHolder or onGetViewCalled builds a ThisViewHolder and stores it on the
 * item view under a keyed tag. onGetViewCalled then copies that holder into mViewHolder, which
 * setViewData writes to, and puts the model in the view's plain tag for onClick to read back. The
 * model's lbtype chooses between a native LiveBlogFragment and a CustomWebViewFragment that loads
 * the model's web URL.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.LiveBlogFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.LBModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class TopLiveBlogItemView extends BaseItemViewNew {


    /**
     * Set once in the constructor and used by both inflation paths, so every card uses the same
     * layout.
     */
    private int mLayoutId;
    /**
     * Points at the holder of the view being bound right now. onGetViewCalled sets it just before
     * setViewData uses it, so it always refers to the last view that was bound.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Matched against lbtype ignoring case, so "Native" or "NATIVE" also selects the native
     * branch.
     */
    private final String LIVE_BLOG_NATIVE = "native";
    private final String LIVE_BLOG_WEB = "web";

    public TopLiveBlogItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_top_live_blog;
    }


    /**
     * Looks up the three text fields and sets their fonts once for each inflated view, so binding
     * only has to set text.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView tvLiveBlogHeader, tvLiveBlogMsg, tvLiveBlogDate;

        public ThisViewHolder(View view) {
            tvLiveBlogHeader = view.findViewById(R.id.tv_live_blog_header);
            tvLiveBlogMsg = view.findViewById(R.id.tv_live_blog_msg);
            tvLiveBlogDate = view.findViewById(R.id.tv_live_blog_date);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvLiveBlogMsg});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tvLiveBlogDate});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvLiveBlogHeader});

        }
    }

    /**
     * Builds the analytics screen name from the parent section: "liveblog" when the section is
     * empty, and "markets/liveblog" for a section "markets". It reads mNavigationControl without a
     * null check, so callers must make sure it is set, as onClick does. Nothing is sent when
     * getBaseViewNew returns null.
     */
    private void setGaValues() {

        String gaScreen = TextUtils.isEmpty(mNavigationControl.getParentSection())
                ? "liveblog" : mNavigationControl.getParentSection() + "/liveblog";

        BaseViewNew baseViewNew = getBaseViewNew();

        if (baseViewNew != null) {

            baseViewNew.sendGA(gaScreen);

        }

    }

    /**
     * Each text field is set from the model value, and an empty value clears the field.
     * A model that is not an LBModel sets nothing.
     */
    private void setViewData(BusinessObjectNew businessObjectNew, Boolean params) {

        if (businessObjectNew instanceof LBModel) {
            LBModel lbModel = (LBModel) businessObjectNew;
            if (lbModel != null) {

                // Clearing an empty value, instead of skipping it, stops a reused view from still
                // showing the text of the item it showed before.
                if (!TextUtils.isEmpty(lbModel.getMsg())) {
                    mViewHolder.tvLiveBlogMsg.setText(lbModel.getMsg());
                } else {
                    mViewHolder.tvLiveBlogMsg.setText("");
                }

                if (!TextUtils.isEmpty(lbModel.getDate())) {
                    mViewHolder.tvLiveBlogDate.setText(lbModel.getDate());
                } else {
                    mViewHolder.tvLiveBlogDate.setText("");
                }
                if (!TextUtils.isEmpty(lbModel.getTitle())) {
                    mViewHolder.tvLiveBlogHeader.setText(lbModel.getTitle());
                } else {
                    mViewHolder.tvLiveBlogHeader.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only taps on the live blog container are handled; a tap on any other view id does
        // nothing.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.live_blog_view_container:
                // The plain tag holds the model set in onGetViewCalled, while the holder sits
                // under a keyed tag, so the two never overwrite each other.
                LBModel lbModel = (LBModel) view.getTag();
                // In the native branch a fragment opens only when a native URL is present, so an
                // empty URL makes the tap do nothing.
                if (LIVE_BLOG_NATIVE.equalsIgnoreCase(lbModel.getLbtype())) {

                    if (!TextUtils.isEmpty(lbModel.getLbnativeurl())) {
                        LiveBlogFragment liveBlogFragment = new LiveBlogFragment();

                        liveBlogFragment.setNavigationControl(mNavigationControl);
                        liveBlogFragment.setLiveBlogUrl(lbModel.getLbnativeurl());
                        // Besides the URL, the fragment is given the model's vdu value as its news
                        // item.
                        liveBlogFragment.setNewsItem(lbModel.getVdu());
                        ((BaseActivity) mContext).changeFragment(liveBlogFragment, null, false, false);
                    }

                } else if (LIVE_BLOG_WEB.equalsIgnoreCase(lbModel.getLbtype())) {
                    // The web branch opens even when the web URL is empty. It sets the action bar
                    // title and sends analytics only when mNavigationControl exists. An lbtype
                    // that matches neither constant opens nothing.
                    CustomWebViewFragment liveBlogFragment = new CustomWebViewFragment();

                    if (mNavigationControl != null){
                        mNavigationControl.setActionBarTitle(mContext.getString(R.string.live_blog));
                        setGaValues();
                    }

                    liveBlogFragment.setWebUrl(lbModel.getLbweburl());
                    liveBlogFragment.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(liveBlogFragment, null, false, false);
                }


                break;

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewTypeId) {

        // RecyclerView path: the holder is stored under the same key that onGetViewCalled reads,
        // so both paths find it the same way.
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_item_top_live_blog, thisViewHolder);

        return holder;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean params) {
        // Only a newly inflated view gets a new holder; a reused view already carries one under
        // the key.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_item_top_live_blog, new ThisViewHolder(convertView));
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_top_live_blog);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        // The base class fills in the view first; the model tag, the click listener and the text
        // are set after it.
        super.getPopulatedView(convertView, parent, businessObjectNew);


        convertView.setTag(businessObjectNew);
        // This item view is the listener, so taps reach onClick with the view whose plain tag
        // holds the model.
        convertView.setOnClickListener(this);
        setViewData(businessObjectNew, params);

        return convertView;
    }


}
