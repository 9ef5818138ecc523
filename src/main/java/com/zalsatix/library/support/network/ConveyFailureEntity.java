/*
 * Carries a failed request's error code, diagnostic text, user-facing message and optional account
 * data taken from the server's error body. Convey fills it for transport errors, special status
 * codes and parsed error responses.
 */
package com.zalsatix.library.support.network;

import android.text.TextUtils;

public class ConveyFailureEntity {
    public boolean responseInspect;       // true 일 경우 먼저 처리해야함.
    public String  responseCode;          // error code 값 필수.
    public String  responseDescription;   // error code에 대한 설명.
    public String  responseDisplay;       // 사용자에게 Dialog 보이는 message
    public ResponseData responseData;

    public static class ResponseData {
        public boolean hasData;
        public String email;
        public boolean emailVerified;
        public String originProvider;
        public String providerUserID;
        public String userID;
        public String photo;

        /**
         * Joinable only when a data object was present and originProvider, providerUserID and
         * email are all non-empty; userID, photo and emailVerified are not checked.
         */
        public boolean isJoinable() {
            return hasData &&
                    !TextUtils.isEmpty(originProvider) &&
                    !TextUtils.isEmpty(providerUserID) &&
                    !TextUtils.isEmpty(email);
        }
    }

    public ConveyFailureEntity(boolean responseInspect, String responseCode, String responseDescription, String responseDisplay, ResponseData responseData) {
        this.responseInspect = responseInspect;
        this.responseCode = responseCode;
        this.responseDisplay = responseDisplay;
        this.responseDescription = responseDescription;
        this.responseData = responseData;
    }

    public ConveyFailureEntity(boolean responseInspect, String responseCode, String responseDescription, String responseDisplay) {
        this.responseInspect = responseInspect;
        this.responseCode = responseCode;
        this.responseDisplay = responseDisplay;
        this.responseDescription = responseDescription;
        // The four-argument form always supplies an empty ResponseData with hasData false, so
        // readers can call isJoinable without a null check, and it returns false.
        this.responseData = new ResponseData();
    }
}
