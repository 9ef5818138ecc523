package event;

/** Tells the screen with targetTag that the screen with sourceTag has finished. */
public class ActivityLoadEvent {
    private final String targetTag;
    private final String sourceTag;
    private final Object data;

    public ActivityLoadEvent(String targetTag, String sourceTag, Object data) {
        this.targetTag = targetTag;
        this.sourceTag = sourceTag;
        this.data = data;
    }

    public String getTargetTag() {
        return targetTag;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public Object getData() {
        return data;
    }
}
