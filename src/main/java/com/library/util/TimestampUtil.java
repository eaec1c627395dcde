/*
 * Turns comma-separated date text into a short relative age such as "5 mins ago" or "2 days ago",
 * falls back to a readable date for older or future times, and converts between month names and
 * numbers. Relative ages start in getDateFromDateByLine, which drops an optional leading by-line
 * and rebuilds the date with a numeric month. It then calls getTimeDiff, which parses that text
 * with convertStringToDate and passes the elapsed milliseconds to getTimeMessage. getServerTime
 * separately parses server date text into a Date. The class has no fields, so calls share no
 * state.
 */
package com.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampUtil {

    /**
     * Parses text like "1 05, 2020, 10.30AM" (month number, day, year, then a 12-hour time with
     * AM/PM) after trimming it. Returns null when parsing fails, and a null argument throws at
     * trim.
     */
    public static Date convertStringToDate(String dateStr)
    {
        try {
            // A new formatter is made on each call, so no formatter instance is shared between
            // threads.
            SimpleDateFormat sdf = new SimpleDateFormat("MM dd', 'yyyy', 'hh.mma");
            Date date = sdf.parse(dateStr.trim());
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    // A four-part value carries a leading by-line before the date, a three-part value is the date alone
    public static String getDateFromDateByLine(String dateTimeStampByLine)
    {
        String commonDate = "";
        String dateStr = "";
        String byLine="";
        // Example: "Jan 05, 2020, 10.30AM" splits into ["Jan 05", " 2020", " 10.30AM"], and the
        // loop rebuilds it as "1 05, 2020, 10.30AM". A four-part value is handled the same way
        // starting from index 1. Any other part count leaves both strings empty, so parsing fails
        // and the result is "0 sec ago".
        String[] dateTimeStampList = dateTimeStampByLine.split("\\,");
        String date = dateTimeStampList[0];
        for(int i=0;i<dateTimeStampList.length;i++) {
            if (dateTimeStampList.length == 3) {
                if (i == 0) {
                    String date1 = dateTimeStampList[0].trim();
                    // The first date part must hold the month and the day separated by one space;
                    // otherwise dateList[1] throws.
                    String[] dateList = date1.split("\\ ");
                    String month = dateList[0].toString();
                    int monthInt = getMonthIntValue(month);
                    String day = dateList[1].toString();
                    commonDate = String.valueOf(monthInt) + " " + day + ",";
                } else {
                    if (i == dateTimeStampList.length - 1) {
                        commonDate = commonDate + dateTimeStampList[i];
                    } else {
                        commonDate = commonDate + dateTimeStampList[i] + ",";
                    }
                }
                // The full input, not the rebuilt text, is what getTimeMessage shows once the age
                // passes three days.
                dateStr = dateTimeStampByLine;
            } else if (dateTimeStampList.length == 4) {
                // The by-line is dropped, but the second part keeps its leading space, e.g. " Jan
                // 05, 2020, 10.30AM".
                String dateByLine = removeByLineFromDateByLine(dateTimeStampByLine);
                dateStr = dateByLine;
                if (i == 1) {
                    String date1 = dateTimeStampList[1].trim();
                    String[] dateList = date1.split("\\ ");
                    String month = dateList[0].toString();
                    int monthInt = getMonthIntValue(month);
                    String day = dateList[1].toString();
                    commonDate = String.valueOf(monthInt) + " " + day + ",";
                } else if (i > 1) {
                    if (i == dateTimeStampList.length - 1) {
                        commonDate = commonDate + dateTimeStampList[i];
                    } else {
                        commonDate = commonDate + dateTimeStampList[i] + ",";
                    }
                }
            }
        }
        return getTimeDiff(commonDate,dateStr);

    }

    /**
     * Rejoins the first two comma parts, e.g. "Jan 05, 2020, 10.30AM" gives "Jan 05,  2020",
     * because the second part keeps its leading space. Fewer than three parts gives "".
     */
    public static String getDateFromDateTimeStamp(String dateTimeStamp)
    {
        String commonDate = "";
        String[] dateTimeStampList = dateTimeStamp.split("\\,");
        if (dateTimeStampList.length > 2) {
            String dateWithoutDay = dateTimeStampList[0];
            String day = dateTimeStampList[1];
            commonDate = dateWithoutDay + ", " + day;
        }
        return commonDate;
    }

    /**
     * datePattern gives the order of the parts in lower-case letters, e.g. "dd/mm/yyyy" with the
     * date "5/1/2020" gives "Jan 5, 2020". A pattern without "/" returns "". A pattern that is not
     * three parts, or a date without "/", returns the date unchanged.
     */
    public static String getDateInCommonFormat(String date,String datePattern)
    {
        String commonDate = date;
        String[] dateList = null;
        if (datePattern.contains("/")){
            dateList = datePattern.split("\\/");

        }
        if (dateList!=null) {
            if (dateList.length == 3) {
                int day = 0,month = 0,year = 0;
                for (int i = 0; i < 3; i++) {
                    // The checks are case-sensitive, and "d" is tested before "m" and "y"; a part
                    // that matches none leaves its index at 0.
                    if (dateList[i].contains("d")) {
                        day = i;
                    } else if (dateList[i].contains("m")) {
                        month = i;
                    } else if (dateList[i].contains("y")) {
                        year = i;
                    }
                }
                if (date.contains("/")) {
                    String[] dateList1 = date.split("\\/");
                    // The month text is matched exactly against "1" to "12", so a zero-padded "01"
                    // falls to getMonthValue's default.
                    String month1=dateList1[month];
                    commonDate=getMonthValue(month1)+ " " + dateList1[day] + ", " + dateList1[year];
                }
            }
            return commonDate;

        }

        return "";
    }

    /**
     * Parses the same way as getDateInCommonFormat but with full month names, e.g. "5/1/2020" with
     * "dd/mm/yyyy" gives "January 5, 2020".
     */
    public static String getDateInCommonFormatFullName(String date,String datePattern)
    {
        String commonDate = date;
        String[] dateList = null;
        if (datePattern.contains("/")){
            dateList = datePattern.split("\\/");

        }
        if (dateList!=null) {
            if (dateList.length == 3) {
                int day = 0,month = 0,year = 0;
                for (int i = 0; i < 3; i++) {
                    if (dateList[i].contains("d")) {
                        day = i;
                    } else if (dateList[i].contains("m")) {
                        month = i;
                    } else if (dateList[i].contains("y")) {
                        year = i;
                    }
                }
                if (date.contains("/")) {
                    String[] dateList1 = date.split("\\/");
                    String month1=dateList1[month];
                    commonDate = getMonthValueFullName(month1) + " " + dateList1[day] + ", " + dateList1[year];
                }
            }
            return commonDate;

        }

        return "";
    }

    /**
     * Matches three-letter month names in any case and returns 1 to 12.
     */
    public static int getMonthIntValue(String monthTxt)
    {
        if (monthTxt.equalsIgnoreCase("Jan")) {
            return 1;
        } else if (monthTxt.equalsIgnoreCase("Feb")) {
            return 2;
        } else if (monthTxt.equalsIgnoreCase("Mar")) {
            return 3;
        } else if (monthTxt.equalsIgnoreCase("Apr")) {
            return 4;
        } else if (monthTxt.equalsIgnoreCase("May")) {
            return 5;
        } else if (monthTxt.equalsIgnoreCase("Jun")) {
            return 6;
        } else if (monthTxt.equalsIgnoreCase("Jul")) {
            return 7;
        } else if (monthTxt.equalsIgnoreCase("Aug")) {
            return 8;
        } else if (monthTxt.equalsIgnoreCase("Sep")) {
            return 9;
        } else if (monthTxt.equalsIgnoreCase("Oct")) {
            return 10;
        } else if (monthTxt.equalsIgnoreCase("Nov")) {
            return 11;
        } else if (monthTxt.equalsIgnoreCase("Dec")) {
            return 12;
        }
        // Any other text falls back to the current month from Date.getMonth, which counts from 0.
        return (new Date()).getMonth();
    }

    /**
     * Maps "1" to "12" to short names, but June and July come back in full; any other text gives
     * "Dec".
     */
    public static String getMonthValue(String monthTxt)
    {
        if (monthTxt.equalsIgnoreCase("1")) {
            return "Jan";
        } else if (monthTxt.equalsIgnoreCase("2")) {
            return "Feb";
        } else if (monthTxt.equalsIgnoreCase("3")) {
            return "Mar";
        } else if (monthTxt.equalsIgnoreCase("4")) {
            return "Apr";
        } else if (monthTxt.equalsIgnoreCase("5")) {
            return "May";
        } else if (monthTxt.equalsIgnoreCase("6")) {
            return "June";
        } else if (monthTxt.equalsIgnoreCase("7")) {
            return "July";
        } else if (monthTxt.equalsIgnoreCase("8")) {
            return "Aug";
        } else if (monthTxt.equalsIgnoreCase("9")) {
            return "Sep";
        } else if (monthTxt.equalsIgnoreCase("10")) {
            return "Oct";
        } else if (monthTxt.equalsIgnoreCase("11")) {
            return "Nov";
        } else if (monthTxt.equalsIgnoreCase("12")) {
            return "Dec";
        }
        return "Dec";
    }

    /**
     * Maps "1" to "12" to full month names; any other text gives "December".
     */
    public static String getMonthValueFullName(String monthTxt)
    {
        if (monthTxt.equalsIgnoreCase("1")) {
            return "January";
        } else if (monthTxt.equalsIgnoreCase("2")) {
            return "February";
        } else if (monthTxt.equalsIgnoreCase("3")) {
            return "March";
        } else if (monthTxt.equalsIgnoreCase("4")) {
            return "April";
        } else if (monthTxt.equalsIgnoreCase("5")) {
            return "May";
        } else if (monthTxt.equalsIgnoreCase("6")) {
            return "June";
        } else if (monthTxt.equalsIgnoreCase("7")) {
            return "July";
        } else if (monthTxt.equalsIgnoreCase("8")) {
            return "August";
        } else if (monthTxt.equalsIgnoreCase("9")) {
            return "September";
        } else if (monthTxt.equalsIgnoreCase("10")) {
            return "October";
        } else if (monthTxt.equalsIgnoreCase("11")) {
            return "November";
        } else if (monthTxt.equalsIgnoreCase("12")) {
            return "December";
        }
        return "December";
    }

    /**
     * Expects text like "Tue, 05 Jan 2020 10:30:00 GMT". The part after the first comma is split
     * on spaces into day, month name, year and time, which gives "1/05/2020 10:30:00" for parsing;
     * anything after the time is ignored. Returns null when there is no comma or parsing fails,
     * and fewer than four space-separated parts throws.
     */
    public static Date getServerTime(String serverDate)
    {
        Date date = null;
        String[] dateStr = serverDate.split("\\,");
        if (dateStr.length > 1) {
            String dateStrWithoutComma = dateStr[1];
            dateStrWithoutComma = dateStrWithoutComma.trim();
            String[] dateTimeStamp = dateStrWithoutComma.split(" ");
            String month = dateTimeStamp[1];
            String date1 = dateTimeStamp[0];
            String year = dateTimeStamp[2];
            String cTime = dateTimeStamp[3];
            String date2 = (getMonthIntValue(month)) + "/" + date1 + "/" + year + " " + cTime;
            // The HH field is 24-hour, so with the default lenient parsing an out-of-range hour
            // such as "24" rolls over rather than failing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            try {
                date = simpleDateFormat.parse(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
            else{
                // The exception is created and caught here only to log a stack trace; the caller
                // gets null.
                try {
                    throw new Exception("Date Format Incorrect");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return date;

    }

    /**
     * Measures milliseconds from dateStr to now. If dateStr does not parse, diff stays 0 and the
     * result is "0 sec ago". dateTimeStamp is passed through for the date-text fallback.
     */
    public static String getTimeDiff(String dateStr, String dateTimeStamp) {
        Date currentTime = new Date();
        long endTime = currentTime.getTime();
        long startTime = 0;
        Date date=convertStringToDate(dateStr);
        long diff = 0;
        if (date != null) {
            startTime = date.getTime();
            diff = endTime - startTime;
        }
        return getTimeMessage(diff,dateTimeStamp);
    }

    /**
     * Buckets the age in whole seconds using truncating division, e.g. 7,200,000 ms is 7200 s,
     * giving "2 hours ago", and 5,400,000 ms is 5400 s, giving "1 hour ago".
     */
    public static String getTimeMessage(long diff,String dateTimeStamp)
    {
        String delta="";

        long seconds = diff / 1000;
        long minutes = 0;
        long hours = 0;
        long days = 0;
        if (seconds >= 0 && seconds < 60) {
            delta = seconds + " sec ago";
        } else if (60 <= seconds && seconds < 3600) {
            minutes = seconds / 60;
            if (minutes == 1) {
                delta = minutes + " min ago";
            } else {
                delta = minutes + " mins ago";
            }
        } else if (seconds >= 3600 && seconds < 86400) {
            hours = seconds / 3600;
            if (hours == 1) {
                delta = hours + " hour ago";
            } else {
                delta = hours + " hours ago";
            }
        } else if (seconds >= 86400) {
            // One day gives "1 day ago", two or three days give "N days ago", and four or more
            // show the date text from dateTimeStamp.
            days = seconds / 86400;
            if (days == 1) {
                delta = days + " day ago";
            } else if (days <= 3) {
                delta = days + " days ago";
            } else {
                delta = getDateFromDateTimeStamp(dateTimeStamp);
            }
        } else {
            // A negative diff, meaning a time in the future, lands here and is shown as date text.
            delta = getDateFromDateTimeStamp(dateTimeStamp);
        }
        return delta;

    }

    /**
     * Drops the first comma part and rejoins the rest with commas, e.g. "By X, Jan 05, 2020" gives
     * " Jan 05, 2020"; input with a single part returns "".
     */
    public static String removeByLineFromDateByLine(String dateTimeStampByLine)
    {
        String commonDate = "";
        String[] dateTimeStampList = dateTimeStampByLine.split("\\,");
        String date = dateTimeStampList[0];
        for(int i=1;i<dateTimeStampList.length;i++)
        {
            if (i==dateTimeStampList.length-1)
                commonDate = commonDate + dateTimeStampList[i];
            else
                commonDate = commonDate + dateTimeStampList[i] + ",";
        }
        return commonDate;
    }

    public String getDateInDaysOrHoursAgoFormat(String stringIndicentDate) {
        return null;
    }

}
