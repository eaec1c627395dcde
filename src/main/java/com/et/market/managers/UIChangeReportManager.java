/*
 * Converts a navigation event into personalization properties. reportUiChanges is the only public
 * entry: it ignores null input, logs the navigation fields when debugging is on, then calls
 * reportForPersonalization. That method maps the screen's BusinessObjectType to a page name, asset
 * type and activity id. It then splits the personalised parent and current sections into up to
 * four section levels through getSectionList and gathers every non-empty value into a string map.
 * The class keeps no mutable state, so calls need no particular order.
 */
package com.et.market.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.et.market.models.NavigationControl;

import java.util.HashMap;

public class UIChangeReportManager {
	private static final String TAG = UIChangeReportManager.class.getName();
	
	/**
	 * Compile-time switches: with IS_REPORTING_ENABLED false, reportUiChanges returns before
	 * logging or building anything, while IS_DEBUGGABLE false skips only the debug log lines.
	 */
	private static final boolean IS_REPORTING_ENABLED = true;
	private static final boolean IS_DEBUGGABLE = true;
	
	/**
	 * It will return list of all sections
	 */
	private static String[] getSectionList(String parentSectionName,
									String currentSectionName) {
		
		// Joins the names as "parent/current", drops the current name when it is empty or equals
		// the parent ignoring case, strips "lhs/" and "tabs/", then splits on "/". Example: parent
		// "lhs" with current "Markets" gives "lhs/Markets", then "Markets", then ["Markets"];
		// parent "News" with current "news" gives "News/", and split drops the trailing empty
		// part, giving ["News"].
		String sectionList = "";
		
		if(!TextUtils.isEmpty(parentSectionName)) {
			sectionList += parentSectionName+"/";
		}
		
		if(!TextUtils.isEmpty(currentSectionName) && !currentSectionName.equalsIgnoreCase(parentSectionName)) {
			sectionList += currentSectionName;
		}

		if(!TextUtils.isEmpty(sectionList)) {
			// Only the slash forms are removed, and every occurrence goes, so
			// "markets/tabs/stocks" becomes "markets/stocks"; a bare parent "lhs" with empty
			// current becomes "" and split returns [""], one empty entry that the caller later
			// skips.
			sectionList = sectionList.replace("lhs/", "").replace("tabs/", "").toString();
			return sectionList.split("/");
		}
		
		// Reached only when both names are empty.
		return null;
	}
	
