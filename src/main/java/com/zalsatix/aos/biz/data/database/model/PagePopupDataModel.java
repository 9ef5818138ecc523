/*
 * Holds one popup's display settings for a page as a Realm-persisted object, with int codes for
 * page state and popup state. The constructors fill in defaults or copy another instance field by
 * field. Two boolean checks read pageStatus, popupType and popupStatus to decide whether a popup
 * should show.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

public class PagePopupDataModel extends RealmObject {
    /**
     * These status codes are shared by pageStatus and popupStatus. STATUS_DO_OPEN is 0, so an int
     * field that was never set reads as open.
     */
    final public static int STATUS_DO_OPEN = 0;
    final public static int STATUS_CLOSE_DONT_OPEN = 1;
    final public static int STATUS_CLOSE_DONT_OPEN2 = 2;
    final public static int STATUS_CLOSE_TODAY = 3;
    final public static int STATUS_ALLWAYS_OPEN_RETURN_CLOSE = 4;
    final public static int STATUS_CLOSED = 9;
    final public static int STATUS_ERROR = 99;

    final public static String PAGE_DATA = "PAGE_DATA";

    private String pageCode;
    private int pageStatus;
    private String imgUrl;
    private String popupID;
    private String linkType;
    private String popupType;
    private String landingUrl;
    /**
     * The String constructor does not assign this field, so it stays 0, which equals
     * STATUS_DO_OPEN.
     */
    private int popupStatus;
    private int priority;
    /**
     * closeTime is kept as a String, and this class never parses it.
     */
    private String closeTime;

    public PagePopupDataModel() {
        this("");
    }

    public PagePopupDataModel(String pageCode) {
        this.pageCode = pageCode;
        this.pageStatus = STATUS_DO_OPEN;
        this.imgUrl = "";
        this.popupID = "";
        this.linkType = "";
        this.popupType = "";
        this.closeTime = "";
        // Priority starts at STATUS_ERROR (99), which reuses a status code as the default.
        // landingUrl is not set here and stays null.
        this.priority = STATUS_ERROR;
    }

    /**
     * Copies all ten fields through the source's getters. A null model throws
     * NullPointerException.
     */
    public PagePopupDataModel(PagePopupDataModel model) {
        this.pageCode = model.getPageCode();
        this.pageStatus = model.getPageStatus();
        this.imgUrl = model.getImgUrl();
        this.popupID = model.getPopupID();
        this.linkType = model.getLinkType();
        this.popupType = model.getPopupType();
        this.landingUrl = model.getLandingUrl();
        this.popupStatus = model.getPopupStatus();
        this.priority = model.getPriority();
        this.closeTime = model.getCloseTime();
    }

    public String getPageCode() {
        return pageCode;
    }

    public int getPageStatus() { return pageStatus; }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPopupID() {
        return popupID;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getPopupStatus() {
        return popupStatus;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * True only when pageStatus is 0, which is where new instances start.
     */
    public boolean isPageStatusOpen() {
        return pageStatus == STATUS_DO_OPEN;
    }

    /**
     * popupType must hold a decimal integer, because the default empty string makes parseInt throw
     * NumberFormatException. Type 4 always gives false, whatever popupStatus is. Any other type
     * follows popupStatus: for example, type "1" with popupStatus 0 gives true, and with
     * popupStatus 3 gives false.
     */
    public boolean isDoOpen() {
        int popupTypeNum = Integer.parseInt(popupType);
        if (popupTypeNum == STATUS_ALLWAYS_OPEN_RETURN_CLOSE) {
            return false;
        }

        return popupStatus == STATUS_DO_OPEN;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageStatus(int pageStatus) { this.pageStatus = pageStatus; }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPopupID(String popupID) {
        this.popupID = popupID;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setPopupStatus(int popupStatus) {
        this.popupStatus = popupStatus;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * Prints all ten fields, and a null landingUrl appears as null.
     */
    public String toString() {
        return "PagePopupDataModel{" +
                "pageCode='" + pageCode + '\'' +
                ", pageStatus=" + pageStatus +
                ", imgUrl='" + imgUrl + '\'' +
                ", popupID='" + popupID + '\'' +
                ", linkType='" + linkType + '\'' +
                ", popupType='" + popupType + '\'' +
                ", landingUrl='" + landingUrl + '\'' +
                ", popupStatus=" + popupStatus +
                ", priority=" + priority +
                ", closeTime='" + closeTime + '\'' +
                '}';
    }
}
