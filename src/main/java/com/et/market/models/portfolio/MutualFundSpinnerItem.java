/*
 * A plain mutable holder for one mutual fund choice: a key, display text, a scheme id, and growth,
 * sip, swp and stp strings. Each value is set and read through accessors with no validation.
 * Unlike most models here it has setters, so it can be filled in code rather than only by
 * deserialization.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;

public class MutualFundSpinnerItem extends BusinessObjectNew {

    private String key ;
    /**
     * The capitalized SchemeId field is reached through getSchemeId and setSchemeId. The setter
     * assigns it without this. because the parameter name differs in case.
     */
    private String SchemeId ;
    private String isSip ;
    private String isSwp ;
    private String isStp ;

    public String getGrowth() {
        return growth;
    }

    public void setGrowth(String growth) {
        this.growth = growth;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour.
     */
    private String growth ;


    public String getIsSip() {
        return isSip;
    }

    public void setIsSip(String isSip) {
        this.isSip = isSip;
    }

    public String getIsStp() {
        return isStp;
    }

    public void setIsStp(String isStp) {
        this.isStp = isStp;
    }

    public String getIsSwp() {
        return isSwp;
    }

    public void setIsSwp(String isSwp) {
        this.isSwp = isSwp;
    }

    /**
     * Stays null until setTextValue is called, because nothing else in this class assigns it.
     */
    private String textValue;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }



    public String getSchemeId() {
        return SchemeId;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }


}
