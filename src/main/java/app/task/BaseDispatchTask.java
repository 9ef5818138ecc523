package app.task;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Hands an item's JSON to the exposure targets named by id; the timeout goes with it.
 */
public abstract class BaseDispatchTask extends AsyncTaskBase {
    protected final StateHolder stateHolder;
    protected final HashSet<String> ids;
    protected final JSONObject json;
    protected final long timeout;

    protected BaseDispatchTask(StateHolder stateHolder, HashSet<String> ids, JSONObject json, long timeout) {
        this.stateHolder = stateHolder;
        this.ids = new HashSet<>(ids);
        this.json = json;
        this.timeout = timeout;
    }

    /** The task's last step, once its targets were told; the base has no one else to tell. */
    protected void publishResult(String data) {
    }
}
