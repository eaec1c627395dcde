/*
 * Holds fixed root URLs and ad identifiers. The comment list URL uses {msid} and {pageNum} tokens
 * in braces and requests pages of size 10 in ascending creation order. The three methods return a
 * fixed 600 and empty strings.
 */
package com.et.market.constants;

public class RootUrlConstants {
    //base url
    public final static String BASE_URL = "http://site.newsfeeds.example/";
    public final static String COLOMBIA_ID = "COLOMBIA_ID_PLACEHOLDER";

    public final static String COLOMBIA_AD_UNIT_REST = "COLOMBIA_AD_UNIT_PLACEHOLDER";
    public final static String COMMENT_LIST_URL = "http://comments.newsfeeds.example/mytimes/mobile/comment/feed?msid={msid}&appkey=ET&sortcriteria=CREATIONDATE&order=asc&size=10&pagenum={pageNum}";
    public final static String DEFAULT_IMAGE_URL = "http://profiles.newsfeeds.example/image/profile/0/default";




    public static long getLbtimer() {
        return 600l;
    }

    public static String getDailyBriefArchiveUrl() {
        return "";
    }


    public static String getLiveBlogNewCountFeedUrl(String str) {
        return "";
    }
}
