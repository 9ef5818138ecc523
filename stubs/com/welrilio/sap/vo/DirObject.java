// Stand-in for the notification-bar SDK's folder entry (outside SDK): a folder that its download settings list, by name.
package com.welrilio.sap.vo;

public class DirObject {
    private final String dirName;

    public DirObject(String dirName) {
        this.dirName = dirName;
    }

    public String getDirName() {
        return dirName;
    }
}
