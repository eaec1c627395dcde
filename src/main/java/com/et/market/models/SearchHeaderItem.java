/*
 * Header row for a search result list with a title, a count string and a position; the
 * two-argument constructor leaves pos at 0.
 */
package com.et.market.models;

public class SearchHeaderItem {
    public String header;
    public int pos;
    public String count;

    public SearchHeaderItem(String header, String count) {
        this.header = header;
        this.count = count;
    }

    public SearchHeaderItem(String header, String count, int pos) {
        this.header = header;
        this.count = count;
        this.pos = pos;
    }
}
