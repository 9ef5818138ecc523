/*
 * Point change kinds with integer codes exposed by getValue; code 3 has no constant, and there is
 * no reverse lookup.
 */
package com.zalsatix.aos.biz.entity.base;

/**
 * Point 증감 타입
 */
public enum PointHistoryType {
    NONE        (0),
    ACCUMULATE  (1),
    USE         (2),
    CANCEL      (4),
    ROLLBACK    (5)
    ;

    private final int value;

    PointHistoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
