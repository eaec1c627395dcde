/*
 * A mutable holder for one search result row: a name, a company id, an SEO name, tagFNo and
 * tagEntitiy, plus a headerVisible flag. Unlike most models here it extends nothing and has no
 * Gson annotations, so its values come through its setters.
 */
package com.et.market.models.portfolio;

public class SearchObject {
    private String Name;
    private String tagcompanyId;
    private String tagCompanySeoName;
    private String tagFNo;
    /**
     * The name tagEntitiy is spelled this way in the field and in both accessors, so it must be
     * used as it stands.
     */
    private String tagEntitiy;
    /**
     * Starts false, and setHeaderVisible sets it for each instance independently of the other
     * fields.
     */
    private boolean headerVisible = false;

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // Writes the capitalized Name field. No this. is needed because the parameter differs in
        // case.
        Name = name;
    }

    public String getTagcompanyId() {
        return tagcompanyId;
    }

    public void setTagcompanyId(String tagcompanyId) {
        this.tagcompanyId = tagcompanyId;
    }

    public String getTagFNo() {
        return tagFNo;
    }

    public void setTagFNo(String tagFNo) {
        this.tagFNo = tagFNo;
    }

    public String getTagCompanySeoName() {
        return tagCompanySeoName;
    }

    public void setTagCompanySeoName(String tagCompanySeoName) {
        this.tagCompanySeoName = tagCompanySeoName;
    }

    public String getTagEntitiy() {
        return tagEntitiy;
    }

    public void setTagEntitiy(String tagEntitiy) {
        this.tagEntitiy = tagEntitiy;
    }


}
