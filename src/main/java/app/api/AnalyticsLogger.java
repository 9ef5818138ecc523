package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

import java.util.Map;

/**
 * Sends screen views and actions to the server's statistics. Fire and forget: nothing waits for
 * the answer, and a failure is dropped. userId and params may be null.
 */
public abstract class AnalyticsLogger {

    public static void logEvent(String event, Map<String, ?> params) {
        logEvent(event, null, params);
    }

    public static void logEvent(String event, String userId, Map<String, ?> params) {
        send("/stat/event", event, userId, params);
    }

    /** An event that the server also counts on the user's own statistics. */
    public static void logUserEvent(String event, String userId, Map<String, ?> params) {
        send("/stat/user/event", event, userId, params);
    }

    private static void send(String path, String event, String userId, Map<String, ?> params) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, path, EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        convey.addBody("event", event);
        if (userId != null) convey.addBody("userID", userId);
        if (params != null) convey.addBody("params", new org.json.JSONObject(params));
        convey.requestCall(new ConveyResponse<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse responseEntity) {
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
            }
        });
    }
}
