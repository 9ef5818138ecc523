package event;

/** Asks the screen with the given tag (or game type) to show its ending ad. */
public class NormalTicketEndingAdsEvent {
    private final String tag;

    public NormalTicketEndingAdsEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
