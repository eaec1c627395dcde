/*
 * Holds one notification message, matching the multi-line notifications table.
 */
package com.et.market.database;

public class DBNotificationModel {

public String notificationMessage;
	
	public DBNotificationModel(){
		
	}
	
}
