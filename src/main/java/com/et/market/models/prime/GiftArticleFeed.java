/*
 * Bundles a gift-article response on top of PrimeBusinessObject: a message, an integer count and a
 * nested GiftArticleData, each with a plain getter and setter. count is 0 until it is set or
 * parsed.
 */
package com.et.market.models.prime;

import com.et.market.models.PrimeBusinessObject;

public class GiftArticleFeed  extends PrimeBusinessObject {
    private String message;

    private int count;

    private GiftArticleData data;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public int getCount ()
    {
        return count;
    }

    public void setCount (int count)
    {
        this.count = count;
    }

    public GiftArticleData getData ()
    {
        return data;
    }

    public void setData (GiftArticleData data)
    {
        this.data = data;
    }

}
