/*
 * Which branch runs depends on response.isSuccessful(): success keeps the body, failure keeps only
 * a message. A Throwable is recorded as code 500 with its message.
 */
package com.ralnezo.sdk.model;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

/**
 * Wraps a Retrofit response or a failure as status code, body and error message.
 * Produced by LiveDataCallAdapter.
 */
public class ApiResponse<T> {
    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            // If reading the error body throws IOException, message stays null and the status
            // message is used instead.
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
            // A blank body such as "  " also falls back to the HTTP status message.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public boolean isSuccessful() {
        // Only 2xx codes count as success, so a response built from a Throwable is never
        // successful.
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "ApiResponse(code=" + code + ", body=" + body + ", errorMessage=" + errorMessage + ")";
    }
}
