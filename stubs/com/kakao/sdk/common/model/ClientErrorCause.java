// Stand-in for the Kakao SDK's ClientErrorCause (sign-in service): why a device-side call failed.
package com.kakao.sdk.common.model;

public enum ClientErrorCause {
    Cancelled,
    TokenNotFound
}
