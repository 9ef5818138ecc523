/*
 * Static wrappers for the account endpoints. Each method builds one Convey request typed to its
 * response class and attaches headers from RequestHeaders.buildClientHeaders, using a per-endpoint
 * version string and BASIC or BEARER auth. It then adds named body fields and passes the request
 * to requestCall with the caller's ConveyResponse. No state is kept between calls, so the methods
 * can be called in any order, and results or failures come back only through the callback. Reads
 * use GET, creation and actions use POST, and updates use PUT.
 */
package app.api;

import android.text.TextUtils;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.base.PurposeType;
import com.zalsatix.aos.biz.entity.base.RecommendType;
import com.zalsatix.aos.biz.entity.base.RewardType2;
import com.zalsatix.aos.biz.entity.network.request.account.SignUpWithProviderRequest;
import com.zalsatix.aos.biz.entity.network.response.account.LoginResponse;
import com.zalsatix.aos.biz.entity.network.response.account.NicknameValidResponse;
import com.zalsatix.aos.biz.entity.network.response.account.PhoneInUseResponse;
import com.zalsatix.aos.biz.entity.network.response.account.ProviderAccountResponse;
import com.zalsatix.aos.biz.entity.network.response.account.RewardNeededResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SuccessResponse;
import com.zalsatix.aos.biz.entity.network.response.account.TermsListResponse;
import com.zalsatix.aos.biz.entity.network.response.account.UserInfoResponse;
import com.zalsatix.aos.biz.entity.network.response.account.ZzalIdResponse;
import com.zalsatix.aos.biz.entity.network.response.account.VerificationIdResponse;
import com.zalsatix.aos.biz.entity.network.response.account.VersionCheckResponse;
import com.zalsatix.aos.biz.entity.network.response.account.WithdrawReasonListResponse;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * 账户相关接口（登录/资料等）。
 */
