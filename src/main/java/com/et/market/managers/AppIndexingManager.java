/*
 * Reports article and page views to Google's App Indexing API through one shared GoogleApiClient.
 * initAppIndexing must run before connect, disconnect or any start or end call, because those use
 * mClient. The context that getInstance stores at that moment is the one used to build the client.
 * Article indexing keeps the id, headline and web URL of the article currently open. Starting a
 * new article first ends the view action of the previous one, and endIndexTheArticle ends the
 * current one and clears those fields.
 */
package com.et.market.managers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexingManager {

    private static AppIndexingManager mInstance = null;

    private Context mContext;

    private String newIndexId, newIndexWebUrl, newIndexHeadline;

    private GoogleApiClient mClient;

    /**
     * Every call replaces the stored context, so the most recent caller's context is used by the
     * next initAppIndexing.
     */
    public static AppIndexingManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppIndexingManager();
        }
        mInstance.mContext = context;
        return mInstance;
    }

    public void connectAppIndexing() {
        mClient.connect();
    }

    public void disconnectAppIndexing() {
        mClient.disconnect();
    }

    public void initAppIndexing() {

        mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();
    }

    public void startIndexTheArticle(String articleId, String articleHeadline, String
            articleWebURL) {

        if (!TextUtils.isEmpty("")) {
            return;
        }

        // Keeps the previous article before overwriting it, so its view action can be ended after
        // the new values are stored.
        String oldIndexId = newIndexId;
        String oldIndexHeadline = newIndexHeadline;
        String oldIndexWebUrl = newIndexWebUrl;


        newIndexId = articleId;
        newIndexHeadline = articleHeadline;
        newIndexWebUrl = articleWebURL;


        // An empty headline means no article is open, either on first use or after
        // endIndexTheArticle, so there is nothing to end.
        if (!TextUtils.isEmpty(oldIndexHeadline)) {
            // The app URI is a fixed deep-link prefix followed by the article id, and it pairs
            // with the web URL in a schema.org ViewAction.
            Uri indexAppUriOld = Uri.parse("android-app://com.et.market/etmarketandroidapp/article/" + oldIndexId);
            Uri indexUriNewOld = Uri.parse(oldIndexWebUrl);

            Action action = Action.newAction("http://schema.org/ViewAction",
                    oldIndexHeadline, indexUriNewOld, indexAppUriOld);
            AppIndex.AppIndexApi.end(mClient, action);
        }

        Uri indexAppUriNew = Uri.parse("android-app://com.et.market/etmarketandroidapp/article/" + newIndexId);
        Uri indexUriNew = Uri.parse(newIndexWebUrl);

        Action actionNew = Action.newAction("http://schema.org/ViewAction",
                newIndexHeadline, indexUriNew, indexAppUriNew);
        AppIndex.AppIndexApi.start(mClient, actionNew);
    }

    public void endIndexTheArticle() {

        if (!TextUtils.isEmpty("")) {
            return;
        }
        if (!TextUtils.isEmpty(newIndexHeadline)) {
            Uri indexAppUriOld = Uri.parse("android-app://com.et.market/etmarketandroidapp/article/" + newIndexId);
            Uri indexUriNewOld = Uri.parse(newIndexWebUrl);

            Action action = Action.newAction("http://schema.org/ViewAction",
                    newIndexHeadline, indexUriNewOld, indexAppUriOld);
            AppIndex.AppIndexApi.end(mClient, action);

            // Clearing to empty strings makes a second call to endIndexTheArticle, or the next
            // startIndexTheArticle, skip the end step.
            newIndexId = "";
            newIndexHeadline = "";
            newIndexWebUrl = "";
        }
    }

    public void startIndexThePage(String title, Uri weburi, Uri pageUri) {

        if (!TextUtils.isEmpty(""))
            return;

        // With no app URI there is nothing to index, so the call is skipped.
        if (pageUri != null) {
            Action action = Action.newAction("http://schema.org/ViewAction",
                    title, weburi, pageUri);
            AppIndex.AppIndexApi.start(mClient, action);
        }

    }

    public void endIndexThePage(String title, Uri weburi, Uri pageUri) {

        if (!TextUtils.isEmpty("")) {
            return;
        }

        if (pageUri != null) {
            Action action = Action.newAction("http://schema.org/ViewAction",
                    title, weburi, pageUri);
            AppIndex.AppIndexApi.end(mClient, action);
        }
    }
}
