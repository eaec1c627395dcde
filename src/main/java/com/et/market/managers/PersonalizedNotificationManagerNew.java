/*
 * Posts UTM attribution data for push notifications. sendPersonalizedPushNotificationCategory
 * builds the device id, fixed os and app codes and the three utm values, fetches the target URL
 * from RootFeedManager and passes them to sendPostEvents. sendPostEvents drops the request unless
 * the device is online, the URL starts with "http" and the location is not in the EU; otherwise it
 * posts on a new thread. A non-null OnPostRequest receives the whole response body, but the caller
 * here passes null.
 */
package com.et.market.managers;

import android.content.Context;
import android.text.TextUtils;

import com.et.market.feed.RootFeedManager;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PersonalizedNotificationManagerNew
{
    private static final String LOG_TAG = PersonalizedNotificationManager.class.getName();
    private static PersonalizedNotificationManagerNew mInstance = null;
    private String ssoid, acctoken;
    private boolean IsUserLogin = false;

    /**
     * @return the mInstance
     */
    public static PersonalizedNotificationManagerNew getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new PersonalizedNotificationManagerNew();
        }
        return mInstance;
    }

    private void sendPostEvents(final Context mContext, final List<NameValuePair> nameValuePair, final String URL, final OnPostRequest onPostRequest)
    {
        if (!Utils.hasInternetAccess(mContext))
        {
            return;
        }
        // The prefix test on "http" also accepts "https". A null URL would throw here, and the
        // caller rules that out with TextUtils.isEmpty.
        if (!URL.startsWith("http"))
        {
            return;
        }

        // EU-located users are skipped before any thread starts.
        if (RootFeedManager.getInstance().isLocationFromEU())
        {
            return;
        }

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    HttpClient httpclient = new DefaultHttpClient();

                    HttpPost httppost = new HttpPost(URL);

                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));

                    HttpResponse response = httpclient.execute(httppost);

                    if (onPostRequest != null)
                    {

                        // The body is read only when a callback exists. Lines are joined without
                        // their line breaks, so a multi-line body arrives as one string.
                        final BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                        String ConvertedString = new String();
                        String returnedValue = null;
                        while ((returnedValue = reader.readLine()) != null)
                        {
                            ConvertedString += returnedValue;
                        }
                        onPostRequest.getResponse(ConvertedString);
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }


    /**
     * A null or empty utm_source ends the call at once. utm_medium and utm_campaign are added as
     * given, even when null.
     */
    public void sendPersonalizedPushNotificationCategory(Context mContext, final String utm_source, String utm_medium, String utm_campaign)
    {
        if (TextUtils.isEmpty(utm_source))
            return;

        if (!Utils.hasInternetAccess(mContext) && TextUtils.isEmpty(utm_source))
            return;
        List<NameValuePair> nameValues = new ArrayList<NameValuePair>();

        nameValues.add(new BasicNameValuePair("deviceid", Util.getDeviceId(mContext)));
        nameValues.add(new BasicNameValuePair("os", "2"));
        nameValues.add(new BasicNameValuePair("appname", "1"));
        nameValues.add(new BasicNameValuePair("utm_source", utm_source));
        nameValues.add(new BasicNameValuePair("utm_medium", utm_medium));
        nameValues.add(new BasicNameValuePair("utm_campaign", utm_campaign));
        String utm_url = RootFeedManager.getInstance().getPersonalisedPostNotificationUrl();
        if (!TextUtils.isEmpty(utm_url))
            sendPostEvents(mContext, nameValues, utm_url, null);

    }

    /**
     * getResponse runs on the background thread created by sendPostEvents, not the UI thread.
     */
    private interface OnPostRequest
    {
        public void getResponse(String response);
    }
}
