/*
 * Holds shared integer constants for error kinds and a single-story fetch request.
 */
package com.et.market.feed;

public class ErrorCodes {

	public final static int NETWORK_ERROR = 1;
	public final static int FEED_ERROR = 0;
	public final static int FETCH_SINGLE_STORY = 1;


}
