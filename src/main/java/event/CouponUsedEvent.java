package event;

/**
 * Posted on the event bus when a coupon or box item has been used, with the key of what changed.
 */
public class CouponUsedEvent {
    public final String key;

    public CouponUsedEvent(String key) {
        this.key = key;
    }
}
