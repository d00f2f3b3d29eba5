package com.bravera.ttalk.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    private DateUtil(){ }
    /**
     * Returns the time stamp for the given time
     * 
     * @param time
     * @return String, The time in the format yyyyMMddTHHmmssZ
     * 
     */
    public static String getUniversalTimeStamp(long time) {
        StringBuilder timeStamp = null;
        String temp = "";

        try {
            timeStamp = new StringBuilder();
            Calendar calender = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calender.setTimeInMillis(time);

            // The year is not padded; a year below 1000 gives fewer than four digits.
            temp = "" + calender.get(Calendar.YEAR);
            int month = calender.get(Calendar.MONTH) + 1;
            if (month < 10) {
                temp += "0" + month;
            } else {
                temp += month;
            }

            int date = calender.get(Calendar.DAY_OF_MONTH);
            if (date < 10) {
                temp += "0" + date;
            } else {
                temp += date;
            }

            temp += "T";
            int hour = calender.get(Calendar.HOUR_OF_DAY);
            if (hour < 10) {
                temp += "0" + hour;
            } else {
                temp += hour;
            }

            int minute = calender.get(Calendar.MINUTE);
            if (minute < 10) {
                temp += "0" + minute;
            } else {
                temp += minute;
            }

            int second = calender.get(Calendar.SECOND);
            if (second < 10) {
                temp += "0" + second;
            } else {
                temp += second;
            }

            temp += "Z";

            timeStamp.append(temp);
            return timeStamp.toString();

        } catch (Exception e) {
            e.printStackTrace();
            // This fixed placeholder is returned on any failure.
            return "00000000T000000Z";
        }
    }

    /**
     * Returns the time stamp for a time given in seconds
     * 
     * @param time
     * @return String, The time in the format yyyyMMddTHHmmssZ
     * 
     */
    public static String getUniversalTimeStampForSecs(long time) {
        // Seconds are converted to milliseconds. Inputs beyond Long.MAX_VALUE / 1000 overflow.
        time = time * 1000;
        return getUniversalTimeStamp(time);
    }

    /**
     * Retuns the clock time format to display corresponding to the parameter passed
     * 
     * @param time
     * @return String, The clock time in the format hh:mm AM/PM
     */
    public static String getClockTime(long time) {
        String value = "";
        try {
            StringBuilder timeValue = new StringBuilder(value);
            Timestamp timestamp = new Timestamp(time);
            int hour = timestamp.getHours();
            boolean timeMode = true;
            if (hour < 12) {
                timeMode = true;
                if (hour == 0) {
                    hour = 12;
                }
            } else if (hour >= 12 && hour <= 24) {
                timeMode = false;
                if (hour > 12) {
                    hour -= 12;
                }
            }

            if (hour < 10) {
                timeValue.append("0");
            }
            timeValue.append(hour).append(":");
            int minute = timestamp.getMinutes();
            if (minute < 10) {
                timeValue.append("0");
            }
            timeValue.append(minute).append(" ");

            if (timeMode) {
                timeValue.append("AM");
            } else {
                timeValue.append("PM");
            }
            value = timeValue.toString();

        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }

        return value;
    }

    /**
     * Returns parsed Date
     * 
     * @param dateString
     * @return Date, which is parsed
     */
    public static Date getTimeStampParsed(String dateString) {
        // The pattern and the UTC zone match getUniversalTimeStamp output. A new formatter is built
        // per call because SimpleDateFormat is not thread-safe. Returns null when parsing fails.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Returns time in milliseconds
     * 
     * @return long, The time in milliseconds
     */
    public static long getTimeInMiliSeconds() {
        Calendar mCalendar = Calendar.getInstance();
        long timeValue = mCalendar.getTimeInMillis();
        return timeValue;
    }

    /**
     * Format is d/M/yyyy without padding, e.g. day 5 of month 3 gives "5/3/" followed by the year.
     * Returns "" if anything fails.
     */
    public static String getDayMonthYear(Date date) {
        String dateString = "";
        try {
            Calendar calender = Calendar.getInstance();
            calender.setTime(date);
            calender.getTimeZone();

            dateString = calender.get(Calendar.DATE) + "/" + (calender.get(Calendar.MONTH) + 1) + "/"
                    + calender.get(Calendar.YEAR);

        } catch (Exception e) {
            Logger.d(DateUtil.class.getName(), e);
        }

        return dateString;

    }

}
