// Stand-in for the Kakao SDK's ClientError (sign-in service): an error raised on the device, with its cause.
package com.kakao.sdk.common.model;

public class ClientError extends KakaoSdkError {
    private final ClientErrorCause reason;

    public ClientError(ClientErrorCause reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ClientErrorCause getReason() {
        return reason;
    }
}
