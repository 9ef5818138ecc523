/*
 * Date and time helpers built on Joda-Time. They cover current date parts in the default zone, ISO
 * strings in UTC, parsing of ISO-style strings into formatted text or epoch millis, and relative
 * "time ago" labels for feed items. The local zone is read once when the class loads, so members
 * that use it do not pick up later changes to the device zone.
 */
package com.zalsatix.library.support.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class DatetimeUtils {

    private static final DateTimeZone LOCAL_DATE_TIME_ZONE = DateTimeZone.forTimeZone(TimeZone.getDefault());
    /**
     * Fixed zero offset, used wherever output must be in UTC.
     */
    private static final DateTimeZone UTC_DATE_TIME_ZONE = DateTimeZone.forOffsetHours(0);

    public static String getCurrentDatetime() {
        // ISO 8601 text of the current instant, carrying the UTC offset.
        return new DateTime(UTC_DATE_TIME_ZONE).toString();
    }

    public static String getCurrentDay() {
        long string = System.currentTimeMillis();
        DateTime dateTime = new DateTime(string);

        // Formats today's date in the default zone as a four-digit year, month and day separated
        // by dots.
        return dateTime.toString("yyyy.MM.dd");
    }

    public static int getCurrentDayOfYear() {
        DateTime dateTime = DateTime.now();
        DateTime.Property property = dateTime.dayOfYear();
        return property.get();
    }

    /**
     * Parses an ISO-style string and reformats it with fmt. If parsing or formatting throws, the
     * input is returned as is; null or empty input gives "".
     */
    public static String getDateTimeByFormat(String dateTimeStr, String fmt) {
        if (!TextUtils.isEmpty(dateTimeStr)) {
            try {
                DateTime dateTime = new DateTime(dateTimeStr);
                return dateTime.toString(fmt);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            return dateTimeStr;
        } else {
            return "";
        }
    }

    /**
     * Unlike getDateTimeByFormat, a parse failure here propagates as an exception; empty input
     * gives "".
     */
    public static String getDateTimeString(@NonNull String dateTimeStr, String fmt) {
        if (TextUtils.isEmpty(dateTimeStr)) {
            return "";
        } else {
            DateTime dateTime = new DateTime(dateTimeStr);
            dateTime.withZone(LOCAL_DATE_TIME_ZONE);

            return dateTime.toString(fmt);
        }
    }

    public static int getDayOfMonth() {
        return new DateTime().getDayOfMonth();
    }

    public static int getDayOfWeek() {
        return new DateTime().getDayOfWeek();
    }

    public static int getDayOfYear() {
        return new DateTime().getDayOfYear();
    }

    /**
     * Labels the absolute gap between createdAt and now, so future times are labelled the same way
     * as past ones. Under a minute gives "just now" (방금). A 90-minute gap fails the
     * under-60-minutes check and falls through to hours, giving "1시간 전". A gap of exactly one
     * whole day gives "yesterday" plus the creation time, and two or more days give the full date
     * and time. Null input, or any exception, yields "".
     */
    public static String getFeedDatetime(DateTime createdAt) {
        String result = "";
        if (createdAt != null) {
            try {
                DateTime now = new DateTime();
                Period period;
                if (now.isAfter(createdAt)) {
                    // PeriodType.dayTime has no year, month or week fields, so toStandardDays
                    // counts total days rather than a remainder.
                    period = new Period(createdAt, now, PeriodType.dayTime());
                } else {
                    period = new Period(now, createdAt, PeriodType.dayTime());
                }
                if (period.toStandardDays().getDays() == 0) {
                    if (period.toStandardSeconds().getSeconds() < 60) {
                        result = "방금";
                    } else if (period.toStandardMinutes().getMinutes() < 60) {
                        result = period.toStandardMinutes().getMinutes() + "분 전";
                    } else if (period.toStandardHours().getHours() < 24) {
                        result = period.toStandardHours().getHours() + "시간 전";
                    }
                } else if (period.toStandardDays().getDays() == 1) {
                    result = "어제 " + createdAt.toString("HH:mm");
                } else {
                    result = createdAt.toString("yyyy.MM.dd HH:mm");
                }
            } catch (Exception ignore) {

            }
        }

        return result;
    }

    /**
     * Same rules as getFeedDatetime, but it takes a string, puts no space before the Korean
     * suffixes, and lets parse errors propagate instead of returning "".
     */
    public static String getFeedTypeDatetime(String createdAt) {
        String result = "";
        if (!TextUtils.isEmpty(createdAt)) {
            DateTime now = new DateTime();
            DateTime createdDate = new DateTime(createdAt);

            Period period;
            if (now.isAfter(createdDate)) {
                period = new Period(createdDate, now, PeriodType.dayTime());
            } else {
                period = new Period(now, createdDate, PeriodType.dayTime());
            }
            if (period.toStandardDays().getDays() == 0) {
                if (period.toStandardSeconds().getSeconds() < 60) {
                    result = "방금";
                } else if (period.toStandardMinutes().getMinutes() < 60) {
                    result = period.toStandardMinutes().getMinutes() + "분전";
                } else if (period.toStandardHours().getHours() < 24) {
                    result = period.toStandardHours().getHours() + "시간전";
                }
            } else if (period.toStandardDays().getDays() == 1) {
                result = "어제 " + createdDate.toString("HH:mm");
            } else {
                result = createdDate.toString("yyyy.MM.dd HH:mm");
            }
        }
        return result;
    }

    public static int getHour() {
        return new DateTime().getHourOfDay();
    }

    public static String getISO8601TodayEnd() {
        // Fixes the time part at 23:59:59.999 on the current UTC date, marking the end of today in
        // UTC.
        return new DateTime(UTC_DATE_TIME_ZONE).toString("yyyy-MM-dd'T'23:59:59.999'Z");
    }

    /**
     * Epoch milliseconds for an ISO-style string; empty input gives 0 and a parse failure throws.
     * The millis value does not depend on the zone.
     */
    public static long getMillis(@NonNull String dateTimeString) {
        if (TextUtils.isEmpty(dateTimeString)) {
            return 0L;
        } else {
            DateTime dateTime = new DateTime(dateTimeString);
            dateTime.withZone(LOCAL_DATE_TIME_ZONE);
            return dateTime.getMillis();
        }
    }

    public static String getDateTimeString(int outputtype, @NonNull String dateTimeStr, String fmt) {
        if (TextUtils.isEmpty(dateTimeStr)) {
            return "";
        } else {
            DateTime dateTime = new DateTime(dateTimeStr);
            dateTime.withZone(LOCAL_DATE_TIME_ZONE);

            return dateTime.toString(fmt);
        }
    }
}
