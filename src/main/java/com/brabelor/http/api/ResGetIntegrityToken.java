/*
 * Gson target for a response holding a tokenPayloadExternal object with nested request, app and
 * device sections. Each getter goes from data into one section without null checks. A response
 * that lacks the payload or that section makes the getter throw NullPointerException.
 */
package com.brabelor.http.api;

import com.google.gson.annotations.SerializedName;

public class ResGetIntegrityToken {

    @SerializedName("tokenPayloadExternal")
    private TokenPayloadExternal data;

    private class TokenPayloadExternal {

        @SerializedName("requestDetails")
        private RequestDetails requestDetails;
        @SerializedName("appIntegrity")
        private AppIntegrity appIntegrity;
        @SerializedName("deviceIntegrity")
        private DeviceIntegrity deviceIntegrity;

        private class RequestDetails {
            @SerializedName("nonce")
            String nonce;
        }

        private class AppIntegrity {
            @SerializedName("appRecognitionVerdict")
            String appRecognitionVerdict;
        }

        private class DeviceIntegrity {
            /**
             * An array, because the device section can report several verdict labels at once.
             */
            @SerializedName("deviceRecognitionVerdict")
            String[] deviceRecognitionVerdict;
        }
    }

    /**
     * Returns null if the section is present but its verdict key is absent.
     */
    public String getAppIntegrityVerdict() {
        return data.appIntegrity.appRecognitionVerdict;
    }

    public String[] getDeviceIntegrity() {
        return data.deviceIntegrity.deviceRecognitionVerdict;
    }

    public String getNonce() {
        return data.requestDetails.nonce;
    }
}
