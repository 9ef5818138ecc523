package com.ralnezo.sdk.filter;

/** Whom the ads are for: the user's gender and age, as the app set them. */
public final class Target {
    public final String gender;
    public final int age;

    public Target(String gender, int age) {
        this.gender = gender;
        this.age = age;
    }
}
