package kr.mibemex.offerwall_sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer: its result code, message and the fields of its JSON body. */
public class ApiResponse {
    public final String code;
    public final String msg;
    private final JSONObject body;

    ApiResponse(kr.mibemex.offerwall_sdk.e.ApiResponse response) {
        this.code = response.code;
        this.msg = response.msg;
        JSONObject json;
        try {
            json = new JSONObject(response.body);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        this.body = json;
    }

    /** A body field as text; null when the body has none. */
    public String field(String name) {
        return body.has(name) ? body.optString(name) : null;
    }
}
