package event;

/** Asks the sponsorship screen with the given tag to load; forced reloads a loaded one. */
public class AnswerEvent {
    private final String tag;
    private final boolean forced;

    public AnswerEvent(String tag, boolean forced) {
        this.tag = tag;
        this.forced = forced;
    }

    public String getTag() {
        return tag;
    }

    public boolean isForced() {
        return forced;
    }
}
