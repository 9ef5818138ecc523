/*
 * Converts stored gender integers to constants and back through from and getValue.
 */
package com.zalsatix.aos.biz.entity.base;

/**
 * 성별 정의 (0:미입력, 1: 남자, 2:여자)
 */
public enum  GenderType {

    NONE    (0),
    MALE    (1),
    FEMALE  (2),;

    int genderType;

    GenderType(int genderType) {
        this.genderType = genderType;
    }

    /**
     * Values other than 1 or 2, such as 0 or negatives, resolve to NONE, whose code is 0.
     */
    public static GenderType from(int gender) {

        if(gender == 1) {
            return MALE;
        } else if(gender == 2) {
            return FEMALE;
        } else {
            return NONE;
        }
    }

    public int getValue() {
        return genderType;
    }
}
