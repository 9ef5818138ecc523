/*
 * Realm record for one ggul pot entry, made of a long ID and an int type. The factories make
 * entries of type 11 ("from time") or 12 ("from landing"). Each ID comes from the current clock
 * time in milliseconds.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class GGulPotDataModel extends RealmObject {

    private long ggulID;
    private int ggulType;

    public GGulPotDataModel() {

    }

    public long getGGulID() {
        return ggulID;
    }

    public int getGGulType() {
        return ggulType;
    }

    public GGulPotDataModel(long ggulID, int ggulType) {
        this.ggulID = ggulID;
        this.ggulType = ggulType;
    }

    /**
     * The ID is the clock time at construction, so two entries made in the same millisecond get
     * the same ID.
     */
    public GGulPotDataModel(int ggulType) {
        this.ggulID = System.currentTimeMillis();
        this.ggulType = ggulType;
    }

    public static GGulPotDataModel createGGulPotFromTime() {

        return new GGulPotDataModel(11);
    }

    public static GGulPotDataModel createGGulPotFromLanding() {

        return new GGulPotDataModel(12);
    }

    public static List<GGulPotDataModel> createGGulPotFromTime(int count) {

        // A count of zero or less returns null, not an empty list, so callers must check for null.
        if (count <= 0)
            return null;

        List<GGulPotDataModel> listPotList = new ArrayList(count);

        for (int i = 0; i < count; i++)
            listPotList.add(new GGulPotDataModel(System.currentTimeMillis() + i, 11));


        return listPotList;
    }


    public static List<GGulPotDataModel> createGGulPotFromLandings(int count) {

        // Same null result for a count of zero or less, and the same ID scheme as the time batch,
        // but with type 12.
        if (count <= 0)
            return null;

        List<GGulPotDataModel> listPotList = new ArrayList(count);

        for (int i = 0; i < count; i++)
            listPotList.add(new GGulPotDataModel(System.currentTimeMillis() + i, 12));


        return listPotList;
    }

}
