// Stand-in for Google Play services' API client: it connects at once, to services that have no signed-in user.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class GoogleApiClient {
    private boolean connected;
    private ConnectionCallbacks callbacks;

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects and calls back at once, unlike Play services, which connects asynchronously.
     */
    public void connect() {
        connected = true;
        if (callbacks != null) callbacks.onConnected(null);
    }

    public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
        if (connected) callbacks.onConnected(null);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
