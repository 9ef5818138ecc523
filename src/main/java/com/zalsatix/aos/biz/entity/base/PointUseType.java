/*
 * A smaller set of point change kinds whose codes 0 to 2 match the first three PointHistoryType
 * codes.
 */
package com.zalsatix.aos.biz.entity.base;

/**
 *
 * 포인트 증감 타입
 *
 */
public enum PointUseType {
    NONE            (0),
    ACCUMULATE      (1),
    USE             (2);

    private final int value;

    PointUseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
