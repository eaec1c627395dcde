/*
 * Plain holder for the text and links of one push notification, filled through a constructor and
 * read back through getters.
 */
package com.library.pushnotification;

public class NotificationModel {
	private String deepLinkURL = null;
	private String shareUrl = null;
	private String imageUrl = null;
	private String message = null;
	/**
	 * Kept as a string, not a boolean; it stays null under the four-argument constructor and has
	 * no setter, so it cannot change later.
	 */
	private String isMultiLineNotification = null;
	/**
	 * Also a string rather than a number, and, like the multi-line flag, set only by the
	 * six-argument constructor.
	 */
	private String unreadCount = null;

	/**
	 * Leaves the multi-line flag and unread count null.
	 */
	public NotificationModel(String message, String deepLinkURL, String shareUrl, String imageUrl) {
		this.message = message;
		this.deepLinkURL = deepLinkURL;
		this.shareUrl = shareUrl;
		this.imageUrl = imageUrl;
	}

	public NotificationModel(String message, String deepLinkURL, String shareUrl, String imageUrl,
			String isMultiLineNotification, String unreadCount) {
		this.message = message;
		this.deepLinkURL = deepLinkURL;
		this.shareUrl = shareUrl;
		this.imageUrl = imageUrl;
		this.isMultiLineNotification = isMultiLineNotification;
		this.unreadCount = unreadCount;
	}

	public String getDeepLinkURL() {
		return deepLinkURL;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIsMultiLineNotification() {
		return isMultiLineNotification;
	}

	public String getMessage() {
		return message;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getUnreadCount() {
		return unreadCount;
	}

	/**
	 * Only four of the six fields have setters; the multi-line flag and unread count are fixed
	 * once constructed.
	 */
	public void setDeepLinkURL(String deepLinkURL) {
		this.deepLinkURL = deepLinkURL;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

}
