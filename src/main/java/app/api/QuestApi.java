/*
 * Sends a single attendance claim. Unlike the other API classes in this package, it builds headers
 * with RequestHeaders.buildFallbackHeaders and flags the request with setPointHomeServer(true).
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

public abstract class QuestApi {

    public static void claimAttendance(String playedId, String userId, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/quest/attendance/zzal", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildFallbackHeaders("1.0.0", AuthType.BASIC));
        // playedId is sent as appID and userId as zzalUserID.
        convey.addBody("appID", playedId);
        convey.addBody("zzalUserID", userId);
        convey.setPointHomeServer(true);
        convey.requestCall(listener);
    }
}
