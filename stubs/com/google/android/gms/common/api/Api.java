// Stand-in for Google Play services: an API a client is built with.
package com.google.android.gms.common.api;

public class Api<O> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
