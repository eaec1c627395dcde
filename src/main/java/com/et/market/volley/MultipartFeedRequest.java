package com.et.market.volley;

import com.android.volley.Response;
import com.et.market.managers.FeedRequest;

public class MultipartFeedRequest extends FeedRequest {

	/**
	 * Builds a normal FeedRequest. getBody returns the stored body when set, otherwise the parent's body.
	 */
	public MultipartFeedRequest(int method, String url, Class<?> cls, Response.Listener<Object> listener,
			Response.ErrorListener errorListener) {
		super(method, url, cls, listener, errorListener);
	}

	private String body;

	@Override
	public byte[] getBody() {
		if (body != null) {
			return body.getBytes();
		}
		return super.getBody();
	}

	/**
	 * Stores the body string on this request only.
	 */
	public void setBody(String body) {
		this.body = body;
	}

}
