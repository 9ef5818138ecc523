/*
 * Availability states whose string values equal their constant names.
 */
package com.zalsatix.aos.biz.entity.base;

import androidx.annotation.NonNull;

/**
 * 유효타입
 */
public enum ValidType {
    AVAILABLE       ("AVAILABLE"),      // 사용가능
    BLACK_LIST      ("BLACK_LIST"),
    UNAVAILABLE     ("UNAVAILABLE")     // 사용불가
    ;


    private String validType;
    ValidType(@NonNull String validType) {
        this.validType = validType;
    }

    /**
     * Matching ignores case, so "available" gives AVAILABLE; any string matching neither of the
     * first two names falls back to UNAVAILABLE.
     */
    public static ValidType from(@NonNull String validType) {
        if(validType.equalsIgnoreCase("AVAILABLE")) {
            return AVAILABLE;
        } else if(validType.equalsIgnoreCase("BLACK_LIST")) {
            return BLACK_LIST;
        } else {
            return UNAVAILABLE;
        }
    }

    public String getValue() {
        return validType;
    }
}
