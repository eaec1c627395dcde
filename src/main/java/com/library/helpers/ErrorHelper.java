/*
 * Turns a FeedResponse status code into a message for the user.
 */
package com.library.helpers;

public class ErrorHelper {

	public static String getErrorMsg(FeedResponse response) {

		String retMsg = "Network error has occured. Please try later.";

		// Only NEWORK_UNAVAILABLE gets its own text. The two network-failure codes repeat the
		// initial default, while PARSING_FALIED and every other code, success codes included,
		// share the "Unable to process" text.
		switch (response.getStatusCode()) {

		case FeedResponse.NEWORK_UNAVAILABLE:

			retMsg = "No internet connection. Please try later.";
			break;

		case FeedResponse.UNKNOWN_NETWORK_ERROR:
			retMsg = "Network error has occured. Please try later.";
			break;

		case FeedResponse.SERVER_TIME_OUT:
			retMsg = "Network error has occured. Please try later.";
			break;

		case FeedResponse.PARSING_FALIED:
			retMsg = "Unable to process your request. Please try again later.";
			break;

		default:
			retMsg = "Unable to process your request. Please try again later.";
			break;
		}

		return retMsg;
	}
}
