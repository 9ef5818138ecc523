package event;

/** Posted on the event bus when a coupon, gift, box item or ticket was used or changed, with the key of what changed. */
public class CouponUsedEvent {
    public final String key;

    public CouponUsedEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
