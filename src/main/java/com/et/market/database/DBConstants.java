/*
 * Defines the names shared by the SQLite schema and the content provider: the provider authority,
 * one URI, matcher code and table name per table, the CREATE statements, column names and numeric
 * limits. DatabaseHelper runs the CREATE strings, and DatabaseProvider maps each code back to its
 * table. Each URI path equals its table name, which is why the provider can register table names
 * as its matcher paths.
 */
package com.et.market.database;

import android.net.Uri;

public interface DBConstants {
	
	public static final String AUTHORITY = "com.et.market.provider";
	public static final String DB_NAME = "ETMarket";
	public static final String BASE_URI = "content://" + AUTHORITY + "/";
	/**
	 * Codes are BASE_CODE plus 1 to 5, so they run from 2 to 6 and none equals UriMatcher.NO_MATCH
	 * (-1). A new table needs its own unused offset here and a case in
	 * DatabaseProvider.getTableName.
	 */
	public static final int BASE_CODE = 1;
	
	public static final Uri ET_DASHBOARD_URI = Uri.parse(BASE_URI + "dashboard");
	public static final Uri LAST_VISITED_STOCKS_URI = Uri.parse(BASE_URI + "last_visited_stocks");
	public static final Uri LAST_SEARCHED_STOCKS_URI = Uri.parse(BASE_URI + "last_searched_stocks");
	public static final Uri MULTI_LINE_NOTIFICATIONS_URI = Uri.parse(BASE_URI + "multi_line_notifications");
	public static final Uri WATCHLIST_RECO_URI = Uri.parse(BASE_URI + "watchlist_reco");
	
	public static final int CODE_ET_DASHBOARD = BASE_CODE+1;
	public static final int CODE_LAST_VISITED_STOCKS = BASE_CODE+2;
	public static final int CODE_LAST_SEARCHED_STOCKS = BASE_CODE+3;
	public static final int CODE_MULTI_LINE_NOTIFICATIONS = BASE_CODE+4;
	public static final int CODE_WATCHLIST_RECO = BASE_CODE+5;
	
	public static final String TABLE_ET_DASHBOARD = "dashboard";
	public static final String TABLE_LAST_VISITED_STOCKS = "last_visited_stocks";
	public static final String TABLE_LAST_SEARCHED_STOCKS = "last_searched_stocks";
	public static final String TABLE_MULTI_LINE_NOTIFICATIONS = "multi_line_notifications";
	public static final String TABLE_WATCHLIST_RECO = "watchlist_reco";
	
	/**
	 * Raising this makes SQLiteOpenHelper call DatabaseHelper.onUpgrade, which drops and recreates
	 * the four default tables and loses their rows. The watchlist reco table is created there only
	 * when the new version is 4.
	 */
	public static final int DB_VERSION = 4;
	
	/**
	 * Limits
	 * */

	public static final int LAST_VISITED_LIMIT = 10;

	public static final int LAST_SEARCHED_LIMIT = 10;

	public static final int HOME_WATCHLIST_LIMIT = 10;
	
	public static final int ADDED_LIMIT = 30;

	public static final int DASHBOARD_WATCHLIST_LIMIT = 20;
	
	public static final String ID = "_id";
	public static final String INDEX_ID = "index_id";
	public static final String TIME_STAMP = "time_stamp";
	public static final String EXCHANGE_TYPE = "exchange_type";
	public static final String CUSTOM_TYPE = "custom_type";
	public static final String TYPE = "type";
	public static final String NOTIFICATION_MESSAGE = "notification_message";

