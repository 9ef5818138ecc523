/*
 * Wraps the sponsor endpoints as static calls. They look up the current sponsoring, a user's
 * sponsor list, sponsorship info and official accounts, and they post a zzal gift or a sponsor
 * registration. Each method builds one Convey request with header version 0.1.0 and bearer auth,
 * adds its body fields, and passes the listener to requestCall. Nothing is kept between calls, so
 * paging depends entirely on the values callers pass in.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorListEntity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorOfficialDetailEntity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorOfficialListEntity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorSummaryEntity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsoredStatsEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

public abstract class SponsorApi {

    public static void getCurrentSponsoring(String userId, final ConveyResponse listener) {
        Convey<SponsorSummaryEntity> convey = new Convey<>(ConveyMethod.GET, "/sponsor/getCurrentSponsoring", SponsorSummaryEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.requestCall(listener);
    }

    /**
     * Both paging values come from the caller and are sent without bounds checks, unlike
     * getOfficialList, which fixes its limit.
     */
    public static void getSponsorList(String userId, int more, int index, final ConveyResponse listener) {
        Convey<SponsorListEntity> convey = new Convey<>(ConveyMethod.GET, "/sponsor/getMySponsorList", SponsorListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("offset", more);
        convey.addBody("limit", index);
        convey.requestCall(listener);
    }

    /**
     * Sends its single argument as officialID and declares SponsorOfficialDetailEntity as the
     * response type.
     */
    public static void getOfficial(String userId, final ConveyResponse listener) {
        Convey<SponsorOfficialDetailEntity> convey = new Convey<>(ConveyMethod.GET, "/sponsor/official", SponsorOfficialDetailEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("officialID", userId);
        convey.requestCall(listener);
    }

    public static void getOfficialList(int more, int index, final ConveyResponse listener) {
        Convey<SponsorOfficialListEntity> convey = new Convey<>(ConveyMethod.GET, "/sponsor/official/list", SponsorOfficialListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("officialType", more);
        convey.addBody("offset", index);
        // limit is fixed at 20, so callers choose only the type and the offset of each page.
        // Moving to the next page means raising the offset by 20, for example from 0 to 20.
        convey.addBody("limit", 20);
        convey.requestCall(listener);
    }

    public static void getSponsorshipInfo(String userId, final ConveyResponse listener) {
        Convey<SponsoredStatsEntity> convey = new Convey<>(ConveyMethod.GET, "/sponsor/getMySponsorshipInfo", SponsoredStatsEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.requestCall(listener);
    }

    /**
     * zzal is forwarded as an int exactly as given, and the recipient is identified by the userID
     * field.
     */
    public static void giftZzal(String userId, int zzal, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/sponsor/gift", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("zzal", zzal);
        convey.requestCall(listener);
    }

    /**
     * The nickname argument is sent under the field name targetNickname, alongside the caller's
     * userID.
     */
    public static void registerSponsor(String userId, String nickname, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/sponsor/register", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("targetNickname", nickname);
        convey.requestCall(listener);
    }
}
