/*
 * Volley request for feeds whose bodies may be plain JSON or JSON wrapped in script assignments
 * and callback calls. parseNetworkResponse cleans the body with updateResponseToJson and wraps
 * anything that is not a JSON object under a data key. It then returns the text or maps it with
 * Gson onto the target class. Body, headers, params, priority and cache key come from fields that
 * FeedManager fills through the setters before queueing. Successes go to the listener; errors go
 * through base delivery and then an internet-access check.
 */
package com.et.market.managers;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.CachePolicyRequest;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.et.market.ETMarketApplication;
import com.et.market.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.parsers.ArrayAdapterFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class FeedRequest extends CachePolicyRequest<Object> {

    public static final String HEADER_PARAM_X_TRACK = "X-TRACK";
    public static final String HEADER_PARAM_X_TRACK_SN = "X-TRACK-SN";
    protected static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s",
            PROTOCOL_CHARSET);
    /**
     * Script prefixes stripped before parsing. String.replace removes every occurrence of each
     * one, wherever it appears in the text.
     */
    private static final String[] NON_JSON_CHAR = new String[]{"var etmarketcompanydata=", "var etmarketdata=", "var mcxlivedata=",
            "calenderspread(", "premiumdiscount(", "var otherCommodityData=", "marketlivedata("};
    static String __VIEWSTATE;
    static String __CALLBACKID = "__Page";
    private Class<?> className;
    private Response.Listener<Object> listener;
    private Response.Listener<Object> responseNotModified;
    private String title;
    private String mRequestBody;
    private String mCacheKey;
    private Priority priority;
    private PARSE_TYPE parse_type;
    /**
     * Both maps start empty so a request still has them if no setter is called. setHeaderParams
     * and setPostParams replace them outright.
     */
    private Map<String, String> headerParams = new HashMap<String, String>();
    private Map<String, String> postParams = new HashMap<String, String>();

    private boolean retrying = false;

    public FeedRequest(int method, String url, Class<?> className,
                       Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.priority = Priority.NORMAL;
        this.parse_type = PARSE_TYPE.JSON;
        this.className = className;
        this.listener = listener;
    }

    public FeedRequest(int method, String url, Class<?> className, String requestBody, Response.Listener<Object> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.priority = Priority.NORMAL;
        this.parse_type = PARSE_TYPE.JSON;
        this.className = className;
        this.listener = listener;
        mRequestBody = requestBody;
    }

    public FeedRequest(int method, String url, Class<?> className,
                       Response.Listener<Object> listener, Response.ErrorListener errorListener,
                       Response.Listener<Object> responseNotModified) {
        super(method, url, errorListener);
        this.priority = Priority.NORMAL;
        this.parse_type = PARSE_TYPE.JSON;
        this.className = className;
        this.listener = listener;
        this.responseNotModified = responseNotModified;
    }

    /**
     * Trims the text and strips the listed prefixes, then removes ')' characters when the text
     * ends with one. Example: 'marketlivedata({"a":1})' loses its prefix to give '{"a":1})', and
     * the trailing ')' is then removed to give '{"a":1}'. Null or empty input is returned
     * unchanged.
     */
    private String updateResponseToJson(String data) {
        if (!TextUtils.isEmpty(data)) {
            data = data.trim();
            for (String str : NON_JSON_CHAR) {
                data = data.replace(str, "");
            }
            if (data.endsWith(")")) {
                data = data.replace(")", "");
            }
        }
        return data;
    }

    /**
     * After the base class delivers the error, the app's internet-access check runs.
     */
    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        Utils.hasInternetAccess(ETMarketApplication.getInstance().getApplicationContext());
    }


    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverResponseNotModified(Object o) {
        super.deliverResponseNotModified(o);

    }

    /**
     * Encoded as UTF-8 to match the charset declared in the content type. Without a body string the
     * post params are sent form-encoded (null when there are none).
     */
    @Override
    public byte[] getBody() {
        try {
            return mRequestBody == null ? super.getBody() : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (AuthFailureError e) {
            // getParams here is the post params map and throws nothing
            return null;
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    /**
     * A JSON body string declares application/json in UTF-8. Without one, the base content type
     * describes the form-encoded params.
     */
    @Override
    public String getBodyContentType() {
        return mRequestBody == null ? super.getBodyContentType() : PROTOCOL_CONTENT_TYPE;
    }

    /**
     * Returns exactly what setCacheKey stored; this class does not derive a key from the URL.
     * FeedManager sets it to the URL.
     */
    @Override
    public String getCacheKey() {
        return mCacheKey;
    }


    /**
     * The map given to setHeaderParams, together with any tracking headers added to it since.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headerParams;
    }

    @Override
    public Map<String, String> getParams() {
        return postParams;
    }

    /**
     * The older post-body methods delegate to the current ones, so both paths send the same bytes
     * and content type.
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRetrying() {
        return retrying;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            String feed = updateResponseToJson(new String(response.data));
            if (!TextUtils.isEmpty(feed)) {
                feed = feed.trim();
                // Non-object bodies are wrapped so the result is always an object. For example,
                // '[1,2]' becomes '{data:[1,2]}', whose unquoted key Gson's lenient parsing
                // accepts. An empty body is passed on unwrapped.
                if (!feed.startsWith("{")) {
                    feed = "{data:" + feed + "}";
                }
            }

            // With no target class, or String, the cleaned text itself is the result, carrying
            // cache headers parsed from the response.
            if (className == null || className == String.class) {
                return Response.success((Object) feed, HttpHeaderParser.parseCacheHeaders(response));
            }

            Gson mGson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.PROTECTED)
                    .registerTypeAdapterFactory(new ArrayAdapterFactory())
                    .create();

            // Any failure, such as malformed JSON or a type mismatch, is caught below and returned
            // as a ParseError for the error listener.
            return Response.success(mGson.fromJson(feed, className), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }

    }

    public void setCacheKey(String key) {
        mCacheKey = key;
    }

    public void setHeaderParams(Map<String, String> headerParams) {
        this.headerParams = headerParams;
    }

    public void setParseType(PARSE_TYPE parseType) {
        parse_type = parseType;
    }

    public void setPostParams(Map<String, String> postParams) {

        this.postParams = postParams;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes into the current header map, so it must be called after setHeaderParams. A later
     * setHeaderParams call would drop this header, and the same holds for the section-name setter
     * below.
     */
    public void setTrackingCategory(String value) {
        headerParams.put(HEADER_PARAM_X_TRACK, value);
    }

    public void setTrackingSectionName(String value) {
        headerParams.put(HEADER_PARAM_X_TRACK_SN, value);
    }

    public enum PARSE_TYPE {
        JSON, JSOUP, STRING, RSS
    }

}
