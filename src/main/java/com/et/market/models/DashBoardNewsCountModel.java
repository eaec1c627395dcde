/*
 * Holds a count with its timestamp and uuid, all as strings with plain accessors. toString prints
 * all three, showing null for any that is unset.
 */
package com.et.market.models;

public class DashBoardNewsCountModel extends BusinessObjectNew {

    private String timeStamp;

    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    private String count;

    private String uuid;

    public String getCount ()
    {
        return count;
    }

    public String getTimeStamp ()
    {
        return timeStamp;
    }

    public String getUuid ()
    {
        return uuid;
    }

    public void setCount (String count)
    {
        this.count = count;
    }

    public void setTimeStamp (String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setUuid (String uuid)
    {
        this.uuid = uuid;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [timeStamp = "+timeStamp+", count = "+count+", uuid = "+uuid+"]";
    }
}
