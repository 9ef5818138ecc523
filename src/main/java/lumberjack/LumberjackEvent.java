package lumberjack;

import org.json.JSONException;
import org.json.JSONObject;

/** A tracked event as it is queued for upload. */
public class LumberjackEvent {
    public final String type;
    public final String category;
    public final String name;
    public final JSONObject data;
    public final SessionInfo sessionInfo;

    public LumberjackEvent(String type, String category, String name, JSONObject data, SessionInfo sessionInfo) {
        this.type = type;
        this.category = category;
        this.name = name;
        this.data = data;
        this.sessionInfo = sessionInfo;
    }

    /** The event's upload form: its data with type, category, name and session id. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject(data.toString());
        json.put("type", type);
        json.put("category", category);
        json.put("name", name);
        json.put("session_id", sessionInfo.sessionId);
        return json;
    }
}
