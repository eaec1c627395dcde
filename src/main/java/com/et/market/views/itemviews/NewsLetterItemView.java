/*
 * Renders a newsletter sign-up card inside a list and drives its two network calls. Each bind
 * first hides the card, keeps it hidden in a CCPA location, and otherwise (when both the root-feed
 * flag and the application flag allow it) either queues a one-item suggestion request or reuses
 * the cached response. setData fills the card for the two recognised service ids, prefills the
 * signed-in user's email and wires the subscribe button. That button validates the typed email and
 * queues a subscribe request. A status of "200" clears the application flag, logs an analytics
 * event and hides the card, so later binds skip it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.NewsLetterResponseModel;
import com.et.market.models.NewsLetterSubscribeFeedParams;
import com.et.market.models.NewsLetterSuggestionFeedParams;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsLetterItemView extends BaseItemViewNew {
    private int layoutId = R.layout.item_view_news_letter;
    /**
     * Read only inside setData, so a change reaches a row only on its next bind or when a pending
     * suggestion response arrives.
     */
    private boolean topDividerShown;
    /**
     * Cached suggestion response shared by every row this item view binds; while null each bind
     * queues a new request, once set binds reuse it without the network.
     */
    private NewsLetterResponseModel newsLetterResponseModel;

    public NewsLetterItemView(Context context) {
        super(context);
    }

    /**
     * Holds the card's views, looked up and given fonts once when the holder is created, so binds
     * only set text and visibility.
     */
    public class ThisViewHolder extends BaseViewHolder {
        TextView nlName;
        TextView nlDescription;
        TextView nlSubscribe;
        EditText nlEmailId;
        ViewGroup nlParent;
        View nlDivider;

        public ThisViewHolder(View view) {
            super();
            nlParent = view.findViewById(R.id.nl_parent);
            nlName = view.findViewById(R.id.nl_name);
            nlDescription = view.findViewById(R.id.nl_description);
            nlSubscribe = view.findViewById(R.id.nl_subscribe);
            nlEmailId = view.findViewById(R.id.nl_emailId);
            nlDivider = view.findViewById(R.id.nl_divider);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, nlName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, nlSubscribe);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, nlDescription);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, nlEmailId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(layoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        // The holder is stored as a tag under view_item_news_letter so onGetViewCalled can fetch
        // it from the recycled view.
        viewHolder.itemView.setTag(R.id.view_item_news_letter, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isEdit) {
        if (convertView == null)
            convertView = super.getNewView(layoutId, parent);
        ThisViewHolder holder = (ThisViewHolder) convertView.getTag(R.id.view_item_news_letter);
        // Hiding first means a recycled view never shows stale content while a request is pending
        // or when a condition below fails.
        hideContainer(holder);
        // CCPA locations return before any request is made, leaving the card hidden.
        if (RootFeedManager.getInstance().isCcpaLocation()) {
            return convertView;
        }
        if (RootFeedManager.getInstance().isNewsLetterWidgetShown() && ETMarketApplication.getInstance().isNewsLetterWidget()) {
            if (newsLetterResponseModel == null) {
                loadFeed(holder);
            } else {
                setData(holder);
            }
        }
        return convertView;
    }

    private void loadFeed(ThisViewHolder holder) {
        String url = RootFeedManager.getInstance().getNewLetterSuggestionUrl();
        // With no suggestion URL no request is made and the card stays hidden from the bind step.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Response.Listener<Object> listener = new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The instanceof check also rejects null; any other response type is ignored and
                // the card stays hidden.
                if (response == null || !(response instanceof NewsLetterResponseModel)) {
                    return;
                }
                newsLetterResponseModel = (NewsLetterResponseModel) response;
                // Fills the holder captured when the request was queued, not necessarily the row
                // currently on screen.
                setData(holder);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideContainer(holder);
            }
        };
        FeedParams feedParams = new FeedParams(url, NewsLetterResponseModel.class, listener, errorListener);

        Gson gson = new Gson();
        try {
            // Gson turns the params object into a JSON string, which is parsed into a JSONObject
            // for the body; on JSONException the body is left unset and the request is still
            // queued.
            feedParams.setPostBody(new JSONObject(gson.toJson(getNewLetterSuggestionFeedParmas())));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        feedParams.isToBeRefreshed(true);
        feedParams.setMethod(1);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void showContainer(ThisViewHolder holder) {
        // Restores the height that hideContainer shrank; the layout params object is changed in
        // place.
        holder.nlParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.nlParent.setVisibility(View.VISIBLE);
    }

    private void hideContainer(ThisViewHolder holder) {
        // Both height and visibility are changed so the card takes up no visible space in the
        // list.
        holder.nlParent.getLayoutParams().height = 1;
        holder.nlParent.setVisibility(View.GONE);
    }

    private void setData(ThisViewHolder holder) {
        // Shown up front and hidden again below on an empty list or an unrecognised service id.
        showContainer(holder);
        if (newsLetterResponseModel == null || newsLetterResponseModel.getNewsLetterLists() == null ||
                newsLetterResponseModel.getNewsLetterLists().size() <= 0) {
            hideContainer(holder);
            return;
        }

        // Only the first entry is used, matching the limit of "1" sent in the suggestion request.
        final NewsLetterResponseModel.NewsLetterList newLetterItem =
                newsLetterResponseModel.getNewsLetterLists().get(0);
        // Only ids "1169" and "7" render: "1169" picks the morning texts, "7" the evening texts,
        // and any other id hides the card.
        if ("1169".equalsIgnoreCase(newLetterItem.getServiceId()) || "7".equalsIgnoreCase(newLetterItem.getServiceId())) {
            if ("1169".equalsIgnoreCase(newLetterItem.getServiceId())) {
                holder.nlName.setText(mContext.getString(R.string.MORNING_NEWSLETTER));
                holder.nlDescription.setText(mContext.getString(R.string.Your_morning_dose_of_market_news));
            } else {
                holder.nlName.setText(mContext.getString(R.string.EVENING_NEWSLETTER));
                holder.nlDescription.setText(mContext.getString(R.string.Your_evening_dose_of_market_news));
            }

            // A signed-in user's email is prefilled; otherwise the field keeps whatever text the
            // recycled view had.
            if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
                User currentUser =TILSDKSSOManager.getInstance().getCurrentUserDetails();
                holder.nlEmailId.setText(currentUser.getEmailId());
            }

            // Replaced on every setData, so the click always uses the item from the latest bind.
            holder.nlSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideKeyboard(mContext, holder.nlEmailId);
                    String mEmail = holder.nlEmailId.getText().toString().trim();
                    if (Utils.eMailValidation(mEmail)) {
                        onSubscribeCall(newLetterItem.getServiceId(), mEmail, holder);
                    } else {
                        Utils.showSnackBar(mContext, mContext.getString(R.string.enter_valid_email));
                    }
                }
            });

            if (topDividerShown) {
                holder.nlDivider.setVisibility(View.VISIBLE);
            } else {
                holder.nlDivider.setVisibility(View.GONE);
            }
        } else {
            hideContainer(holder);
        }
    }

    /**
     * Posts the subscription for one service id and email; an empty subscribe URL makes this a
     * no-op.
     */
    private void onSubscribeCall(final String serviceId, final String userEmail, final ThisViewHolder holder) {

        String URL = RootFeedManager.getInstance().getNewsLetterSubscribeUrl();

        if (TextUtils.isEmpty(URL)) {
            return;
        }

        Response.Listener<Object> listener = new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response == null || !(response instanceof NewsLetterResponseModel)) {
                    return;
                }
                // Only a status of "200" counts as success; any other status leaves the card as it
                // is.
                if ("200".equalsIgnoreCase(((NewsLetterResponseModel) response).getStatus())) {
                    // Clearing this flag makes the check in onGetViewCalled fail, so later binds
                    // keep the card hidden.
                    ETMarketApplication.getInstance().setNewsLetterWidget(false);
                    if ("1169".equalsIgnoreCase(serviceId)) {
                        // The event label is prefixed with the parent section when present, e.g.
                        // parent "Markets" gives "Markets/Morning Newsletter".
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                                "Markets Newsletter Distribution",
                                "Subscribe",
                                mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()) ? mNavigationControl.getParentSection() + "/Morning Newsletter" : "Morning Newsletter");

                        Utils.showSnackBar(mContext, getResources().getString(R.string.Morning_Newsletter_subscribed_successfully));
                    } else if ("7".equalsIgnoreCase(serviceId)) {
                        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(
                                "Markets Newsletter Distribution",
                                "Subscribe",
                                mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()) ? mNavigationControl.getParentSection() + "/Evening Newsletter" : "Evening Newsletter");

                        Utils.showSnackBar(mContext, getResources().getString(R.string.Evening_Newsletter_subscribed_successfully));
                    }
                    // Hidden after any successful status, even for a service id outside the two
                    // handled above.
                    hideContainer(holder);
                }
            }
        };

        // Errors are ignored, so the card stays visible and the user can tap subscribe again.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        FeedParams feedParams = new FeedParams(URL, NewsLetterResponseModel.class, listener, errorListener);
        Gson gson = new Gson();
        try {
            feedParams.setPostBody(new JSONObject(gson.toJson(getNewLetterSubscribeFeedParmas(serviceId, userEmail))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        feedParams.isToBeRefreshed(true);
        feedParams.setMethod(1);
        FeedManager.getInstance().queueJob(feedParams);
    }


    /**
     * ssoCheck records whether a user is signed in, while userId carries the typed email rather
     * than an SSO id.
     */
    private NewsLetterSubscribeFeedParams getNewLetterSubscribeFeedParmas(String serviceIds, String userEmail) {
        NewsLetterSubscribeFeedParams obj = new NewsLetterSubscribeFeedParams();

        if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
            obj.ssoCheck = "true";
        } else {
            obj.ssoCheck = "false";
        }
        obj.userId = userEmail;
        obj.serviceIds = serviceIds;
        obj.src = "2";
        return obj;
    }

    /**
     * userId is set only for a signed-in user; limit "1" pairs with setData reading index 0.
     */
    private NewsLetterSuggestionFeedParams getNewLetterSuggestionFeedParmas() {
        NewsLetterSuggestionFeedParams obj = new NewsLetterSuggestionFeedParams();
        if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
             User currentUser = TILSDKSSOManager.getInstance().getCurrentUserDetails();
            obj.userId = currentUser.getEmailId();
        }
        obj.secname = "etmarketapp";
        obj.src = "2";
        obj.limit = "1";
        return obj;
    }

    /**
     * Call before the row is bound; the value is applied in setData.
     */
    public void setTopDividerShown(boolean topDividerShown) {
        this.topDividerShown = topDividerShown;
    }
}
