/*
 * Wraps an integer result code: only 0 counts as success, codes 1 and 2 map to storage messages,
 * and codes 0 and 3 give an empty message.
 */
package com.library.manager.cache;

public class CacheResult {

	String mMessage;

	int mResponse;

	public CacheResult(int response) {
		mResponse = response;
	}

	public String getMessage() {

		// Codes outside 0 to 3 leave mMessage as it was, which is null on a fresh instance.
		switch (mResponse) {
		case 0:
			mMessage = "";
			break;

		case 1:
			mMessage = "Insufficient storage.";
			break;
		case 2:
			mMessage = "SD Card is not available. Please try later.";
			break;
		case 3:
			mMessage = "";
			break;

		}
		return mMessage;
	}

	public Boolean isSuccess() {
		if (mResponse == 0) {
			return true;
		}
		return false;
	}
}
