/*
 * Builds a campaign from the server's JSON object in one pass. Scalar fields are read with
 * org.json's opt getters, so a missing key gives 0, false or an empty string rather than an
 * exception. The extra object becomes a map of strings, and Gson binds each entry of events to an
 * Event. The getters expose these values, some summed or turned to text, and getEvent finds an
 * event by its type.
 */
package com.zenvitec.buzzscreen.sdk;

import com.google.gson.Gson;
import com.zenvitec.buzzscreen.sdk.data.model.Event;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A lock-screen campaign (an ad or a content card) as the allocation server sends it. */
public class Campaign {
    private final long id;
    private final String name;
    private final String type;
    private final String ownerId;
    private final boolean isMedia;
    private final String imageUrl;
    private final String landingUrl;
    private final int landingPoints;
    private final int actionPoints;
    private final int unlockPoints;
    private final double baseReward;
    private final String adReportData;
    private final Map<String, String> extra = new HashMap<>();
    private final List<Event> events = new ArrayList<>();

    public Campaign(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        type = json.optString("type");
        // isNull is true for a missing key as well as for a JSON null, so ownerId is null in both
        // cases rather than the empty string that optString would give.
        ownerId = json.isNull("owner_id") ? null : json.optString("owner_id");
        isMedia = json.optBoolean("is_media");
        imageUrl = json.optString("image_url");
        landingUrl = json.optString("landing_url");
        landingPoints = json.optInt("landing_points");
        actionPoints = json.optInt("action_points");
        unlockPoints = json.optInt("unlock_points");
        // A missing or non-numeric base_reward gives 0, which getCalculatedBaseReward shows as
        // "0.0".
        baseReward = json.optDouble("base_reward", 0);
        adReportData = json.optString("ad_report_data");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            for (Iterator<String> keys = extraJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value is stored as text: a number 3 becomes "3", and a nested object or
                // array becomes its JSON text.
                extra.put(key, extraJson.optString(key));
            }
        }
        JSONArray eventArray = json.optJSONArray("events");
        if (eventArray != null) {
            Gson gson = new Gson();
            for (int i = 0; i < eventArray.length(); i++) {
                // Each entry is turned back into a JSON string so that Gson can bind it to Event,
                // and the list keeps the server's order.
                events.add(gson.fromJson(eventArray.optJSONObject(i).toString(), Event.class));
            }
        }
    }

    public long getId() { return id; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getImageUrl() { return imageUrl; }
    public String getLandingUrl() { return landingUrl; }
    public boolean isAd() { return isMedia; }
    public String getOwnerIdByString() { return ownerId; }
    public String getIsMediaByString() { return String.valueOf(isMedia); }
    /** The points for opening the campaign, with the points of its action event. */
    public int getLandingPoints() { return landingPoints + actionPoints; }
    /**
     * Only landing_points: with landing 10 and action 5 this gives 10, while getLandingPoints
     * gives 15.
     */
    public int getLandingPointsWithoutActionPoints() { return landingPoints; }
    public int getUnlockPoints() { return unlockPoints; }
    public String getAdReportData() { return adReportData; }
    public Map<String, String> getExtra() { return extra; }
    public String getCalculatedBaseReward() { return String.valueOf(baseReward); }

    /**
     * Returns the first event of that type in the server's order, or null when none matches or the
     * JSON had no events array.
     */
    public Event getEvent(Event.Type type) {
        for (Event event : events) {
            if (event.getEventType() == type) return event;
        }
        return null;
    }

    public boolean isEventTypeParticipated() {
        return getEvent(Event.Type.PARTICIPATED) != null;
    }
}