public abstract class AccountApi {
    /**
     * Uses BASIC rather than BEARER headers and sends section as the integer type field, next to
     * the fixed serviceID value that several other account calls also send.
     */
    public static void fetchTerms(int section, ConveyResponse cb) {
        Convey<TermsListResponse> c = new Convey<TermsListResponse>(ConveyMethod.GET, "/account/terms", TermsListResponse.class);
        // The version string passed to buildClientHeaders is chosen per endpoint and differs
        // across this class (0.1.0 to 1.1.0), so it must be checked call by call rather than
        // copied.
        c.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BASIC));
        c.addBody("serviceID", "YOUR_SERVICE_ID");
        c.addBody("type", section);
        c.requestCall(cb);
    }

    /**
     * The nickname is sent exactly as given; nothing here trims it or rejects an empty or null
     * value.
     */
    public static void checkNickname(String nick, ConveyResponse cb) {
        Convey<NicknameValidResponse> c = new Convey<NicknameValidResponse>(ConveyMethod.GET, "/account/user/profile/nickname", NicknameValidResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        c.addBody("nickname", nick);
        c.requestCall(cb);
    }

    /**
     * Sends userID and phone with BEARER headers; the result is parsed into RewardNeededResponse,
     * so callers must expect that type in the callback.
     */
    public static void fetchRecommendNickname(String userId, String phone, ConveyResponse cb) {
        Convey<RewardNeededResponse> c = new Convey<RewardNeededResponse>(ConveyMethod.GET, "/account/user/recommend/nickname", RewardNeededResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("phone", phone);
        c.requestCall(cb);
    }

    public static void fetchUserResource(String userId, String phone, ConveyResponse cb) {
        Convey<UserInfoResponse> c = new Convey<UserInfoResponse>(ConveyMethod.GET, "/account/user/resource", UserInfoResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("phone", phone);
        c.requestCall(cb);
    }

    /**
     * getValue() is called on rewardType before the request is sent, so a null rewardType throws
     * NullPointerException on the calling thread and no request goes out.
     */
    public static void fetchReward(String userId, String phone, RewardType2 rewardType, ConveyResponse cb) {
        Convey<ProviderAccountResponse> c = new Convey<ProviderAccountResponse>(ConveyMethod.GET, "/account/user/reward", ProviderAccountResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        c.addBody("serviceID", "YOUR_SERVICE_ID");
        c.addBody("userID", userId);
        c.addBody("phone", phone);
        c.addBody("rewardType", rewardType.getValue());
        c.requestCall(cb);
    }

    /**
     * whereToUse is forwarded unchanged as an integer field; the result is parsed into
     * ZzalIdResponse.
     */
    public static void fetchToken(int whereToUse, ConveyResponse cb) {
        Convey<ZzalIdResponse> c = new Convey<ZzalIdResponse>(ConveyMethod.GET, "/account/user/token", ZzalIdResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        c.addBody("whereToUse", whereToUse);
        c.requestCall(cb);
    }

    /**
     * Sends no body fields, only BEARER headers.
     */
    public static void fetchWithdrawReasons(ConveyResponse cb) {
        Convey<WithdrawReasonListResponse> c = new Convey<WithdrawReasonListResponse>(ConveyMethod.GET, "/account/user/withdraw/reasonlist", WithdrawReasonListResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.requestCall(cb);
    }

    public static void fetchVersion(ConveyResponse cb) {
        Convey<VersionCheckResponse> c = new Convey<VersionCheckResponse>(ConveyMethod.GET, "/account/version", VersionCheckResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        c.addBody("serviceID", "YOUR_SERVICE_ID");
        c.requestCall(cb);
    }

    /**
     * Every body field comes from req.getBodyArgs(), so the field names are defined by
     * SignUpWithProviderRequest and not here; req must be non-null.
     */
    public static void createUser(SignUpWithProviderRequest req, ConveyResponse cb) {
        Convey<LoginResponse> c = new Convey<LoginResponse>(ConveyMethod.POST, "/account/user", LoginResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.1.0", AuthType.BASIC));
        c.addBody(req.getBodyArgs());
        c.requestCall(cb);
    }

    /**
     * The provider field is always sent as a fixed literal. The caller's provider goes in
     * originProvider and the ID token in accessToken, and the reply is parsed into SignUpResponse.
     */
    public static void login(String provider, String firebaseIdToken, String phone, ConveyResponse cb) {
        Convey<SignUpResponse> c = new Convey<SignUpResponse>(ConveyMethod.POST, "/account/user/login", SignUpResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.1.0", AuthType.BASIC));
        c.addBody("provider", "firebase");
        c.addBody("originProvider", provider);
        c.addBody("accessToken", firebaseIdToken);
        c.addBody("phone", phone);
        c.requestCall(cb);
    }

    /**
     * Starts phone verification with a POST. confirmPhoneVerification later sends a PUT to the
     * same path with a verificationID, the code and the phone. purpose must be non-null because
     * getValue() is called on it.
     */
    public static void requestPhoneVerification(String phone, PurposeType purpose, String userId, ConveyResponse cb) {
        Convey<VerificationIdResponse> c = new Convey<VerificationIdResponse>(ConveyMethod.POST, "/account/user/phone/verification", VerificationIdResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.1.0", AuthType.BASIC));
        c.addBody("phone", phone);
        c.addBody("purpose", purpose.getValue());
        c.addBody("userID", userId);
        c.requestCall(cb);
    }

    /**
     * recommendType must be non-null because getValue() is called on it; recommender is sent as a
     * plain string.
     */
    public static void submitRecommendation(String userId, String phone, String recommender, RecommendType recommendType, ConveyResponse cb) {
        Convey<SuccessResponse> c = new Convey<SuccessResponse>(ConveyMethod.POST, "/account/user/recommend", SuccessResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("phone", phone);
        c.addBody("recommender", recommender);
        c.addBody("recommendType", recommendType.getValue());
        c.requestCall(cb);
    }

    /**
     * The reason argument is sent as reason and customReason as reasonKey; the reply is parsed
     * into EmptyResponse.
     */
    public static void withdrawMember(String userId, String reason, String customReason, ConveyResponse cb) {
        Convey<EmptyResponse> c = new Convey<EmptyResponse>(ConveyMethod.POST, "/account/user/withdraw/member", EmptyResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("reason", reason);
        c.addBody("reasonKey", customReason);
        c.requestCall(cb);
    }

    /**
     * serviceID and userID are always sent. Each device identifier is added only when
     * TextUtils.isEmpty is false, so a null or empty value leaves that field out of the body
     * rather than sending it blank.
     */
    public static void updateDevice(String userId, String googleAdid, String googleAdidLimited, String googleIid, String imei, ConveyResponse cb) {
        Convey<EmptyResponse> c = new Convey<EmptyResponse>(ConveyMethod.PUT, "/account/user/device", EmptyResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.3.0", AuthType.BEARER));
        c.addBody("serviceID", "YOUR_SERVICE_ID");
        c.addBody("userID", userId);
        if (!TextUtils.isEmpty(googleAdid)) c.addBody("deviceGoogleAdid", googleAdid);
        // The limited flag arrives as text and is sent as a boolean. "true" or "TRUE" gives true,
        // any other non-empty text such as "1" gives false, and null or "" omits the field.
        if (!TextUtils.isEmpty(googleAdidLimited)) c.addBody("deviceGoogleAdidATE", googleAdidLimited.equalsIgnoreCase("true"));
        if (!TextUtils.isEmpty(googleIid)) c.addBody("deviceGoogleIid", googleIid);
        if (!TextUtils.isEmpty(imei)) c.addBody("deviceIMEI", imei);
        c.requestCall(cb);
    }

    /**
     * Second half of the phone verification flow. It uses header version 1.0.0, while the request
     * step uses 1.1.0, and it sends the phone again with the code.
     */
    public static void confirmPhoneVerification(String verificationId, String code, String phone, ConveyResponse cb) {
        Convey<PhoneInUseResponse> c = new Convey<PhoneInUseResponse>(ConveyMethod.PUT, "/account/user/phone/verification", PhoneInUseResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BASIC));
        c.addBody("verificationID", verificationId);
        c.addBody("code", code);
        c.addBody("phone", phone);
        c.requestCall(cb);
    }

    /**
     * Changes one profile field per call as a field/value pair. Because fieldValue is an Object,
     * how it appears in the body depends on how Convey encodes body values.
     */
    public static void updateProfile(String userId, String fieldKey, Object fieldValue, ConveyResponse cb) {
        Convey<EmptyResponse> c = new Convey<EmptyResponse>(ConveyMethod.PUT, "/account/user/profile", EmptyResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("field", fieldKey);
        c.addBody("value", fieldValue);
        c.requestCall(cb);
    }

    /**
     * Works like updateProfile but for settings: it also sends serviceID, names the key
     * settingKey, and accepts only a String value.
     */
    public static void updateSetting(String userId, String settingKey, String settingValue, ConveyResponse cb) {
        Convey<EmptyResponse> c = new Convey<EmptyResponse>(ConveyMethod.PUT, "/account/user/setting", EmptyResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.3.0", AuthType.BEARER));
        c.addBody("serviceID", "YOUR_SERVICE_ID");
        c.addBody("userID", userId);
        c.addBody("settingKey", settingKey);
        c.addBody("value", settingValue);
        c.requestCall(cb);
    }
}
