/*
 * Reward kinds for joining and for recommendation, converted from integer codes by from.
 */
package com.zalsatix.aos.biz.entity.base;

/**
 * RewardType 2 (1:가입보상, 2:추천인보상)
 */
public enum RewardType2 {
    NONE        (0),
    JOIN        (1),
    RECOMMEND   (2);

    int rewardType;

    RewardType2(int rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * 1 gives JOIN and 2 gives RECOMMEND; any other code, including 0, gives NONE, so getValue
     * round-trips for codes 0 to 2.
     */
    public static RewardType2 from(int rewardType) {
        if(rewardType == 1) {
            return JOIN;
        } else if(rewardType == 2) {
            return RECOMMEND;
        } else {
            return NONE;
        }
    }

    public int getValue() {
        return rewardType;
    }
}
