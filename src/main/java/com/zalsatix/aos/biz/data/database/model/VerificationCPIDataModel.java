/*
 * Records one advertising offer as a Realm object keyed by advertiseID. It holds the offerwall,
 * space, type, reward, last action, landing URL, app package and an installed flag. Every field
 * has a plain getter and setter, and the class checks none of the values.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VerificationCPIDataModel extends RealmObject {
    /**
     * As the primary key, advertiseID lets Realm keep at most one record per ID.
     */
    @PrimaryKey
    private String advertiseID;
    private String offerwallID;
    /**
     * advertiseSpaceType, advertiseType and advertiseLastAction are raw int codes, and this class
     * defines no constants for them.
     */
    private int advertiseSpaceType;
    private String advertiseTitle;
    private int advertiseType;
    /**
     * The reward amount is an int with no range check, so negative values are stored as given.
     */
    private int advertiseReward;
    private int advertiseLastAction;
    private String advertiseLandingUrl;
    /**
     * The package name is kept next to the installed flag, and neither is checked against the
     * other.
     */
    private String advertisePackageName;
    private boolean advertisePackageInstalled;

    /**
     * The defaults are empty strings, zero ints and not installed.
     */
    public VerificationCPIDataModel() {
        this("", "", 0, "", 0, 0, 0, "", "", false);
    }

    /**
     * The arguments map one to one, in declaration order, onto the ten fields, with no validation
     * or null checks.
     */
    public VerificationCPIDataModel(String advertiseID, String offerwallID, int advertiseSpaceType, String advertiseTitle,
        int advertiseType, int advertiseReward, int advertiseLastAction, String advertiseLandingUrl,
        String advertisePackageName, boolean advertisePackageInstalled) {
        this.advertiseID = advertiseID;
        this.offerwallID = offerwallID;
        this.advertiseSpaceType = advertiseSpaceType;
        this.advertiseTitle = advertiseTitle;
        this.advertiseType = advertiseType;
        this.advertiseReward = advertiseReward;
        this.advertiseLastAction = advertiseLastAction;
        this.advertiseLandingUrl = advertiseLandingUrl;
        this.advertisePackageName = advertisePackageName;
        this.advertisePackageInstalled = advertisePackageInstalled;
    }

    public String getAdvertiseID() {
        return advertiseID;
    }

    public void setAdvertiseID(String advertiseID) {
        this.advertiseID = advertiseID;
    }

    public String getOfferwallID() {
        return offerwallID;
    }

    public void setOfferwallID(String offerwallID) {
        this.offerwallID = offerwallID;
    }

    public int getAdvertiseSpaceType() {
        return advertiseSpaceType;
    }

    public void setAdvertiseSpaceType(int advertiseSpaceType) {
        this.advertiseSpaceType = advertiseSpaceType;
    }

    public String getAdvertiseTitle() {
        return advertiseTitle;
    }

    public void setAdvertiseTitle(String advertiseTitle) {
        this.advertiseTitle = advertiseTitle;
    }

    public int getAdvertiseType() {
        return advertiseType;
    }

    public void setAdvertiseType(int advertiseType) {
        this.advertiseType = advertiseType;
    }

    public int getAdvertiseReward() {
        return advertiseReward;
    }

    public void setAdvertiseReward(int advertiseReward) {
        this.advertiseReward = advertiseReward;
    }

    public int getAdvertiseLastAction() {
        return advertiseLastAction;
    }

    public void setAdvertiseLastAction(int advertiseLastAction) {
        this.advertiseLastAction = advertiseLastAction;
    }

    public String getAdvertiseLandingUrl() {
        return advertiseLandingUrl;
    }

    public void setAdvertiseLandingUrl(String advertiseLandingUrl) {
        this.advertiseLandingUrl = advertiseLandingUrl;
    }

    public String getAdvertisePackageName() {
        return advertisePackageName;
    }

    public void setAdvertisePackageName(String advertisePackageName) {
        this.advertisePackageName = advertisePackageName;
    }

    /**
     * Reports only the stored flag, and this class does not query the device for the package.
     */
    public boolean isAdvertisePackageInstalled() {
        return advertisePackageInstalled;
    }

    /**
     * The flag changes only through this setter or the constructor.
     */
    public void setAdvertisePackageInstalled(boolean advertisePackageInstalled) {
        this.advertisePackageInstalled = advertisePackageInstalled;
    }
}
