/*
 * Shows one live blog card in a list, filled from an LBModel, and on a tap opens either a native
 * live blog screen or a web page, depending on the model's lbtype. A ThisViewHolder is kept on the
 * item view under a keyed tag, and the model is kept in the view's plain tag. onGetViewCalled
 * loads the holder into mViewHolder before setViewData writes the text. onClick then reads the
 * model back from the plain tag to pick and open the fragment.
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

public class TopNewsItemView extends BaseItemViewNew {


    /**
     * Fixed in the constructor to the same layout that the top live blog card uses.
     */
    private int mLayoutId;
    /**
     * Holder of the view being bound, set in onGetViewCalled just before setViewData uses it.
     */
    private ThisViewHolder mViewHolder;
    private final String LIVE_BLOG_NATIVE = "native";
    private final String LIVE_BLOG_WEB = "web";

    public TopNewsItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_top_live_blog;
    }


    /**
     * Finds the three text fields and sets their fonts once for each inflated view.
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
     * Screen name is "liveblog", or "<section>/liveblog" when a parent section exists; for
     * "markets" it becomes "markets/liveblog". mNavigationControl must be non-null, which onClick
     * checks before calling this.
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
     * Each field is set only when its model value is non-empty. An empty value leaves whatever
     * text the view already shows, and a model that is not an LBModel sets nothing.
     */
    private void setViewData(BusinessObjectNew businessObjectNew, Boolean params) {

        if (businessObjectNew instanceof LBModel) {
            LBModel lbModel = (LBModel) businessObjectNew;
            if (lbModel != null) {

                if (!TextUtils.isEmpty(lbModel.getMsg())) {
                    mViewHolder.tvLiveBlogMsg.setText(lbModel.getMsg());
                }

                if (!TextUtils.isEmpty(lbModel.getDate())) {
                    mViewHolder.tvLiveBlogDate.setText(lbModel.getDate());
                }
                if (!TextUtils.isEmpty(lbModel.getTitle())) {
                    mViewHolder.tvLiveBlogHeader.setText(lbModel.getTitle());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.live_blog_view_container:
                // The model comes from the plain tag that onGetViewCalled sets; the holder stays
                // under its own key.
                LBModel lbModel = (LBModel) view.getTag();
                // The lbtype comparison ignores case; a native type with an empty native URL opens
                // nothing.
                if (LIVE_BLOG_NATIVE.equalsIgnoreCase(lbModel.getLbtype())) {

                    if (!TextUtils.isEmpty(lbModel.getLbnativeurl())) {
                        LiveBlogFragment liveBlogFragment = new LiveBlogFragment();

                        liveBlogFragment.setNavigationControl(mNavigationControl);
                        liveBlogFragment.setLiveBlogUrl(lbModel.getLbnativeurl());
                        // The fragment also receives the model's vdu value as its news item.
                        liveBlogFragment.setNewsItem(lbModel.getVdu());
                        ((BaseActivity) mContext).changeFragment(liveBlogFragment, null, false, false);
                    }

                } else if (LIVE_BLOG_WEB.equalsIgnoreCase(lbModel.getLbtype())) {
                    // The web page opens even when the URL is empty. The title and analytics are
                    // applied only when mNavigationControl is set.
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

        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        // Stored under the key that onGetViewCalled reads to find the holder.
        holder.itemView.setTag(R.id.view_item_top_live_blog, thisViewHolder);

        return holder;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean params) {
        // This path attaches no holder to a new view, so mViewHolder is whatever holder the view
        // already carries under the key.
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_top_live_blog);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObjectNew);


        convertView.setTag(businessObjectNew);
        // Routing taps to onClick here ties the click to the view whose plain tag holds this
        // model.
        convertView.setOnClickListener(this);
        setViewData(businessObjectNew, params);

        return convertView;
    }


}
