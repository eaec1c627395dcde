/*
 * Carries the body of the adaptive paywall check: where the reader came from, the platform, the
 * last click source and the articles to score. StoryItemsRepository.checkAdaptivePaywall turns it
 * into JSON with Gson, so each field name, exactly as spelled, becomes a JSON key.
 */
package com.et.market.article.models.adaptivepaywall;

import com.et.market.models.BusinessObjectNew;

import java.util.ArrayList;

public class AdaptivePaywallRequest extends BusinessObjectNew {
    String trafficSource;
    String platform;
    String articleLastClickSource;
    /**
     * Gson leaves out null fields, so a request with no article list sends no such key.
     */
    ArrayList<NewsItem> articleRequestDtos;

    public String getArticleLastClickSource() {
        return articleLastClickSource;
    }

    public ArrayList<NewsItem> getArticleRequestDtos() {
        return articleRequestDtos;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTrafficSource() {
        return trafficSource;
    }

    public void setArticleLastClickSource(String articleLastClickSource) {
        this.articleLastClickSource = articleLastClickSource;
    }

    public void setArticleRequestDtos(ArrayList<NewsItem> articleRequestDtos) {
        this.articleRequestDtos = articleRequestDtos;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTrafficSource(String trafficSource) {
        this.trafficSource = trafficSource;
    }
}
