/*
 * Plain holder of six public string fields, read and written directly without accessors.
 */
package com.et.market.models;

public class ArticleGADimensions {
    public String screenTitle;
    public String sectionName;
    public String publishDate;
    public String agency;
    public String authorName;
    public String tags;
}