	/**
	 * Builds the personalization properties for the current screen
	 */
	private static void reportForPersonalization(Context context, NavigationControl navigationControl) {
		BusinessObjectType itemType = navigationControl.getBusinessObjectType();
		
		// Defaults that survive when a branch leaves them alone: STOCK keeps activityId "3", and
		// MUTUALFUND and MUTUALFUNDDETAIL keep assetType "1".
		String pageName = "";
		String assetType = "1";
		String activityId = "3";

		String parentSectionName = navigationControl.getParentSection();
		String currentSectionName = navigationControl.getCurrentSection();
		
		// section1 to section4 come from these personalised names; the switch below rewrites
		// currentSectionName only to derive pageName.
		String added_parentSectionName = navigationControl
				.getPersonlisedParentSection();
		String added_currentSectionName = navigationControl
				.getPersonlisedCurrentSection();
		
		// Each branch fixes a page name and asset type for the screen type; a null activityId
		// later keeps the "activity" key out of the map. Of the enum values, only
		// GoogleAnalyticsConstants reaches default, as would any value added without a case.
		switch (itemType) {
		case HOME:
			currentSectionName = "homepage";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case NEWSLIST:
			currentSectionName = "articleList";
			pageName = currentSectionName;
			assetType = "3";
			activityId= null;
			break;
			
		case ARTICLESHOW:
			currentSectionName = "articleshow";
			pageName = currentSectionName;
			assetType = "3";
			activityId = "2";
			break;

		case DAILYBRIEF:
		case QUICKREAD:
			currentSectionName = "articleshow";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;

		case WEBVIEW:
			currentSectionName = "webview";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case SETTINGS:
			currentSectionName = "settings";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case BOOKMARKS:
			currentSectionName = "bookmark";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;

		// These three types take the section name from navigationControl as their page name
		// instead of a fixed one.
		case MOVERS:
		case INDICES:
		case LIST_YOUR_BUSINESS:
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;

		case LIVEBLOG:
			currentSectionName = "liveblog";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case MOREAPPs:
			currentSectionName = "more_apps";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;

		case RECOMMENDAPP:
			currentSectionName = "recommended_apps";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case HUB:
			currentSectionName = "notificationhub";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case SEARCH:
		case TOPIC:
			currentSectionName = "topic";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
		case SLIDESHOWLIST:
		case SHOWCASE:
			currentSectionName = "slideShow";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		case FOREX:
			currentSectionName = "forex";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
		case STOCK:
			currentSectionName = "stock";
			pageName = currentSectionName;
			assetType = "0";
			break;

		case COMMODITY:
			currentSectionName = "commodity";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;

		case MUTUALFUND:
			currentSectionName = "mutualfund";
			pageName = currentSectionName;
			activityId = null;
			break;

		case MUTUALFUNDDETAIL:
			currentSectionName = "mutualfund";
			pageName = currentSectionName;
			activityId = "9";
			break;

		case COMMODITYDETAIL:
			currentSectionName = "commodity";
			pageName = currentSectionName;
			assetType = "5";
			activityId = null;
			break;

		case FEEDBACK:
			currentSectionName = "feedback";
			pageName = "feedback";
			assetType = "3";
			activityId = null;
			break;

		case LIVETV:
			currentSectionName = "livetv";
			pageName = "livetv";
			assetType = "3";
			activityId = null;
			break;

		case PORTFOLIO:
			currentSectionName = "portfolio";
			pageName = currentSectionName;
			assetType = "3";
			activityId = null;
			break;
			
		// pageName stays "", so no "pagename" key is added for these types.
		default:
			currentSectionName = null;
			assetType = "3";
			activityId = null;
			break;
		}

		String section1 = null;
		String section2 = null;
		String section3 = null;
		String section4 = null;

		
		String[] sectionList = getSectionList(added_parentSectionName,
				added_currentSectionName);

		// Only the first four levels are used; ["markets","stocks","news","ipo","extra"] fills
		// section1 to section4 and ignores "extra".
		if (sectionList != null && sectionList.length > 0) {
			section1 = sectionList[0];

			if (sectionList.length > 1) {
				section2 = sectionList[1];

				if (sectionList.length > 2) {
					section3 = sectionList[2];

					if (sectionList.length > 3) {
						section4 = sectionList[3];
					}
				}
			}
		}

		String assetId = navigationControl.getBusinessObjectId();

		HashMap<String, String> propertiesMap = new HashMap<String, String>();
		// "assettype" is always put; every other key is added only when its value is non-empty, so
		// null or "" values never appear in the map.
		propertiesMap.put("assettype", assetType);

		if (!TextUtils.isEmpty(assetId)) {
			propertiesMap.put("assetId", assetId);
		}

		if (!TextUtils.isEmpty(pageName)) {
			propertiesMap.put("pagename", pageName);
		}

		if (!TextUtils.isEmpty(section1)) {
			propertiesMap.put("section1", section1);
		}

		if (!TextUtils.isEmpty(section2)) {
			propertiesMap.put("section2", section2);
		}

		if (!TextUtils.isEmpty(section3)) {
			propertiesMap.put("section3", section3);
		}

		if (!TextUtils.isEmpty(section4)) {
			propertiesMap.put("section4", section4);
		}

		if (!TextUtils.isEmpty(activityId)) {
			propertiesMap.put("activity", activityId);
		}
	}

	/**
	 * Logs the navigation details and builds the personalization properties
	 */
	public static void reportUiChanges(Context context, NavigationControl navigationControl) {
		if(!IS_REPORTING_ENABLED) {
			return;
		}
		
		// A null control returns before any getter call.
		if(navigationControl == null) {
			return;
		}
		
		if(IS_DEBUGGABLE) {
			Log.d(TAG, "reportUiChanges...");
			Log.d(TAG, "parentSection = "+navigationControl.getParentSection());
			Log.d(TAG, "currentSection = "+navigationControl.getCurrentSection());
			Log.d(TAG, "PersonalisedParentSection = "+navigationControl.getPersonlisedParentSection());
			Log.d(TAG, "PersonalisedCurrentSection = "+navigationControl.getPersonlisedCurrentSection());
			Log.d(TAG, "assetId = "+navigationControl.getBusinessObjectId());
			Log.d(TAG, "assetType = "+navigationControl.getBusinessObjectType());
			Log.d(TAG, "--------------------------------------------------");
		}
		
		UIChangeReportManager.reportForPersonalization(context,navigationControl);
	}
	
	
	/**
	 * Screen types switched on by reportForPersonalization; each value needs a matching case there
	 * or it falls to the default mapping.
	 */
	public enum BusinessObjectType {
		HOME, NEWSLIST, DAILYBRIEF, ARTICLESHOW, WEBVIEW, SETTINGS,BOOKMARKS,LIST_YOUR_BUSINESS,LIVEBLOG,
		MOREAPPs, RECOMMENDAPP,HUB,QUICKREAD,SEARCH,SHOWCASE,TOPIC,COMMODITY,MUTUALFUND, FOREX, INDICES, STOCK,
		MOVERS,SLIDESHOWLIST, MUTUALFUNDDETAIL, COMMODITYDETAIL, FEEDBACK, LIVETV, GoogleAnalyticsConstants, PORTFOLIO;
	}
}
