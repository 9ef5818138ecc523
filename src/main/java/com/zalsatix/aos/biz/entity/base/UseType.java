/*
 * Use kinds carrying integer codes returned by getValue, 0 for NONE and 61 for PRESENT; from falls
 * back to NONE for unmatched input.
 */
package com.zalsatix.aos.biz.entity.base;

public enum UseType {
    NONE            (0),
    PRESENT         (61),
    ;

    int useType;

    UseType(int useType) {
        this.useType = useType;
    }

    public static UseType from(int useType) {
        if(useType == 1) {
            return PRESENT;
        } else {
            return NONE;
        }
    }

    public int getValue() {
        return useType;
    }

}
