/*
 * Models a list of mutual-fund schemes that Gson parses from either a "topfunds" or a
 * "searchresult" array, plus a "pagesummary" object. Each scheme keeps every metric, return and
 * rating as text. A scheme may carry a list of buy links whose button label falls back to a
 * default. Seven comparators each sort schemes by one return period, parsing those text values
 * with Double.parseDouble on every comparison. The scheme, buy-link and comparator classes are all
 * non-static inner classes, so outside code needs an enclosing instance to create one, as in
 * outer.new OneYearComparator().
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;

public class MutualFundSchemesObject extends BusinessObjectNew {
    /**
     * Gson fills this from whichever of the two keys the response has, and if both appear the one
     * read last wins. If neither appears the list stays null, and getArrlistItem passes that null
     * on unchanged.
     */
    @SerializedName(value = "topfunds", alternate = {"searchresult"})
    private ArrayList<MutualFundSchemeObject> arrayList;
    /**
     * Filled from "pagesummary" when present, otherwise left null.
     */
    @SerializedName("pagesummary")
    private PageSummary pageSummary;


    /**
     * Overrides the base accessor so generic list code receives the scheme list. It returns the
     * field itself, so changes made through the returned list change this object.
     */
    @Override
    public ArrayList<MutualFundSchemeObject> getArrlistItem() {
        return arrayList;
    }

    public PageSummary getPageSummary() {
        return pageSummary;
    }

    /**
     * Replaces the parsed page summary. Nothing in this class reads it, so the value only matters
     * to callers of getPageSummary.
     */
    public void setPageSummary(PageSummary pageSummary) {
        this.pageSummary = pageSummary;
    }

    /**
     * One scheme row. Annotated fields take their JSON keys. isEdit and viewType have no
     * annotation, so Gson would match them by field name, and both are public so other code may
     * write them directly.
     */
    public class MutualFundSchemeObject extends BusinessObjectNew {
        /**
         * The six VR fields are plain strings taken as sent; no score is parsed or checked against
         * its rating here.
         */
        @SerializedName("VRRatingScore")
        private String VRRatingScore;

        @SerializedName("VRRatings")
        private String VRRatings;

        @SerializedName("VRReturnRating")
        private String VRReturnRating;

        @SerializedName("VRReturnScore")
        private String VRReturnScore;

        @SerializedName("VRRiskRating")
        private String VRRiskRating;

        @SerializedName("VRRiskScore")
        private String VRRiskScore;
        
        @SerializedName("RSquared")
        private String RSquared;
        @SerializedName("alpha")
        private String alpha;
        @SerializedName("aum")
        private String aum;
        @SerializedName("aumDateString")
        private String aumDateString;
        @SerializedName("beta")
        private String beta;
        @SerializedName("capRank")
        private String capRank;
        @SerializedName("entityType")
        private String entitytype;
        @SerializedName("equityStyleBoxNum")
        private String equityStyleBoxNum;
        @SerializedName("equityStyleBoxText")
        private String equityStyleBoxText;
        @SerializedName("expenseRatio")
        private String expenseRatio;
        /**
         * Accepts either "fundSize" or "assetSize", so both response shapes land in the same
         * getter.
         */
        @SerializedName(value = "fundSize", alternate = {"assetSize"})
        private String fundSize;
        @SerializedName("fundTypeId")
        private String fundTypeId;
        @SerializedName("fundTypeName")
        private String fundTypeName;
        @SerializedName("id")
        private String id;
        @SerializedName("informationRatio")
        private String informationRatio;
        @SerializedName("investmentStyle")
        private String investmentStyle;
        /**
         * Not tied to a JSON key by annotation and not read anywhere in this class; its default is
         * false.
         */
        public boolean isEdit;
        @SerializedName("lastAum")
        private String lastAum;
        @SerializedName("latestNav")
        private String latestNav;
        @SerializedName("latestNavDate")
        private String latestNavDate;
        @SerializedName("mean")
        private String mean;
        /**
         * Filled from "mfBuyclientList" or "mfBuyclientObject". The field is a list either way, so
         * if the alternate key holds a single JSON object instead of an array, Gson throws while
         * parsing.
         */
        @SerializedName(value = "mfBuyclientList", alternate = {"mfBuyclientObject"})
        private ArrayList<MFBuyClientList> mfBuyClientLists;
        @SerializedName("nameOfScheme")
        private String nameOfScheme;
        @SerializedName("objectiveId")
        private String objectiveId;
        @SerializedName("percentChange")
        private String percentChange;
        @SerializedName("primaryObjective")
        private String primaryObjective;
        /**
         * The r* return fields, rytd and sinceLaunch stay as text. The comparators below parse the
         * ones they sort on, so those values must be numeric or empty.
         */
        @SerializedName("r1Day")
        private String r1Day;
        @SerializedName("r1Month")
        private String r1Month;
        @SerializedName("r1Week")
        private String r1Week;
        @SerializedName("r1Year")
        private String r1Year;
        @SerializedName("r2Year")
        private String r2Year;
        @SerializedName("r3Month")
        private String r3Month;
        @SerializedName("r3Year")
        private String r3Year;
        @SerializedName("r5Year")
        private String r5Year;
        @SerializedName("r6Month")
        private String r6Month;
        @SerializedName("r9Month")
        private String r9Month;
        @SerializedName("returnsDate")
        private String returnsDate;
        @SerializedName("rytd")
        private String rytd;
        @SerializedName("schemeId")
        private String schemeId;
        @SerializedName("secondaryObjective")
        private String secondaryObjective;
        @SerializedName("seoName")
        private String seoName;
        @SerializedName("sharpeRatio")
        private String sharpeRatio;
        @SerializedName("shortName")
        private String shortName;
        @SerializedName("sinceLaunch")
        private String sinceLaunch;
        @SerializedName("sortinoRatio")
        private String sortinoRatio;
        @SerializedName("standardDeviation")
        private String standardDeviation;
        @SerializedName("treynor")
        private String treynor;
        /**
         * Public int with default 0, not annotated and not read in this class.
         */
        public int viewType;

        public String getAlpha() {
            return alpha;
        }

        public String getAum() {
            return aum;
        }

        public String getAumDateString() {
            return aumDateString;
        }

        public String getBeta() {
            return beta;
        }

        public String getCapRank() {
            return capRank;
        }

        public String getEntitytype() {
            return entitytype;
        }

        public String getEquityStyleBoxNum() {
            return equityStyleBoxNum;
        }

        public String getEquityStyleBoxText() {
            return equityStyleBoxText;
        }

        public String getExpenseRatio() {
            return expenseRatio;
        }

        public String getFundSize() {
            return fundSize;
        }

        public String getFundTypeId() {
            return fundTypeId;
        }

        public String getFundTypeName() {
            return fundTypeName;
        }

        /**
         * Overrides the base getId so code handling any BusinessObjectNew gets this scheme's "id"
         * key, which is separate from schemeId.
         */
        @Override
        public String getId() {
            return id;
        }

        public String getInformationRatio() {
            return informationRatio;
        }

        public String getInvestmentStyle() {
            return investmentStyle;
        }

        public String getLastAum() {
            return lastAum;
        }

        public String getLatestNav() {
            return latestNav;
        }

        public String getLatestNavDate() {
            return latestNavDate;
        }

        public String getMean() {
            return mean;
        }

        public ArrayList<MFBuyClientList> getMfBuyClientLists() {
            return mfBuyClientLists;
        }

        public String getNameOfScheme() {
            return nameOfScheme;
        }

        public String getObjectiveId() {
            return objectiveId;
        }

        public String getPercentChange() {
            return percentChange;
        }

        public String getPrimaryObjective() {
            return primaryObjective;
        }

        public String getR1Day() {
            return r1Day;
        }

        public String getR1Month() {
            return r1Month;
        }

        public String getR1Week() {
            return r1Week;
        }

        public String getR1Year() {
            return r1Year;
        }

        public String getR2Year() {
            return r2Year;
        }

        public String getR3Month() {
            return r3Month;
        }

        public String getR3Year() {
            return r3Year;
        }

        public String getR5Year() {
            return r5Year;
        }

        public String getR6Month() {
            return r6Month;
        }

        public String getR9Month() {
            return r9Month;
        }

        public String getRSquared() {
            return RSquared;
        }

        public String getReturnsDate() {
            return returnsDate;
        }

        public String getRytd() {
            return rytd;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSecondaryObjective() {
            return secondaryObjective;
        }

        public String getSeoName() {
            return seoName;
        }

        public String getSharpeRatio() {
            return sharpeRatio;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSinceLaunch() {
            return sinceLaunch;
        }

        public String getSortinoRatio() {
            return sortinoRatio;
        }

        public String getStandardDeviation() {
            return standardDeviation;
        }

        public String getTreynor() {
            return treynor;
        }

        public String getVRRatingScore() {
            return VRRatingScore;
        }

        public String getVRRatings() {
            return VRRatings;
        }

        public String getVRReturnRating() {
            return VRReturnRating;
        }

        public String getVRReturnScore() {
            return VRReturnScore;
        }

        public String getVRRiskRating() {
            return VRRiskRating;
        }

        public String getVRRiskScore() {
            return VRRiskScore;
        }

        /**
         * One place a scheme can be bought, given as a URL, a client short name and a button
         * label. Only the label and the URL have setters.
         */
        public class MFBuyClientList extends BusinessObjectNew {


            @SerializedName("buyNowUrl")
            private String buyNowUrl;
            @SerializedName("clientShortName")
            private String clientShortName;

            private String buttontext;

            /**
             * Returns "Invest Now" when the label is null or empty and writes that default into
             * the field, so later calls and any serialization of this object see it too. Example:
             * after setButtontext(""), the next call returns and stores "Invest Now".
             */
            public String getButtontext() {
                if (TextUtils.isEmpty(buttontext))
                    buttontext = "Invest Now";
                return buttontext;
            }

            public String getBuyNowUrl() {
                return buyNowUrl;
            }

            public String getClientShortName() {
                return clientShortName;
            }

            public void setButtontext(String buttontext) {
                this.buttontext = buttontext;
            }

            public void setBuyNowUrl(String buyNowUrl) {
                this.buyNowUrl = buyNowUrl;
            }
        }
    }

    /**
     * Sorts by 1-month return, highest first. A row with an empty or null value orders before any
     * row with a value. Two empty rows compare as 0. Equal non-empty values also compare as
     * 0. A non-numeric value makes parseDouble throw NumberFormatException.
     */
    public class OneMonthComparator implements Comparator<MutualFundSchemeObject> {
        /**
         * Trace of the numeric branches. Left "2.5", right "1.0": 2.5 > 1.0, so the result is -1
         * and left sorts first. Left "1.0", right "2.5" falls to Double.compare(2.5, 1.0), which
         * is 1, so left sorts after. "3" and "3.0" give 0. A value of only spaces passes the
         * emptiness check, but parseDouble trims it to nothing and throws.
         */
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getR1Month()) && TextUtils.isEmpty(right.getR1Month())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getR1Month()) && TextUtils.isEmpty(right.getR1Month())) {
                return 1;
            } else if (TextUtils.isEmpty(left.getR1Month()) && !TextUtils.isEmpty(right.getR1Month())) {
                return -1;
            } else if (Double.parseDouble(left.getR1Month()) > Double.parseDouble(right.getR1Month())) {
                return -1;
            } else {
                // Reached only when left is not greater than right, so the result is 1 or 0 for
                // ordinary numbers. Double.compare orders -0.0 below 0.0, so left "0" against
                // right "-0" returns -1, and the reverse returns 1, though the numbers are equal.
                return Double.compare(Double.parseDouble(right.getR1Month()), Double.parseDouble(left.getR1Month()));
            }
        }
    }

    /**
     * Same ordering as OneMonthComparator, applied to r1Year: rows with no value first, then
     * highest return first. Each call can parse both strings twice, so one comparison may cost
     * four parses.
     */
    public class OneYearComparator implements Comparator<MutualFundSchemeObject> {
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getR1Year()) && TextUtils.isEmpty(right.getR1Year())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getR1Year()) && TextUtils.isEmpty(right.getR1Year())) {
                return 1;
            } else if (TextUtils.isEmpty(left.getR1Year()) && !TextUtils.isEmpty(right.getR1Year())) {
                return -1;
            } else if (Double.parseDouble(left.getR1Year()) > Double.parseDouble(right.getR1Year())) {
                return -1;
            } else {
                return Double.compare(Double.parseDouble(right.getR1Year()), Double.parseDouble(left.getR1Year()));
            }
        }
    }

    /**
     * Same rules on sinceLaunch: empty or null first, then descending by parsed value, and
     * non-numeric text throws NumberFormatException.
     */
    public class SinceLaunchComparator implements Comparator<MutualFundSchemeObject> {
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getSinceLaunch()) && TextUtils.isEmpty(right.getSinceLaunch())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getSinceLaunch()) && TextUtils.isEmpty(right.getSinceLaunch())) {
                return 1;
            } else if (TextUtils.isEmpty(left.getSinceLaunch()) && !TextUtils.isEmpty(right.getSinceLaunch())) {
                return -1;
            } else if (Double.parseDouble(left.getSinceLaunch()) > Double.parseDouble(right.getSinceLaunch())) {
                return -1;
            } else {
                return Double.compare(Double.parseDouble(right.getSinceLaunch()), Double.parseDouble(left.getSinceLaunch()));
            }
        }
    }

    /**
     * Descending by r5Year like the others, but the empty checks are reversed: a row without a
     * 5-year value sorts after every row that has one.
     */
    public class FiveYearComparator implements Comparator<MutualFundSchemeObject> {
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getR5Year()) && TextUtils.isEmpty(right.getR5Year())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getR5Year()) && TextUtils.isEmpty(right.getR5Year())) {
                // Example: left "8.1", right null returns -1, so the valued row comes first. With
                // OneMonthComparator the same inputs return 1.
                return -1;
            } else if (TextUtils.isEmpty(left.getR5Year()) && !TextUtils.isEmpty(right.getR5Year())) {
                return 1;
            } else if (Double.parseDouble(left.getR5Year()) > Double.parseDouble(right.getR5Year())) {
                return -1;
            } else {
                return Double.compare(Double.parseDouble(right.getR5Year()), Double.parseDouble(left.getR5Year()));
            }
        }
    }

    /**
     * Same rules on r3Year as OneMonthComparator: missing values first, then highest return first.
     */
    public class ThreeYearComparator implements Comparator<MutualFundSchemeObject> {
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getR3Year()) && TextUtils.isEmpty(right.getR3Year())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getR3Year()) && TextUtils.isEmpty(right.getR3Year())) {
                return 1;
            } else if (TextUtils.isEmpty(left.getR3Year()) && !TextUtils.isEmpty(right.getR3Year())) {
                return -1;
            } else if (Double.parseDouble(left.getR3Year()) > Double.parseDouble(right.getR3Year())) {
                return -1;
            } else {
                return Double.compare(Double.parseDouble(right.getR3Year()), Double.parseDouble(left.getR3Year()));
            }
        }
    }

    /**
     * Same rules on r3Month: missing values first, then descending. Equal values such as "1.5" and
     * "1.50" compare as 0.
     */
    public class ThreeMonthComparator implements Comparator<MutualFundSchemeObject> {
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getR3Month()) && TextUtils.isEmpty(right.getR3Month())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getR3Month()) && TextUtils.isEmpty(right.getR3Month())) {
                return 1;
            } else if (TextUtils.isEmpty(left.getR3Month()) && !TextUtils.isEmpty(right.getR3Month())) {
                return -1;
            } else if (Double.parseDouble(left.getR3Month()) > Double.parseDouble(right.getR3Month())) {
                return -1;
            } else {
                return Double.compare(Double.parseDouble(right.getR3Month()), Double.parseDouble(left.getR3Month()));
            }
        }
    }

    /**
     * Same rules on r6Month. Because parsing happens inside compare, one non-numeric string
     * anywhere in the list aborts the whole sort with NumberFormatException.
     */
    public class SixMonthComparator implements Comparator<MutualFundSchemeObject> {
        public int compare(MutualFundSchemeObject left, MutualFundSchemeObject right) {
            if (TextUtils.isEmpty(left.getR6Month()) && TextUtils.isEmpty(right.getR6Month())) {
                return 0;
            } else if (!TextUtils.isEmpty(left.getR6Month()) && TextUtils.isEmpty(right.getR6Month())) {
                return 1;
            } else if (TextUtils.isEmpty(left.getR6Month()) && !TextUtils.isEmpty(right.getR6Month())) {
                return -1;
            } else if (Double.parseDouble(left.getR6Month()) > Double.parseDouble(right.getR6Month())) {
                return -1;
            } else {
                return Double.compare(Double.parseDouble(right.getR6Month()), Double.parseDouble(left.getR6Month()));
            }
        }
    }
}
