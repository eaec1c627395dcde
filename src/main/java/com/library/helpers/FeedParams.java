/*
 * Holds request parameters for GET, POST and PUT feed calls, each filled by a fluent builder.
 * Every builder creates one param object up front; its setters change that object and return the
 * builder, and build hands back that same object. Calling build twice therefore returns one shared
 * instance, and setters called after build still change it. The base FeedParam carries the url and
 * the onDataProcessed callback common to all three kinds.
 */
package com.library.helpers;

import com.library.managers.FeedManager;

import java.util.List;

import org.apache.http.NameValuePair;

public class FeedParams {

	public static abstract class FeedParam {

		public FeedManager.OnDataProcessed onDataProcessed;
		public String url;
	}

	public static class GetReqFeedParam extends FeedParam {

		public List<NameValuePair> httpHeaderParams;
		/**
		 * A second callback, separate from onDataProcessed, set only through
		 * setUpdatedDataListner.
		 */
		public FeedManager.OnDataProcessed onUpdatedDataFound;
		/**
		 * Stays -1 unless setActivityTaskId is called.
		 */
		public int activityTaskId = -1;

		/**
		 * Boxed Booleans, so a builder setter can store null in place of these defaults: cached,
		 * not refreshed, cookies kept.
		 */
		public Boolean isToBeCached = true;
		public Boolean isToBeRefresh = false;
		public Boolean isToClearCookies = false;
		/**
		 * Stays -1 until setCachingTimeInMins is called.
		 */
		public int cacheTimeInMins = -1;

		/**
		 * Null unless setModelClassForJson is called.
		 */
		public Class<?> modelClassName;
	}

	public static abstract class FeedParamBuilder {

		public abstract FeedParam build();
	}

	public static class GetParamBuilder extends FeedParamBuilder {

		private GetReqFeedParam paramGetReq = new GetReqFeedParam();

		public GetParamBuilder(String url,
				FeedManager.OnDataProcessed onDataProcessed) {
			paramGetReq.url = url;
			paramGetReq.onDataProcessed = onDataProcessed;
		}

		public GetParamBuilder isToBeCached(Boolean isToBeCached) {
			paramGetReq.isToBeCached = isToBeCached;
			return this;
		}

		public GetParamBuilder isToBeRefreshed(Boolean isToBeRefresh) {
			paramGetReq.isToBeRefresh = isToBeRefresh;
			return this;
		}

		public GetParamBuilder isToClearCookies(Boolean isToClearCookies) {
			paramGetReq.isToClearCookies = isToClearCookies;
			return this;
		}

		public GetParamBuilder setActivityTaskId(int activityTaskId) {
			paramGetReq.activityTaskId = activityTaskId;
			return this;
		}

		public GetParamBuilder setCachingTimeInMins(int cacheTimeInMins) {
			paramGetReq.cacheTimeInMins = cacheTimeInMins;
			return this;
		}

		public GetParamBuilder setHttpHeaderParams(
				List<NameValuePair> httpHeaderParams) {
			paramGetReq.httpHeaderParams = httpHeaderParams;
			return this;
		}

		public GetParamBuilder setModelClassForJson(Class<?> modelClassName) {
			paramGetReq.modelClassName = modelClassName;
			return this;
		}

		public GetParamBuilder setUpdatedDataListner(
				FeedManager.OnDataProcessed onUpdatedDataFound) {
			paramGetReq.onUpdatedDataFound = onUpdatedDataFound;
			return this;
		}

		/**
		 * Returns the concrete GetReqFeedParam, so callers need no cast; the POST and PUT builders
		 * return plain FeedParam.
		 */
		@Override
		public GetReqFeedParam build() {
			return paramGetReq;
		}
	}

	public static class PostReqFeedParam extends FeedParam {

		public List<NameValuePair> httpBodyParams;
		public List<NameValuePair> httpHeaderParams;
		public int activityTaskId = -1;
		public Boolean isToClearCookies = false;
		public Class<?> modelClassName;
	}

	public static class PostParamBuilder extends FeedParamBuilder {

		PostReqFeedParam paramPostReq;

		public PostParamBuilder(String url,
				FeedManager.OnDataProcessed onDataProcessed) {
			paramPostReq = new PostReqFeedParam();
			paramPostReq.url = url;
			paramPostReq.onDataProcessed = onDataProcessed;
		}

		@Override
		public FeedParam build() {

			return paramPostReq;
		}

		public PostParamBuilder isToClearCookies(Boolean isToClearCookies) {
			paramPostReq.isToClearCookies = isToClearCookies;
			return this;
		}

		public PostParamBuilder setActivityTaskId(int activityTaskId) {

			paramPostReq.activityTaskId = activityTaskId;
			return this;
		}

		/**
		 * Returns FeedParamBuilder, so a chain after this call reaches only build(), not the other
		 * PostParamBuilder setters, unless it is cast back.
		 */
		public FeedParamBuilder setHttpBodyParams(
				List<NameValuePair> httpBodyParams) {
			paramPostReq.httpBodyParams = httpBodyParams;
			return this;
		}

		public FeedParamBuilder setHttpHeaderParams(
				List<NameValuePair> httpHeaderParams) {
			paramPostReq.httpHeaderParams = httpHeaderParams;
			return this;
		}

		public PostParamBuilder setModelClassForJson(Class<?> modelClassName) {
			paramPostReq.modelClassName = modelClassName;
			return this;
		}
	}

	/**
	 * Unlike POST, carries no activity task id, cookie flag or model class.
	 */
	public static class PutReqFeedParam extends FeedParam {

		public List<NameValuePair> httpHeaderParams;
		public List<NameValuePair> httpBodyParams;
	}

	public static class PutParamBuilder extends FeedParamBuilder {

		PutReqFeedParam paramPutReq;

		public PutParamBuilder(String url,
				FeedManager.OnDataProcessed onDataProcessed) {
			paramPutReq = new PutReqFeedParam();
			paramPutReq.url = url;
			paramPutReq.onDataProcessed = onDataProcessed;
		}

		@Override
		public FeedParam build() {
			return paramPutReq;
		}

		/**
		 * Like the POST body and header setters, returns FeedParamBuilder, so chaining afterwards
		 * reaches only build().
		 */
		public FeedParamBuilder setHttpBodyParams(
				List<NameValuePair> httpBodyParams) {
			paramPutReq.httpBodyParams = httpBodyParams;
			return this;
		}

		public FeedParamBuilder setHttpHeaderParams(
				List<NameValuePair> httpHeaderParams) {
			paramPutReq.httpHeaderParams = httpHeaderParams;
			return this;
		}
	}
}
