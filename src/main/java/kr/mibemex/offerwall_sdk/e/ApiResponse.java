package kr.mibemex.offerwall_sdk.e;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer: its result code ("S" on success), message and body. */
public class ApiResponse {
    public final String code;
    public final String msg;
    public final String body;

    public ApiResponse(String code, String msg, String body) {
        this.code = code;
        this.msg = msg;
        this.body = body;
    }

    /** Reads {"code": ..., "msg": ...}; a body that is no such object gives code "E". */
    public static ApiResponse parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            return new ApiResponse(json.optString("code", "E"), json.optString("msg", ""), body);
        } catch (JSONException e) {
            return new ApiResponse("E", e.getMessage(), body);
        }
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg=" + msg + ", body=" + body + "}";
    }
}
