// Stand-in for the Naver login SDK's OAuthLoginCallback (sign-in service): the result of an authentication.
package com.navercorp.nid.oauth;

public interface OAuthLoginCallback {
    void onSuccess();

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}
