/*
 * Realm record for a game ggul pot entry, made of a long ID and an int type. The factories make
 * type 13 ("from play") entries whose IDs come from the clock in milliseconds. The batch factory
 * adds the loop index so that IDs in one batch differ.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class GameGGulPotDataModel extends RealmObject {

    private long gameGGulID;
    private int gameGGulType;

    public GameGGulPotDataModel() {

    }

    public long getGameGGulID() {
        return gameGGulID;
    }

    public int getGameGGulType() {
        return gameGGulType;
    }

    public GameGGulPotDataModel(long ggulID, int ggulType) {
        this.gameGGulID = ggulID;
        this.gameGGulType = ggulType;
    }

    public GameGGulPotDataModel(int ggulType) {
        this.gameGGulID = System.currentTimeMillis();
        this.gameGGulType = ggulType;
    }

    public static GameGGulPotDataModel createGameGGulPotFromPlay() {

        return new GameGGulPotDataModel(13);
    }

    public static List<GameGGulPotDataModel> createGameGGulPotFromPlays(int count) {

        // A count of zero or less returns null instead of an empty list.
        if (count <= 0)
            return null;

        List<GameGGulPotDataModel> listPotList = new ArrayList(count);

        for (int i = 0; i < count; i++)
            listPotList.add(new GameGGulPotDataModel(System.currentTimeMillis() + i, 13));


        return listPotList;
    }

}