	/** Watchlist Reco table columns **/
	public static final String COMPANY_ID = "company_id";
	public static final String CREATE_TS = "create_ts";
	public static final String UPDATED_TS = "updated_ts";
	public static final String NEWS_COUNTER = "news";
	public static final String COMPANY_DETAIL_COUNTER = "company_detail";
	
	
	/**
	 * Type codes are strings. No constant uses "4" or "6", and the list is not in numeric order:
	 * ULIPS is "8" and ETF is "9".
	 */
	public static final String TYPE_NEWS = "0";
	public static final String TYPE_SECTION = "1";
	public static final String TYPE_SLIDESHOW = "2";
	public static final String TYPE_AUTHOR = "3";
	public static final String TYPE_VIDEO = "5";
	public static final String TYPE_TOPIC = "7";
	public static final String TYPE_ETF = "9";
	public static final String TYPE_ULIPS = "8";
	public static final String TYPE_MUTUAL_FUND = "10";
	public static final String TYPE_COMPANIES = "11";
	public static final String TYPE_IPO = "12";
	public static final String TYPE_FOREX = "13";
	public static final String TYPE_INDICES = "14";
	public static final String TYPE_COMMODITY_MCX = "15";
	public static final String TYPE_BONDS = "16";

	/**
	 * There is one row per company because company_id is the primary key, so a second insert with
	 * the same id fails. IF NOT EXISTS lets DatabaseHelper run this during an upgrade, where this
	 * table is never dropped and keeps its rows. Both counters start at 0.
	 */
	public static final String CREATE_TABLE_WATCHLIST_RECO = " CREATE TABLE IF NOT EXISTS "
			+ TABLE_WATCHLIST_RECO + " ("
			+ COMPANY_ID 	+ " TEXT NOT NULL,"					
			+ CREATE_TS 	+ " DATETIME,"
			+ UPDATED_TS + " DATETIME,"
			+ NEWS_COUNTER + " INTEGER DEFAULT 0,"
			+ COMPANY_DETAIL_COUNTER + " INTEGER DEFAULT 0," +			
			"PRIMARY KEY("+COMPANY_ID+")"+
			")";
	
	/**
	 * The dashboard, last visited and last searched tables share one layout. Every column other
	 * than _id is VARCHAR, and the AUTOINCREMENT _id is the row id that DatabaseProvider.insert
	 * appends to the URI it returns.
	 */
	public static final String CREATE_TABLE_ET_DASHBOARD = " CREATE TABLE "
			+ TABLE_ET_DASHBOARD + " ( "
			+ ID 	+ " INTEGER PRIMARY KEY AUTOINCREMENT , "					
			+ INDEX_ID 	+ " VARCHAR"
			+ " , " + TIME_STAMP + " VARCHAR" 
			+ " , " + EXCHANGE_TYPE 	+ " VARCHAR" 
			+ " , " + CUSTOM_TYPE 	+ " VARCHAR" 
			+ " , " + TYPE 	+ " VARCHAR " + ")";
	
	public static final String CREATE_TABLE_LAST_VISITED_STOCKS = " CREATE TABLE " 
			+ TABLE_LAST_VISITED_STOCKS + " ( "
			+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " + INDEX_ID
			+ " VARCHAR" + " , " + TIME_STAMP + " VARCHAR" + " , " 
			+ EXCHANGE_TYPE + " VARCHAR" + " , " 
			+ CUSTOM_TYPE 	+ " VARCHAR" 
			+ " , " + TYPE 	+ " VARCHAR " 
			+ ")";
	public static final String CREATE_TABLE_LAST_SEARCHED_STOCKS = " CREATE TABLE "
			+ TABLE_LAST_SEARCHED_STOCKS + " ( "
			+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
			+ INDEX_ID + " VARCHAR"
			+ " , " + TIME_STAMP + " VARCHAR" + " , " 
			+ EXCHANGE_TYPE + " VARCHAR" + " , " 
			+ CUSTOM_TYPE 	+ " VARCHAR" 
			+ " , " + TYPE 	+ " VARCHAR " + ")";
	
	public static final String CREATE_TABLE_MULTI_LINE_NOTIFICATIONS = " CREATE TABLE "
			+ TABLE_MULTI_LINE_NOTIFICATIONS + " ( "
			+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
			+ NOTIFICATION_MESSAGE + " VARCHAR " + ")";
	
	public static final String BUSINESS_OBJ = "business_obj";
	
}
