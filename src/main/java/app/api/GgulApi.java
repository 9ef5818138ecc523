/*
 * Two BEARER-authenticated calls keyed by ggulID: a GET that reads the balance and a POST that
 * creates a pot of a given type. Results arrive only through the callback.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulBalanceResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulPotResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * 负责 ggul 余额与 pot 接口。
 */
public abstract class GgulApi {
    /**
     * Sends only ggulID; the balance is parsed into GgulBalanceResponse.
     */
    public static void getBalance(String userId, ConveyResponse cb) {
        Convey<GgulBalanceResponse> c = new Convey<GgulBalanceResponse>(ConveyMethod.GET, "/ggul/balance", GgulBalanceResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.addBody("ggulID", userId);
        c.requestCall(cb);
    }

    /**
     * usageType is sent as potType. userId is sent as ggulID, as in getBalance.
     */
    public static void createPot(String userId, int usageType, ConveyResponse cb) {
        Convey<GgulPotResponse> c = new Convey<GgulPotResponse>(ConveyMethod.POST, "/ggul/pot", GgulPotResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.addBody("ggulID", userId);
        c.addBody("potType", usageType);
        c.requestCall(cb);
    }
}
