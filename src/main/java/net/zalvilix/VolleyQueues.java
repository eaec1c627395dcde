/*
 * Lazily builds two Volley request queues, each with one network thread and started when created.
 * The feed queue has a 2 MiB disk cache, or none when caching is disabled, and its connections
 * carry the SDK user agent and tracker cookies. The click queue has no cache, does not follow
 * redirects and adds no cookies. cancelPending cancels requests tagged "feed" or "click".
 */
package net.zalvilix;

import app.dmp.network.DmpController;
import app.dmp.network.NetworkUtils;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VolleyQueues
{
    public static RequestQueue feedQueue;
    public static RequestQueue clickQueue;

    /**
     * Queues not yet created are skipped. Cancelling leaves the queues themselves running.
     */
    public static void cancelPending()
    {
        if (feedQueue != null)
        {
            feedQueue.cancelAll("feed");
        }
        if (clickQueue != null)
        {
            clickQueue.cancelAll("click");
        }
    }

    /**
     * The click network does not follow redirects, so a redirect is not followed through to its
     * target.
     */
    public static void enqueueClick(String url,
                                    Response.Listener<String> listener,
                                    Response.ErrorListener errorListener)
    {
        Request<String> req = new StringRequest(Request.Method.GET, url, listener,errorListener);
        req.setTag("click");
        VolleyQueues.getClickQueue().add(req);
    }

    public static Network createNetwork()
    {
        HurlStack stack = new HurlStack()
        {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException
            {
                HttpURLConnection result = super.createConnection(url);
                // Read on every new connection, so a changed user agent applies to later requests.
                result.setRequestProperty("User-Agent", DmpController.getInstance().getUserAgent() );
                NetworkHelper.attachCookies(result);
                return result;
            }
        };

        return new BasicNetwork(stack);
    }
    public static Network createNoRedirectNetwork()
    {
        HurlStack stack = new HurlStack()
        {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException
            {
                HttpURLConnection result = super.createConnection(url);
                result.setRequestProperty("User-Agent", DmpController.getInstance().getUserAgent());
                // Stops HttpURLConnection from following 3xx responses by itself.
                result.setInstanceFollowRedirects(false);
                return result;
            }
        };

        return new BasicNetwork(stack);
    }

    public static Cache createDiskCache()
    {
        // Needs NetworkUtils' context, because the cache directory sits under the app's cache dir.
        File colombiaCache = new File(NetworkUtils.getContext().getCacheDir(), "feed_cache");
        // 2097152 bytes = 2 MiB cache limit in a dedicated subdirectory of the app cache dir.
        return new DiskBasedCache(colombiaCache, 2097152);
    }
    public static Cache createNoCache()
    {
        return new NoCache();
    }


    public static RequestQueue getFeedQueue()
    {
        if (feedQueue == null)
        {
            // The choice is made once, at first use. A later change to the cache setting does not
            // affect an existing queue.
            if (NetworkUtils.isCacheDisabled())
            {
                // A pool size of 1 gives one network dispatcher thread, so feed requests are sent
                // one at a time.
                feedQueue = new RequestQueue(createNoCache(), createNetwork(), 1);
            }
            else
            {
                feedQueue = new RequestQueue(createDiskCache(), createNetwork(), 1);
            }
            feedQueue.start();
        }
        return feedQueue;
    }
    public static RequestQueue getClickQueue()
    {
        if (clickQueue == null)
        {
            // Click requests also go one at a time, and they are never served from a cache.
            clickQueue = new RequestQueue(createNoCache(), createNoRedirectNetwork(), 1);
            clickQueue.start();
        }
        return clickQueue;
    }

}
