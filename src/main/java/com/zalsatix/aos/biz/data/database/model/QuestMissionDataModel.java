/*
 * Stores one user's quest mission record in Realm, keyed by missionID, with a status code, a
 * confirmed flag and a creation timestamp.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class QuestMissionDataModel extends RealmObject {
    @PrimaryKey
    private String missionID;
    private String questID;
    /**
     * The status is a raw int, and this class defines no codes for it.
     */
    private int status;
    private String userID;
    private boolean isConfirmed;
    private String createDateTime;

    /**
     * The defaults are empty IDs, status 0 and not confirmed.
     */
    public QuestMissionDataModel() {
        this("", "", 0, "", false);
    }

    public QuestMissionDataModel(String missionID, String questID, int status, String userID, boolean isConfirmed) {
        this.missionID = missionID;
        this.questID = questID;
        this.status = status;
        this.userID = userID;
        this.isConfirmed = isConfirmed;
        // The current time is stamped here as Joda's ISO-8601 string, including through the
        // no-argument constructor. There is no setter, so only construction sets this field.
        createDateTime = new DateTime().toString();
    }

    public String getMissionID() {
        return missionID;
    }

    public void setMissionID(String missionID) {
        this.missionID = missionID;
    }

    public String getQuestID() {
        return questID;
    }

    public void setQuestID(String questID) {
        this.questID = questID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }
}
