/*
 * Holds the same tp and pno paging pair as strings, and adds int getters that parse digit-only
 * text and return 0 otherwise.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PaginationNew extends BusinessObjectNew
{
    @SerializedName("tp")
    private String tp;

    @SerializedName("pno")
    private String pno;

    public String getPageNo() {
        return pno;
    }

    public int getPageNoInt(){
        // Null, empty or non-digit text such as "-2" or "1.0" yields 0; "12" yields 12.
        if (!TextUtils.isEmpty(pno) && TextUtils.isDigitsOnly(pno))
            return Integer.parseInt(pno);
        return 0;
    }

    public String getTotalPages() {
        return tp;
    }

    public int getTotalPagesInt(){
        if (!TextUtils.isEmpty(tp) && TextUtils.isDigitsOnly(tp))
            return Integer.parseInt(tp);
        return 0;
    }
}
