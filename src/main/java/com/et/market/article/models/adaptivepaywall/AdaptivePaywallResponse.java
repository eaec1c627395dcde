/*
 * Holds the parsed reply of the adaptive paywall check: the scored articles, a status code and a
 * reader profile. StoryItemsRepository.checkAdaptivePaywall passes this class to FeedParams as the
 * target type and hands the parsed result to its LiveData. The outer fields match JSON keys by
 * their own names, while the nested profile maps capitalised server keys through @SerializedName.
 */
package com.et.market.article.models.adaptivepaywall;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdaptivePaywallResponse extends BusinessObjectNew {
    ArrayList<NewsItem> articleResponseDtos;
    /**
     * Being an int, this starts at 0, so a reply that never sets it reads as 0 rather than null.
     */
    int statusCode;
    /**
     * Has a getter but no setter, so code outside this class can only read it.
     */
    UserProofileDTO userProfileDto;

    public ArrayList<NewsItem> getArticleResponseDtos() {
        return articleResponseDtos;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public UserProofileDTO getUserProfileDto() {
        return userProfileDto;
    }

    public void setArticleResponseDtos(ArrayList<NewsItem> articleResponseDtos) {
        this.articleResponseDtos = articleResponseDtos;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing instance, as in outer.new
     * UserProofileDTO(). The lifetime counts are held as strings, so callers must parse them, and
     * handle null, before comparing numbers.
     */
    public class UserProofileDTO extends BusinessObjectNew {
        @SerializedName("Bureau_Articles_Read_LifeTime")
        String bureauArticlesReadLifeTime;
        @SerializedName("Days_Active_Life_Time")
        String daysActiveLifeTime;
        @SerializedName("Free_Articles_Read_LifeTime")
        String freeArticlesReadLifeTime;
        @SerializedName("hits_paywall")
        String hitsPaywall;
        @SerializedName("Paid_Articles_Read_LifeTime")
        String paidArticlesReadLifeTime;

        public String getBureauArticlesReadLifeTime() {
            return bureauArticlesReadLifeTime;
        }

        public String getDaysActiveLifeTime() {
            return daysActiveLifeTime;
        }

        public String getFreeArticlesReadLifeTime() {
            return freeArticlesReadLifeTime;
        }

        public String getHitsPaywall() {
            return hitsPaywall;
        }

        public String getPaidArticlesReadLifeTime() {
            return paidArticlesReadLifeTime;
        }

        public void setBureauArticlesReadLifeTime(String bureauArticlesReadLifeTime) {
            this.bureauArticlesReadLifeTime = bureauArticlesReadLifeTime;
        }

        public void setDaysActiveLifeTime(String daysActiveLifeTime) {
            this.daysActiveLifeTime = daysActiveLifeTime;
        }

        public void setFreeArticlesReadLifeTime(String freeArticlesReadLifeTime) {
            this.freeArticlesReadLifeTime = freeArticlesReadLifeTime;
        }

        public void setHitsPaywall(String hitsPaywall) {
            this.hitsPaywall = hitsPaywall;
        }

        public void setPaidArticlesReadLifeTime(String paidArticlesReadLifeTime) {
            this.paidArticlesReadLifeTime = paidArticlesReadLifeTime;
        }
    }
}
