/*
 * Value object for a calendar day, holding year, month, date and a day label that are compared
 * field by field.
 */
package com.zalsatix.aos.biz.entity.domain;

import java.util.Objects;

public class DateInfo {
    public int year;
    public int month;
    public int date;
    public String day;

    public DateInfo(int year, int month, int date, String day) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.day = day;
    }

    /**
     * When the other object's day contains the marker "오늘.", this object's day is compared with
     * that marker prepended, so a label "X" equals "오늘.X" when year, month and date also match;
     * otherwise all four fields must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateInfo dateInfo = (DateInfo) o;

        if(dateInfo.day.contains("오늘.")) {
            return year == dateInfo.year &&
                    month == dateInfo.month &&
                    date == dateInfo.date &&
                    Objects.equals("오늘." + day, dateInfo.day);
        } else {
            return year == dateInfo.year &&
                    month == dateInfo.month &&
                    date == dateInfo.date &&
                    Objects.equals(day, dateInfo.day);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, date, day);
    }
}
