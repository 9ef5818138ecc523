/*
 * Tells whether a recommender is identified by nickname or by user ID.
 */
package com.zalsatix.aos.biz.entity.base;

import androidx.annotation.NonNull;

public enum RecommendType {
    NICKNAME(1),
    USERID(2),
    ;

    private int recommendType;
    RecommendType(@NonNull int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Only 1 gives NICKNAME; every other value, including 0, falls back to USERID because there is
     * no neutral constant.
     */
    public static RecommendType from(@NonNull int recommendType) {
        if(recommendType == 1) {
            return NICKNAME;
        } else {
            return USERID;
        }
    }

    public int getValue() {
        return recommendType;
    }

}
