/*
 * Zzim categories for stores, products and places, converted between integer codes and constants.
 */
package com.zalsatix.aos.biz.entity.base;

public enum ZzimType {

    NONE                    (0),
    STORE_ZZIM              (1),
    STORE_SUBSCRIBE         (2),
    STORE_ZZIM_N_SUBSCRIBE  (3),
    PRODUCT_ZZIM            (4),
    MY_PLACE                (7),;

    int zzimType;

    ZzimType(int zzimType) {
        this.zzimType = zzimType;
    }

    /**
     * Codes 0 to 4 and 7 each return the constant with that code; 5, 6 and any other value fall
     * back to NONE, so from(getValue()) returns the same constant for every member.
     */
    public static ZzimType from(int zzimType) {
        if(zzimType == 0) {
            return NONE;
        } else if(zzimType == 1) {
            return STORE_ZZIM;
        } else if(zzimType == 2) {
            return STORE_SUBSCRIBE;
        } else if(zzimType == 3) {
            return STORE_ZZIM_N_SUBSCRIBE;
        } else if(zzimType == 4) {
            return PRODUCT_ZZIM;
        } else if(zzimType == 7) {
            return MY_PLACE;
        } else {
            return NONE;
        }
    }

    public int getValue() {
        return zzimType;
    }

}
