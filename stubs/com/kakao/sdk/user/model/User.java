// Stand-in for the Kakao SDK's User (sign-in service): the signed-in user and their account.
package com.kakao.sdk.user.model;

public class User {
    private final Account kakaoAccount = new Account();

    public Account getKakaoAccount() {
        return kakaoAccount;
    }
}
