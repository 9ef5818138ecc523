/*
 * Two fee kinds, each carrying an integer code returned by getValue.
 */
package com.zalsatix.aos.biz.entity.base;

public enum FeeType {
    FREE        (1),
    DISCOUNT    (2);

    int typeValue;

    FeeType(int val) {
        this.typeValue = val;
    }

    /**
     * Only 1 maps to FREE; every other value, including 0 or unknown codes, maps to DISCOUNT.
     */
    public static FeeType from(int type) {
        if(type == 1) {
            return FREE;
        } else{
            return DISCOUNT;
        }
    }

    public int getValue() {
        return typeValue;
    }
}
