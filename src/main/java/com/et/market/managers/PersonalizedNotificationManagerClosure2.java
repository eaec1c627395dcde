/*
 * A Runnable that sends one HTTP GET, with an Accept-Encoding gzip header, to the URL given at
 * construction through HttpHelper.execute. It ignores the response and prints any exception, on
 * whatever thread runs it.
 */
package com.et.market.managers;

import com.library.managers.HttpHelper;

import org.apache.http.client.methods.HttpGet;

class PersonalizedNotificationManagerClosure2 implements Runnable
{
    final PersonalizedNotificationManager outer;
    final String url;

    PersonalizedNotificationManagerClosure2(PersonalizedNotificationManager manager, String postBackPersonalizedUrl)
    {
        outer = manager;
        url = postBackPersonalizedUrl;
    }

    @Override
    public void run()
    {
        try
        {
            HttpGet httpget = new HttpGet(url);
            httpget.addHeader("Accept-Encoding", "gzip");
            HttpHelper.execute(httpget);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
