package app.events;

/**
 * Posted on the event bus when a FAQ tab is selected. The position is the tab's key, the string
 * resource id of its name.
 */
public class SectionEvent {
    private final int position;

    public SectionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
