/*
 * Realm record of one news read: the news code, its category, the day it was read as a string, and
 * the user. No constructor is declared, so the fields start as null.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

public class NewsReadDataModel extends RealmObject {
    /**
     * 뉴스코드
     */
    public String newsID;
    /**
     * 뉴스분야
     */
    public String category;
    /**
     * 읽은 날자
     */
    public String readDay;
    /**
     * 사용자
     */
    public String userID;

    public String getCategory() {
        return category;
    }

    public String getNewsID() {
        return newsID;
    }

    public String getReadDay() {
        return readDay;
    }

    public String getUserID() {
        return userID;
    }

}
