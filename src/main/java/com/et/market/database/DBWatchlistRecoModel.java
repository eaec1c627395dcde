/*
 * Holds one watchlist reco row; the constructor sets the id and both counters and leaves both
 * timestamps null.
 */
package com.et.market.database;

public class DBWatchlistRecoModel {

	String companyId;	
	String createTS;
	String updateTS;
	int newsCount;
	int companyDetailCount;
	
	
	public DBWatchlistRecoModel(String companyId, int newsCount, int companyDetailCount){
		this.companyId = companyId;
		this.newsCount = newsCount;
		this.companyDetailCount = companyDetailCount;
	}
	
	
}
