/*
 * Base for typed success results: Convey instantiates a subclass by its no-argument constructor,
 * calls initResponse with status, URL and tag, then calls parseResponse with the raw body.
 */
package com.zalsatix.library.support.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConveyResponseEntity {
    protected       int    mResponseCode;
    protected       String mRequestUrl = "";
    protected       String mRequestTag = "";

    protected abstract void parseResponse(String bodyStr) throws Exception;

    protected void initResponse(int responseCode, @NonNull String requestUrl, @Nullable String requestTag) {
        mRequestUrl = requestUrl;
        mRequestTag = requestTag;
        mResponseCode = responseCode;
    }
}
