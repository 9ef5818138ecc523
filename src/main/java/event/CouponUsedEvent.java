package event;

/** An inventory item (coupon, gift, ticket) was used or changed; key names what changed. */
public class CouponUsedEvent {
    private final String key;

    public CouponUsedEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
