/*
 * Static wrappers for advertising endpoints: fetching banners and reporting banner actions, plus
 * offerwall provider lists and offerwall event posts. Each method builds a Convey request with
 * BEARER client headers and a per-endpoint version string, fills the body, and returns the result
 * only through the ConveyResponse callback. The four offerwall event posts copy their whole body
 * from OfferwallActionRequest.getBodyArgs(), so their field names live in that request class.
 * Those four differ only in path, header version and response type.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.request.advertising.AdvertisingActionRequest;
import com.zalsatix.aos.biz.entity.network.request.advertising.OfferwallActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingActionResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingBannerResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingClickResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallExternalOnestoreResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallExternalPlaystoreResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * 负责广告相关接口。
 */
public abstract class AdvertisingApi {
    /**
     * placement is sent as the integer spaceType field together with userID.
     */
    public static void fetchBanners(String userId, int placement, ConveyResponse cb) {
        Convey<AdvertisingBannerResponse> c = new Convey<AdvertisingBannerResponse>(ConveyMethod.GET, "/advertising/banner", AdvertisingBannerResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("spaceType", placement);
        c.requestCall(cb);
    }

    /**
     * The general provider list uses header version 0.1.0 and parses OnestoreResponse. The
     * user-scoped list below uses 2.0.0 and parses PlaystoreResponse.
     */
    public static void fetchOfferwallProviders(ConveyResponse cb) {
        Convey<OfferwallExternalOnestoreResponse> c = new Convey<OfferwallExternalOnestoreResponse>(ConveyMethod.GET, "/advertising/offerwall/external/providers", OfferwallExternalOnestoreResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.requestCall(cb);
    }

    public static void fetchUserOfferwallProviders(ConveyResponse cb) {
        Convey<OfferwallExternalPlaystoreResponse> c = new Convey<OfferwallExternalPlaystoreResponse>(ConveyMethod.GET, "/advertising/offerwall/external/user/providers", OfferwallExternalPlaystoreResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("2.0.0", AuthType.BEARER));
        c.requestCall(cb);
    }

    /**
     * Body fields come only from req.getBodyArgs(); a null req throws before any request is made.
     */
    public static void postBannerAction(AdvertisingActionRequest req, ConveyResponse cb) {
        Convey<AdvertisingClickResponse> c = new Convey<AdvertisingClickResponse>(ConveyMethod.POST, "/advertising/banner/action", AdvertisingClickResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.addBody(req.getBodyArgs());
        c.requestCall(cb);
    }

    /**
     * Complete, install and participate share header version 1.0.0 and AdvertisingActionResponse,
     * and differ only in their path.
     */
    public static void completeOfferwall(OfferwallActionRequest req, ConveyResponse cb) {
        Convey<AdvertisingActionResponse> c = new Convey<AdvertisingActionResponse>(ConveyMethod.POST, "/advertising/offerwall/complete", AdvertisingActionResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        c.addBody(req.getBodyArgs());
        c.requestCall(cb);
    }

    public static void reportOfferwallInstall(OfferwallActionRequest req, ConveyResponse cb) {
        Convey<AdvertisingActionResponse> c = new Convey<AdvertisingActionResponse>(ConveyMethod.POST, "/advertising/offerwall/install", AdvertisingActionResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        c.addBody(req.getBodyArgs());
        c.requestCall(cb);
    }

    public static void participateOfferwall(OfferwallActionRequest req, ConveyResponse cb) {
        Convey<AdvertisingActionResponse> c = new Convey<AdvertisingActionResponse>(ConveyMethod.POST, "/advertising/offerwall/participate", AdvertisingActionResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        c.addBody(req.getBodyArgs());
        c.requestCall(cb);
    }

    /**
     * Unlike the other offerwall events, this one uses header version 1.1.0 and parses its result
     * into OfferwallAdvertiseResponse.
     */
    public static void recordOfferwallView(OfferwallActionRequest req, ConveyResponse cb) {
        Convey<OfferwallAdvertiseResponse> c = new Convey<OfferwallAdvertiseResponse>(ConveyMethod.POST, "/advertising/offerwall/view", OfferwallAdvertiseResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.1.0", AuthType.BEARER));
        c.addBody(req.getBodyArgs());
        c.requestCall(cb);
    }
}
