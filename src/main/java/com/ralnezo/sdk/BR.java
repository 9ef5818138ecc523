package com.ralnezo.sdk;

/** The ids of the variables the SDK's bindings take (0: all of them). */
public class BR {
    public static final int _all = 0;
    public static final int advertisement = 1;
    public static final int callback = 2;
    public static final int listener = 3;
    public static final int reward = 4;
}
