/*
 * Holds the mutable result of one feed request: status code, success flag, raw response string,
 * parsed BusinessObject, HttpResponse and whether the data came from cache. Request code fills it
 * through the setters, and readers such as ErrorHelper act on the status code.
 */
package com.library.helpers;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;

import org.apache.http.HttpResponse;

public class FeedResponse extends Response {

	private static final long serialVersionUID = 1L;

	/**
	 * Positive codes mark kinds of success.
	 */
	public static final int RESULT_OK = 1;
	public static final int RESULT_CREATED = 2;
	public static final int PUT_REQ_SUCCESS = 3;
	public static final int POST_REQ_SUCCESS = 4;

	/**
	 * Codes from -1001 to -1005 mark request or network failures.
	 */
	public static final int FEED_URL_NULL_EMPTY = -1001;
	public static final int NEWORK_UNAVAILABLE = -1002;
	public static final int SERVER_TIME_OUT = -1003;
	public static final int UNKNOWN_ERROR = -1004;
	public static final int UNKNOWN_NETWORK_ERROR = -1005;

	public static final int PARSING_FALIED = -1201;

	/**
	 * Codes -1101 and -1102 form a separate group from the network failures.
	 */
	public static final int USER_CANCELLED = -1101;
	public static final int CALL_BACK_HANDLER = -1102;

	private HttpResponse httpResponse;
	private String responseString;
	private BusinessObject businessObj;
	/**
	 * Starts unsucceeded and flagged null or empty.
	 */
	private Boolean hasSucceed = false;
	private Boolean isNullEmpty = true;
	/**
	 * Starts at -1, which matches no named code, so ErrorHelper falls to its default message for
	 * an untouched response.
	 */
	private int feedStatusCode = -1;
	private Boolean isDataFromCache = false;

	public FeedResponse() {

	}

	public BusinessObject getBusinessObj() {
		return businessObj;
	}

	public HttpResponse getHttpResponse() {
		return httpResponse;
	}

	public String getResonseString() {
		return responseString;
	}

	public int getStatusCode() {
		return feedStatusCode;
	}

	public Boolean hasSucceeded() {
		return this.hasSucceed;
	}

	public Boolean isDataFromCache() {
		return isDataFromCache;
	}

	public Boolean issNullEmpty() {
		return this.isNullEmpty;
	}

	public void setBusinessObj(BusinessObject businessObj) {
		this.businessObj = businessObj;
	}

	public void setDataFromCache(Boolean isDataFromCache) {
		this.isDataFromCache = isDataFromCache;
	}

	public void setHttpResponse(HttpResponse httpResponse) {
		this.httpResponse = httpResponse;
	}

	public void setNullEmptyStatus(Boolean isNullEmpty) {
		this.isNullEmpty = isNullEmpty;
	}

	public void setResonseString(String resonseString) {
		this.responseString = resonseString;
	}

	public void setStatusCode(int feedStatusCode) {
		this.feedStatusCode = feedStatusCode;
	}

	public void setSucessStatus(Boolean hasSucceed) {
		this.hasSucceed = hasSucceed;
	}

}
