/*
 * Realm record of one package event: the package name, an event type string, the time as a string,
 * and an advertising ID. The class also holds two constants, INSTALL and UNINSTALL. All four
 * fields have plain getters and setters, and the no-argument constructor fills them with empty
 * strings.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class PackageReceiveDataModel extends RealmObject {

    /**
     * 설치 : install
     */
    @Ignore
    public final static String INSTALL = "install";
    /**
     * 삭제 : uninstall
     */
    @Ignore
    public final static String UNINSTALL = "uninstall";
    private String receivePackageName;
    private String receivePackageType;
    private String receiveDatetime;
    private String advertiseID;      // 광고 ID

    /**
     * Realm's required no-argument constructor; it chains to the four-argument one so that no
     * field starts out null.
     */
    public PackageReceiveDataModel() {
        this("", "", "", "");
    }


    public String getReceivePackageName() {
        return receivePackageName;
    }

    public void setReceivePackageName(String receivePackageName) {
        this.receivePackageName = receivePackageName;
    }

    public String getReceivePackageType() {
        return receivePackageType;
    }

    public void setReceivePackageType(String receivePackageType) {
        this.receivePackageType = receivePackageType;
    }

    public String getReceiveDatetime() {
        return receiveDatetime;
    }

    public void setReceiveDatetime(String receiveDatetime) {
        this.receiveDatetime = receiveDatetime;
    }

    public String getAdvertiseID() {
        return advertiseID;
    }

    public void setAdvertiseID(String advertiseID) {
        this.advertiseID = advertiseID;
    }

    /**
     * Stores the four values as they are given. The type and the time are plain strings, so their
     * format is not checked here.
     */
    public PackageReceiveDataModel(String receivePackageName, String receivePackageType, String receiveDatetime, String advertiseID) {

        this.receivePackageName = receivePackageName;
        this.receivePackageType = receivePackageType;
        this.receiveDatetime = receiveDatetime;
        this.advertiseID = advertiseID;
    }

}
