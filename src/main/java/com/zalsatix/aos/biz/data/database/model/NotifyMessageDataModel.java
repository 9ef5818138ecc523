/*
 * Realm record of a notification message for a user. It holds ID, title, type and subtype, body,
 * display flag, date-time string, content ID, landing type and value, and a confirmed flag.
 * Objects are built with the full constructor, the defaulting no-argument constructor or the copy
 * constructor, and fields are then changed through setters. isSection is held only in memory and
 * is never stored.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class NotifyMessageDataModel extends RealmObject {

    /**
     * Has no setter; only the constructors assign it.
     */
    private long notifyMessageID;
    private String userID;
    private String title;
    private int type;
    private int subType;
    private String body;
    private boolean display;
    private String dateTime;
    private String contentID;
    private String landingType;
    private String landingValue;
    private boolean isConfirmed;

    /**
     * Realm's required no-argument constructor. It sets ID 0, type and subtype 0, both flags false
     * and every string empty, so no string field starts out null.
     */
    public NotifyMessageDataModel() {
        this(0, "", "", 0, 0, "", false, "", "", "", "", false);
    }


    @Ignore
    public boolean isSection = false;

    public long getNotifyMessageID() {
        return notifyMessageID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean getDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getLandingType() {
        return landingType;
    }

    public void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public String getLandingValue() {
        return landingValue;
    }

    public void setLandingValue(String landingValue) {
        this.landingValue = landingValue;
    }

    /**
     * The getter is named isConfirmed after the field, unlike getDisplay, which uses the get
     * prefix for the other boolean.
     */
    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.isConfirmed = confirmed;
    }

    /**
     * Stores all twelve persisted fields as they are given; nothing is checked or defaulted here.
     */
    public NotifyMessageDataModel(long notifyMessageID, String userID, String title, int type, int subType, String body, boolean display, String dateTime, String contentID, String landingType, String landingValue, boolean isConfirmed) {

        this.notifyMessageID = notifyMessageID;
        this.userID = userID;
        this.title = title;
        this.type = type;
        this.subType = subType;
        this.body = body;
        this.display = display;
        this.dateTime = dateTime;
        this.contentID = contentID;
        this.landingType = landingType;
        this.landingValue = landingValue;
        this.isConfirmed = isConfirmed;
    }

    /**
     * Reads each persisted field from source through its getter. Because the new object is made
     * with new, it is not linked to any Realm until it is stored. isSection is not copied and
     * stays false. A null source throws NullPointerException at the first getter call.
     */
    public NotifyMessageDataModel(NotifyMessageDataModel source) {

        this.notifyMessageID = source.getNotifyMessageID();
        this.userID = source.getUserID();
        this.type = source.getType();
        this.subType = source.getSubType();
        this.title = source.getTitle();
        this.body = source.getBody();
        this.display = source.getDisplay();
        this.dateTime = source.getDateTime();
        this.contentID = source.getContentID();
        this.landingType = source.getLandingType();
        this.landingValue = source.getLandingValue();
        this.isConfirmed = source.isConfirmed();
    }

    @Override
    public String toString() {
        // Prints every stored field plus the in-memory isSection flag, with string values in
        // single quotes.
        return "NotifyMessageDataModel{" +
                "notifyMessageID=" + notifyMessageID +
                ", userID='" + userID + '\'' +
                ", type=" + type +
                ", subType=" + subType +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", display=" + display +
                ", dateTime='" + dateTime + '\'' +
                ", contentID='" + contentID + '\'' +
                ", landingType='" + landingType + '\'' +
                ", landingValue='" + landingValue + '\'' +
                ", isConfirmed=" + isConfirmed +
                ", isSection=" + isSection +
                '}';
    }

}
