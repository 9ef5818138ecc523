/*
 * Covers the shop endpoints as stateless static calls: listing culture-land products, reading the
 * exchange rate, and buying one product by ID. Each call builds one Convey request with header
 * version 1.0.0 and passes the listener to requestCall.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.shop.ExchangeRateEntity;
import com.zalsatix.aos.biz.entity.network.response.shop.GiftListEntity;
import com.zalsatix.aos.biz.entity.network.response.shop.InventoryItemEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

public abstract class ShopApi {

    /**
     * Only this product list call uses AuthType.BASIC; the exchange-rate and purchase calls pass
     * BEARER.
     */
    public static void getCultureLandProducts(final ConveyResponse listener) {
        Convey<GiftListEntity> convey = new Convey<>(ConveyMethod.GET, "/shop/cultureLandProduct/list", GiftListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BASIC));
        convey.requestCall(listener);
    }

    public static void getExchangeRate(final ConveyResponse listener) {
        Convey<ExchangeRateEntity> convey = new Convey<>(ConveyMethod.GET, "/shop/exchangeRate", ExchangeRateEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        convey.requestCall(listener);
    }

    /**
     * The uuid argument is sent as productID, and InventoryItemEntity is declared as the response
     * type.
     */
    public static void purchaseCultureLandProduct(String uuid, final ConveyResponse listener) {
        Convey<InventoryItemEntity> convey = new Convey<>(ConveyMethod.POST, "/shop/cultureLandProduct", InventoryItemEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        convey.addBody("productID", uuid);
        convey.requestCall(listener);
    }
}
