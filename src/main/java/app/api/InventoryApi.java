/*
 * Wraps the server's inventory endpoints as stateless static calls. Each method other than
 * getFirstItems builds one Convey request for a fixed path and HTTP method, adds headers from
 * RequestHeaders.buildClientHeaders with a per-endpoint version string and auth type, adds the
 * caller's values as named body fields, and passes the supplied ConveyResponse to requestCall.
 * Lookups go out as GET, while the exchange, give, send and use calls go out as POST and the two
 * use-completion calls go out as PUT. getFirstItems builds no request of its own and only fills in
 * fixed paging values for getItems.
 */
package app.api;

import android.text.TextUtils;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryBalanceEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryItemCountListEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryItemListEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.RewardEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.SimpleInventoryListEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.TicketEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * Declared abstract and holding only static methods, so it cannot be instantiated and works as a
 * namespace for these calls.
 */
public abstract class InventoryApi {

    /**
     * Sends itemType as an int, whereas getInventoryItem takes it as a String that may be left
     * out.
     */
    public static void getCvsItems(String userId, int itemType, final ConveyResponse listener) {
        Convey<InventoryItemListEntity> convey = new Convey<>(ConveyMethod.GET, "/inventory/cvs/items", InventoryItemListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("itemType", itemType);
        convey.requestCall(listener);
    }

    /**
     * Uses header version 0.3.0 rather than the 0.1.0 used by most methods here, and declares
     * CouponDetailEntity as its response type.
     */
    public static void getInventoryItem(String inventoryItemId, String itemType, final ConveyResponse listener) {
        Convey<CouponDetailEntity> convey = new Convey<>(ConveyMethod.GET, "/inventory/item", CouponDetailEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.3.0", AuthType.BEARER));
        convey.addBody("inventoryItemID", inventoryItemId);
        // itemType is optional, and TextUtils.isEmpty is true for both null and "". Either value
        // leaves the field out of the request instead of sending an empty string.
        if (!TextUtils.isEmpty(itemType)) {
            convey.addBody("itemType", itemType);
        }
        convey.requestCall(listener);
    }

    /**
     * Sends the same userID and itemType fields as getCvsItems but to the count path, with
     * InventoryItemCountListEntity as the response type.
     */
    public static void getItemCount(String userId, int itemType, final ConveyResponse listener) {
        Convey<InventoryItemCountListEntity> convey = new Convey<>(ConveyMethod.GET, "/inventory/item/count", InventoryItemCountListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("itemType", itemType);
        convey.requestCall(listener);
    }

    /**
     * All three identifiers are handed to addBody unchanged; this method neither validates nor
     * trims them.
     */
    public static void getGiftcardBalance(String pinNumber, String certNo, String inventoryItemId, final ConveyResponse listener) {
        Convey<InventoryBalanceEntity> convey = new Convey<>(ConveyMethod.GET, "/inventory/item/giftcardBalance", InventoryBalanceEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("pinNumber", pinNumber);
        convey.addBody("certNo", certNo);
        convey.addBody("inventoryItemID", inventoryItemId);
        convey.requestCall(listener);
    }

    public static void getTicket(String userId, final ConveyResponse listener) {
        Convey<TicketEntity> convey = new Convey<>(ConveyMethod.GET, "/inventory/item/ticket", TicketEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        // ticketID is a fixed literal rather than a parameter, so every call asks about the same
        // ticket. sendTicket posts to the same path with the same literal, so changing one without
        // the other makes the pair refer to different tickets.
        convey.addBody("ticketID", "c6ac80022c064d2f81e15c16486155a2");
        convey.requestCall(listener);
    }

    /**
     * Pages through items. offset and limit are sent as given, and cursor is sent as itemID only
     * when it is non-empty. For example, getItems(u, 2, null, 40, 20, l) sends userID, itemType 2,
     * offset 40 and limit 20 with no itemID field.
     */
    public static void getItems(String userId, int itemType, String cursor, int offset, int limit, final ConveyResponse listener) {
        Convey<SimpleInventoryListEntity> convey = new Convey<>(ConveyMethod.GET, "/inventory/items", SimpleInventoryListEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("itemType", itemType);
        convey.addBody("offset", offset);
        convey.addBody("limit", limit);
        if (!TextUtils.isEmpty(cursor)) {
            convey.addBody("itemID", cursor);
        }
        convey.requestCall(listener);
    }

    /**
     * Fixes the first page at offset 0 and limit 20. getFirstItems(u, 2, "abc", l) therefore
     * equals getItems(u, 2, "abc", 0, 20, l), and a non-empty cursor is still sent as itemID.
     */
    public static void getFirstItems(String userId, int itemType, String cursor, final ConveyResponse listener) {

        getItems(userId, itemType, cursor, 0, 20, listener);
    }

    public static void exchangeItem(String userId, int productId, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/inventory/item/exchange", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        // exchangeType is the constant 1 for every call made through this method.
        convey.addBody("exchangeType", 1);
        convey.addBody("quantity", productId);
        convey.requestCall(listener);
    }

    /**
     * giveCoupon and giveGiftCard differ only in their path. Both send a single inventoryItemID
     * and declare CouponDetailEntity as the response type.
     */
    public static void giveCoupon(String couponId, final ConveyResponse listener) {
        Convey<CouponDetailEntity> convey = new Convey<>(ConveyMethod.POST, "/inventory/item/giveCoupon", CouponDetailEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("inventoryItemID", couponId);
        convey.requestCall(listener);
    }

    public static void giveGiftCard(String giftItemId, final ConveyResponse listener) {
        Convey<CouponDetailEntity> convey = new Convey<>(ConveyMethod.POST, "/inventory/item/giveGiftCard", CouponDetailEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("inventoryItemID", giftItemId);
        convey.requestCall(listener);
    }

    public static void sendTicket(String userId, boolean isMedia, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/inventory/item/ticket", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("ticketID", "c6ac80022c064d2f81e15c16486155a2");
        // The isMedia flag is sent under the field name sendPush.
        convey.addBody("sendPush", isMedia);
        convey.requestCall(listener);
    }

    /**
     * Declares RewardEntity as its response type, unlike cancelItemUse and completeItemUse, which
     * expect an EmptyResponse.
     */
    public static void useItem(String userId, String itemId, final ConveyResponse listener) {
        Convey<RewardEntity> convey = new Convey<>(ConveyMethod.POST, "/inventory/item/use", RewardEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("inventoryItemID", itemId);
        convey.requestCall(listener);
    }

    /**
     * cancelItemUse and completeItemUse are PUT requests that differ only in path. They send just
     * the inventoryItemID, with no user ID.
     */
    public static void cancelItemUse(String itemId, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.PUT, "/inventory/item/use/cancelComplete", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("inventoryItemID", itemId);
        convey.requestCall(listener);
    }

    public static void completeItemUse(String itemId, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.PUT, "/inventory/item/use/complete", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("inventoryItemID", itemId);
        convey.requestCall(listener);
    }
}
