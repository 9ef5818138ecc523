/*
 * Each call builds one Convey request and passes the caller's listener straight to requestCall, so
 * the result and any failure go only to the caller. The contact form is sent with bearer-auth
 * client headers. The notice list and single-notice reads use basic auth. No state is kept between
 * calls.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.support.NoticeDetailEntity;
import com.zalsatix.aos.biz.entity.network.response.support.NoticeListEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * The contact-reward offerwall form and the notices.
 */
public abstract class ContactRewardApi {

    /**
     * Sends the name, phone and request that the user left for an advertiser's contact reward.
     */
    public static void submitContactReward(String advertiseId, String userId, String googleAdid, String name, String phone,
                                           String userKey, String contents, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/advertising/offerwall/contact", EmptyResponse.class);
        // Bearer auth here, unlike the notice reads below. Every argument is put into the body
        // under its server key as given, without any check.
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("advertiseID", advertiseId);
        convey.addBody("userID", userId);
        convey.addBody("deviceGoogleAdid", googleAdid);
        convey.addBody("name", name);
        convey.addBody("phone", phone);
        convey.addBody("userKey", userKey);
        convey.addBody("contents", contents);
        convey.requestCall(listener);
    }

    /**
     * Pages of 30 notices; offset is the number of notices already shown.
     */
    public static void getNoticeList(long offset, final ConveyResponse listener) {
        Convey<NoticeListEntity> convey = new Convey<>(ConveyMethod.GET, "/support/notices", NoticeListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        // With the fixed limit of 30, an offset of 60 asks for the third page, notices 61 to 90.
        convey.addBody("offset", offset);
        convey.addBody("limit", 30);
        convey.requestCall(listener);
    }

    public static void getNotice(String noticeId, final ConveyResponse listener) {
        // One notice, looked up by its id, is parsed into NoticeDetailEntity for the listener.
        Convey<NoticeDetailEntity> convey = new Convey<>(ConveyMethod.GET, "/support/notice", NoticeDetailEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        convey.addBody("noticeID", noticeId);
        convey.requestCall(listener);
    }
}
