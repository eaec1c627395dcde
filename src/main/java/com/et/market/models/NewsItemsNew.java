/*
 * Holds one news-list feed response as parsed by Gson through the SerializedName keys: the article
 * list, page numbers, section data, layout hints and several URLs. The URL getters for qr, du, su
 * and dust turn a relative value into an absolute one by prepending the fixed base URL and storing
 * the result back into the field. Because the stored value then starts with "http", later calls
 * return it without prefixing again. getNewsItems creates an empty list on first access, while
 * getArrlistItem returns the field as parsed, which is null when the feed had no NewsItem key.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsItemsNew extends BusinessObjectNew {

    @SerializedName("NewsItem")
    private ArrayList<NewsItemNew> newsItems;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("sobj")
    private ArrayList<String> sobj;
    @SerializedName("tn")
    private String template;

    @SerializedName("h")
    private String height;

    @SerializedName("w")
    private String width;

    @SerializedName("bigImage")
    private String bigImage;

    @SerializedName("desc")
    private String description;

    @SerializedName("du")
    private String du;

    @SerializedName("grid_type")
    private String gridType;

    public void setGridType(String gridType) {
        this.gridType = gridType;
    }

    @SerializedName("pn")
    private PageNoData pageNoData;

    @SerializedName("su")
    private String sectionUrl;

    @SerializedName("sn")
    private String sectionName;

    public void setHandleSu(String handleSu) {
        this.handleSu = handleSu;
    }

    @SerializedName("handleSu")
    private String handleSu;

    @SerializedName("qr")
    private String quickReadUrl;

    /**
     * Returns wu exactly as parsed, with no base prefix, unlike getDu or getSectionUrl.
     */
    public String getWu() {
        return webUrl;
    }

    @SerializedName("wu")
    private String webUrl;

    public String getHandleSu() {
        return handleSu;
    }

    public String getQuickReadUrl() {
        // Any non-empty value not starting with "http" counts as relative; for example "qr/123"
        // becomes the base URL followed by "qr/123". Null and empty values pass through unchanged.
        if(!TextUtils.isEmpty(quickReadUrl) && !quickReadUrl.startsWith("http")){
            quickReadUrl = "https://markets.example/" +quickReadUrl;
        }
        return quickReadUrl;
    }


    public PageNoData getPageNoData() {
        return pageNoData;
    }

    public void setNewsItems(ArrayList<NewsItemNew> articleItems) {
        this.newsItems = articleItems;
    }

    public ArrayList<NewsItemNew> getNewsItems() {
        // A missing list is replaced by an empty one that is kept, so callers can add to the
        // returned list and see the change in this object.
        if(newsItems==null)
            newsItems = new ArrayList<>();
         return newsItems;
    }


    public String getUuid() {
        return uuid;
    }

    /**
     * Transient, so Gson neither reads nor writes it; it holds whatever list setNewsCollection
     * last gave, of any element type.
     */
    private transient ArrayList<?> newsCollection;

    public ArrayList<?> getNewsCollection() {
        return newsCollection;
    }

    public void setNewsCollection(ArrayList<?> newsCollection) {
        this.newsCollection = newsCollection;
    }

    public ArrayList<String> getSobj() {
        return sobj;
    }


    @SerializedName("ss")
    private ArrayList<SectionItem> sectionList;

    public ArrayList<SectionItem> getSectionList() {
        return sectionList;
    }

    public String getTemplate() {
        // An absent or empty tn falls back to "News".
        if (TextUtils.isEmpty(template)) {
            return "News";
        }
        return template;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public boolean getBigImage() {
        // Only the exact string "1" counts as true; null, "0" or any other text gives false.
        if ("1".equalsIgnoreCase(bigImage))
            return true;
        else
            return false;
    }

    public String getDescription() {
        return description;
    }

    public String getDu() {
        if(!TextUtils.isEmpty(du) && !du.startsWith("http")){
            du = "https://markets.example/" +du;
        }
        return du;
    }

    public String getGridType() {
        return gridType;
    }

    public String getSectionUrl() {
        if(!TextUtils.isEmpty(sectionUrl) && !sectionUrl.startsWith("http")){
            sectionUrl = "https://markets.example/" + sectionUrl;
        }
        return sectionUrl;
    }

    public String getSectionName() {
        return sectionName;
    }

    @SerializedName("dust")
    private String dust;

    public String getDust() {
        if(!TextUtils.isEmpty(dust) && !dust.startsWith("http")){
            dust = "https://markets.example/" +dust;
        }
        return dust;
    }

    /**
     * Page values arrive as strings, and both getters return 0 for null, empty or non-digit text.
     * For example "3" gives 3, but "-1" or "3a" give 0 because isDigitsOnly rejects the sign and
     * the letter.
     */
    public class PageNoData {

        @SerializedName("tp")
        private String totalPages;

        @SerializedName("pno")
        private String pageNo;

        public int getPageNo() {
            if (!TextUtils.isEmpty(pageNo) && TextUtils.isDigitsOnly(pageNo))
                return Integer.parseInt(pageNo);
            return 0;
        }

        public int getTotalPages() {
            if (!TextUtils.isEmpty(totalPages) && TextUtils.isDigitsOnly(totalPages))
                return Integer.parseInt(totalPages);
            return 0;
        }

    }

    @Override
    public ArrayList<NewsItemNew> getArrlistItem() {
        return newsItems;
    }
}
