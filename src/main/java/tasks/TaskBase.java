/*
 * Holds the params, time and tracker ids shared by report tasks; the ids are copied, so later
 * edits to the caller's set don't change the recipients.
 */
package tasks;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class TaskBase extends Task {
    protected final JSONObject params;
    protected final long time;

    public TaskBase(final Config config, final HashSet ids, final JSONObject params, final long time) {
        super(config);

        this.ids = new HashSet(ids);
        this.params = params;
        this.time = time;
    }

    protected final HashSet ids;
}
