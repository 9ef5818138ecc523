// Stand-in for the Kakao SDK's KakaoSdkError (sign-in service): the base of its errors.
package com.kakao.sdk.common.model;

public abstract class KakaoSdkError extends RuntimeException {
    protected KakaoSdkError(String message) {
        super(message);
    }

    public boolean isInvalidTokenError() {
        return false;
    }
}
