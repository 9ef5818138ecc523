// Stand-in for the Naver login SDK's NidOAuthErrorCode (sign-in service): the last error's code.
package com.navercorp.nid.oauth;

public enum NidOAuthErrorCode {
    NONE("none"),
    CLIENT_USER_CANCEL("user_cancel"),
    NOT_INITIALIZED("not_initialized");

    private final String code;

    NidOAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
