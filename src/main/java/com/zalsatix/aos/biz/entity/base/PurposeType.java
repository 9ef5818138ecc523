/*
 * Reason codes for sending a verification message, converted between integers and constants by
 * from and getValue.
 */
package com.zalsatix.aos.biz.entity.base;

/**
 * 인증메시지 발송 사유코드 (0:없음, 1:가입, 2:기기변경, 3:휴면해제, 4:전화번호변경, 5:본인인증)
 */
public enum PurposeType {
    NONE            (0),
    SIGN_UP         (1),
    CHANGE_DEVICE   (2),
    DORMANT_LIFT    (3),
    PHONE_VERIFY    (4),
    ONLY_VERIFY     (5),;

    int purposeType;
    PurposeType(int purposeType) {
        this.purposeType = purposeType;
    }


    /**
     * Each code from 1 to 5 maps to the constant holding that same code, so from(x).getValue()
     * returns x for those codes; any other value, such as 9, gives NONE.
     */
    public static PurposeType from(int purposeType) {
        if(purposeType == 1) {
            return SIGN_UP;
        } else if(purposeType == 2) {
            return CHANGE_DEVICE;
        } else if(purposeType == 3) {
            return DORMANT_LIFT;
        } else if(purposeType == 4) {
            return PHONE_VERIFY;
        } else if(purposeType == 5) {
            return ONLY_VERIFY;
        } else {
            return NONE;
        }
    }

    public int getValue() {
        return purposeType;
    }
}
