/*
 * Reads and writes the user's fields straight through to the preferences it is given, with no
 * caching, so each getter shows the latest setter's value. An unset string reads as null and an
 * unset number as 0.
 */
package com.zenvitec.buzzscreen.sdk;

import android.content.SharedPreferences;

/** The user that BuzzScreen serves, kept in BuzzScreen's preferences. */
public class UserProfile {
    private final SharedPreferences prefs;

    UserProfile(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getUserId() { return prefs.getString("userId", null); }
    /**
     * Saving null removes the key, so getUserId returns null again.
     */
    public void setUserId(String userId) { prefs.edit().putString("userId", userId).apply(); }
    /** The device id that the content server gave at registration; 0 before it. */
    public long getUserDeviceId() { return prefs.getLong("userDeviceId", 0L); }
    public void setUserDeviceId(long id) { prefs.edit().putLong("userDeviceId", id).apply(); }
    /**
     * Returns 0 when no birth year has been set.
     */
    public int getBirthYear() { return prefs.getInt("birthYear", 0); }
    public void setBirthYear(int birthYear) { prefs.edit().putInt("birthYear", birthYear).apply(); }
    public String getGender() { return prefs.getString("gender", null); }
    public void setGender(String gender) { prefs.edit().putString("gender", gender).apply(); }
    public String getRegion() { return prefs.getString("region", null); }
    public void setRegion(String region) { prefs.edit().putString("region", region).apply(); }
}
