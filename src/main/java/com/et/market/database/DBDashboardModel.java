/*
 * Plain holder for the text fields of one dashboard row.
 */
package com.et.market.database;

public class DBDashboardModel {

	public String customType;
	public String exchangeType;
	public String id;
	public String type;
	
	public DBDashboardModel(){
		
	}

}
