/*
 * Caches one SubscriptionApiInterface proxy made from the shared Retrofit client: it is created on
 * first request and reused afterwards.
 */
package com.et.market.subscription.model.network;

public class SubscriptionApiWebService {

    private static SubscriptionApiInterface webService;

    public static SubscriptionApiInterface getSubscriptionApiService() {
        if (webService == null) {
            webService = SubscriptionApiClient.getClient().create(SubscriptionApiInterface.class);
        }
        return webService;
    }
}
