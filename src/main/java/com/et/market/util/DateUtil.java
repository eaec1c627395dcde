/*
 * Converts dates between strings, epoch milliseconds and Date objects through SimpleDateFormat in
 * the default locale and time zone. The static methods return an empty string or null rather than
 * throwing on empty or unparseable input, and getDateDifferenceInDays builds on
 * convertStringDateToFormat to count days up to the current clock.
 */
package com.et.market.util;

import android.os.Build;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Utility that converts dates between formats
 */
public class DateUtil {

    public static String convertDateToChangedFormat(String date,final String inputFormat,final String changedFormat){
        if(!TextUtils.isEmpty(date)) {
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    // Below API 24 both format arguments are ignored. The part before the first
                    // space is split on dashes and its three parts are reversed, so "2021-03-15
                    // 10:00" becomes "15-03-2021". Fewer than three parts throws, the exception is
                    // caught, and the input is returned unchanged.
                    String dateString = date.split(" ")[0];
                    if(TextUtils.isEmpty(dateString)) return "";
                    date = dateString.split("-")[2] + "-" + dateString.split("-")[1] + "-" + dateString.split("-")[0];
                } catch (Exception e) {
                }
            } else {
                try {
                    // Only ParseException is caught here, so text that does not match inputFormat
                    // returns the input unchanged, while an invalid pattern string propagates to
                    // the caller.
                    SimpleDateFormat inSdf = new SimpleDateFormat(inputFormat);
                    Date dateConvert = inSdf.parse(date);
                    date = new SimpleDateFormat(changedFormat).format(dateConvert);
                } catch (ParseException e) {
                }
            }
            return date;
        } else
            return "";
    }
    public static String convertLongDateToChangedFormat(String date, String format) {
        String dateString = "";
        try {
            if(TextUtils.isEmpty(date)) return "";
            // The string must hold epoch milliseconds; non-numeric text such as "abc" makes
            // Long.valueOf throw, and the catch turns that into an empty string.
            long time = Long.valueOf(date);
            Date d = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            dateString = sdf.format(d);
            date = dateString;
        } catch (Exception e) {
            date = "";
        }
        return date;
    }

    public static String convertLongDateToStringDate(long milliseconds,String format){
        String date = "";
        try {

            // Below API 24 the milliseconds are set on a Calendar and formatted with the given format.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Calendar d = Calendar.getInstance();
                d.setTimeInMillis(milliseconds);
                date = new SimpleDateFormat(format).format(d.getTime());
            } else {
                Date d = new Date(milliseconds);
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                date = sdf.format(d);
            }
        } catch (Exception e) {
            date="";
        }
        return date;
    }

    public static Date convertTimeMillisToDate(long milliSeconds){
        return new Date(milliSeconds);
    }

    public static Date convertStringDateToFormat(String date, String format){
        Date formatedDate = null;
        // Returns null for empty input or text that does not parse, which getDateDifferenceInDays
        // checks for. The parser is built outside the try, so a bad pattern is thrown to the
        // caller.
        if(!TextUtils.isEmpty(date)){
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try{
                formatedDate=sdf.parse(date);
            }catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return formatedDate;
    }

    /**
     * Whole days elapsed from the date until now, truncated toward zero; a future date gives a
     * negative or zero count. An empty date, or one that fails to parse, counts as 0.
     */
    public static long getDateDifferenceInDays(String fromDate, String format){
        Date d = convertStringDateToFormat(fromDate, format);
        if(d == null) return 0;
        long fromTimeMillis = d.getTime();
        long nowTimeMillis = System.currentTimeMillis();
        long diff = nowTimeMillis - fromTimeMillis;
        // A date parsed as 36 hours ago gives 1, and one 12 hours in the future gives 0.
        long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
        return diffDays;
    }
}
