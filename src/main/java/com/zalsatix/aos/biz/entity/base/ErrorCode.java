/*
 * Maps server error code strings to constants so callers can branch on known failure states, with
 * unrecognised codes falling back to NONE.
 */
package com.zalsatix.aos.biz.entity.base;

import androidx.annotation.NonNull;

/**
 * Error Code
 */
public enum ErrorCode {
    NONE                    (""),
    INVALID_PARAMETER       ("ZA0001"),     //잘못된 파라메터 전송
    JOIN                    ("ZA1003"),     //가입상태 아님
    DORMANT                 ("ZA1004"),     //휴면회원 상태
    SUGGEST                 ("ZA1079"),     //본인인증 완료 후 추천인등록 팝업을 띄워주세요.
    PHONE_VERIFICATION      ("ZA1049")      //본인인증 해주세요.

    ;


    private String errorCode;
    ErrorCode(@NonNull String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Compares case-insensitively against each known code in turn, so "za1003" still yields JOIN,
     * while any unmatched string, such as "ZA9999", yields NONE.
     */
    public static ErrorCode from(@NonNull String errorCode) {

        if(errorCode.equalsIgnoreCase("ZA1003")) {
            return JOIN;
        } else if(errorCode.equalsIgnoreCase("ZA0001")) {
            return INVALID_PARAMETER;
        } else if(errorCode.equalsIgnoreCase("ZA1004")) {
            return DORMANT;
        } else if(errorCode.equalsIgnoreCase("ZA1079")) {
            return SUGGEST;
        } else if(errorCode.equalsIgnoreCase("ZA1049")) {
            return PHONE_VERIFICATION;
        } else {
            return NONE;
        }
    }

    public String getValue() {
        return errorCode;
    }


    /**
     * Unlike from, this match is case-sensitive: JOIN.isValid("ZA1003") is true but
     * JOIN.isValid("za1003") is false.
     */
    public boolean isValid(@NonNull String errorCode) {
        return this.errorCode.equals(errorCode);
    }
}
