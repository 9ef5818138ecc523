/*
 * Realm record for a news ggul pot entry, made of a long ID and an int type. The factories make
 * type 13 ("from read") entries whose IDs come from the clock in milliseconds. The batch factory
 * adds the loop index so that IDs in one batch differ.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class NewsGGulPotDataModel extends RealmObject {

    private long newsGGulID;
    private int newsGGulType;

    public NewsGGulPotDataModel() {

    }

    public long getNewsGGulID() {
        return newsGGulID;
    }

    public int getNewsGGulType() {
        return newsGGulType;
    }

    public NewsGGulPotDataModel(long ggulID, int ggulType) {
        this.newsGGulID = ggulID;
        this.newsGGulType = ggulType;
    }

    public NewsGGulPotDataModel(int ggulType) {
        this.newsGGulID = System.currentTimeMillis();
        this.newsGGulType = ggulType;
    }

    public static NewsGGulPotDataModel createNewsGGulPotFromRead() {

        return new NewsGGulPotDataModel(13);
    }

    public static List<NewsGGulPotDataModel> createNewsGGulPotFromRead(int count) {

        // A count of zero or less returns null instead of an empty list.
        if (count <= 0)
            return null;

        List<NewsGGulPotDataModel> listPotList = new ArrayList(count);

        for (int i = 0; i < count; i++)
            listPotList.add(new NewsGGulPotDataModel(System.currentTimeMillis() + i, 13));


        return listPotList;
    }

}
