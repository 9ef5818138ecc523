/*
 * Realm record that stores one device package name. The name is set only by the constructor,
 * because no setter exists.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

public class DevicePackageDataModel extends RealmObject {

    String devicePackageName;

    public DevicePackageDataModel() {

    }

    public DevicePackageDataModel(String devicePackageName) {
        this.devicePackageName = devicePackageName;
    }

    public String getDevicePackageName() {
        return devicePackageName;
    }

}
