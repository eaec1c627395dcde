/*
 * Models one Gson-parsed feed page: a list of news items plus section, layout and paging metadata.
 * Several URL getters make a relative path absolute on first read by prefixing the site's base
 * address and writing the result back into the field. Later reads therefore return the same string
 * without prefixing it again. Other getters return fields as stored, except the template and
 * big-image getters, which apply defaults, and the nested page data, which parses numbers.
 */
package com.et.market.article.models;

import android.text.TextUtils;

import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsItems extends BusinessObjectNew {

    /**
     * Defaults to "-1" because Gson runs the implicit no-argument constructor, so the initializer
     * survives when the JSON has no count key.
     */
    private String count = "-1";

    @SerializedName("desc")
    private String desc;

    @SerializedName("NewsItem")
    private ArrayList<NewsItemNew> newsItems;

    @SerializedName("du")
    private String detailUrl;

    @SerializedName("grid_type")
    private String gridType;

    @SerializedName("handleSu")
    private String handleSu;

    @SerializedName("sid")
    private String sectionId;

    @SerializedName("sn")
    private String sectionName;

    @SerializedName("h")
    private String height;

    @SerializedName("w")
    private String width;

    @SerializedName("ss")
    private ArrayList<SectionItem> sectionList;

    @SerializedName("sobj")
    private ArrayList<String> sobj;

    @SerializedName("su")
    private String sectionUrl;

    @SerializedName("wu")
    private String webUrl;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("dust")
    private String dust;

    @SerializedName("qr")

    private String quickReadUrl;

    @SerializedName("bigImage")
    private String bigImage;

    @SerializedName("tn")
    private String template;

    @SerializedName("pn")
    private PageNoData pageNoData;


    public String getCount() {
        return this.count;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object;
     * it is null when the NewsItem key is absent.
     */
    @Override
    public ArrayList<NewsItemNew> getArrlistItem() {
        return this.newsItems;
    }

    public String getDesc() {
        return desc;
    }

    public String getDu() {
        // Only a non-empty value that does not already start with http is prefixed, and that test
        // also covers https. For example, markets/story.cms becomes the base address followed by
        // markets/story.cms, and the field keeps that result.
        if (!TextUtils.isEmpty(detailUrl) && !detailUrl.startsWith("http")) {
            detailUrl = "https://economictimes.indiatimes.com/" + detailUrl;
        }
        return detailUrl;
    }

    public String getGridType() {
        return gridType;
    }

    public String getSid() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public ArrayList<SectionItem> getSectionList() {
        return sectionList;
    }

    public ArrayList<String> getSobj() {
        return sobj;
    }

    public String getSectionUrl() {
        if (!TextUtils.isEmpty(sectionUrl) && !sectionUrl.startsWith("http")) {
            sectionUrl = "https://economictimes.indiatimes.com/" + sectionUrl;
        }
        return sectionUrl;
    }

    public String getWu() {
        return webUrl;
    }

    public String getTemplate() {
        // Falls back to News when the tn key is null or empty.
        if (TextUtils.isEmpty(template))
            return "News";
        return template;
    }

    public String getDust() {
        if (!TextUtils.isEmpty(dust) && !dust.startsWith("http")) {
            dust = "https://economictimes.indiatimes.com/" + dust;
        }
        return dust;
    }

    public String getQuickReadUrl() {
        if (!TextUtils.isEmpty(quickReadUrl) && !quickReadUrl.startsWith("http")) {
            quickReadUrl = "https://economictimes.indiatimes.com/" + quickReadUrl;
        }
        return quickReadUrl;
    }

    public boolean getBigImage() {
        // True only when the stored value is the string 1; null gives false because the literal is
        // the receiver of the comparison.
        return "1".equalsIgnoreCase(bigImage);
    }

    public String getUuid() {
        return uuid;
    }

    public String getHandleSu() {
        return handleSu;
    }

    /**
     * A non-static inner class holding the pn object's page number and page total as strings.
     */
    public class PageNoData {

        @SerializedName("pno")
        private String pageNo;

        @SerializedName("tp")
        private String totalPages;

        public int getPageNo() {
            // Parses only non-empty, all-digit text: "3" gives 3, while null, "" or "-1" give 0
            // because the minus sign fails the digit check.
            return (!TextUtils.isEmpty(pageNo) && TextUtils.isDigitsOnly(pageNo)) ? Integer.parseInt(pageNo) : 0;
        }

        public int getTotalPages() {
            return (!TextUtils.isEmpty(totalPages) && TextUtils.isDigitsOnly(totalPages)) ? Integer.parseInt(totalPages) : 0;
        }

    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores the raw value, and the base prefix is applied on the next getDu call.
     */
    public void setDu(String du) {
        this.detailUrl = du;
    }

    public void setGridType(String grid_type) {
        gridType = grid_type;
    }

    public void setHandleSu(String su) {
        handleSu = su;
    }

    public void setNewsItems(ArrayList<NewsItemNew> newsItems) {
        this.newsItems = newsItems;
    }

    public void setSectionName(String sn) {
        sectionName = sn;
    }

    public void setWu(String wu) {
        webUrl = wu;
    }

    public PageNoData getPageNoData() {
        return pageNoData;
    }
}
