/*
 * Background task that sends the JSON text of its params, unfiltered, to each tracker in the
 * shared EventHub whose id is in the task's id set, together with the captured time. It has no
 * duplicate check, so a result string is produced and sendEvent runs on every completion.
 */
package tasks;

import java.util.Collection;
import java.util.HashSet;

import tracking.Tracker;
import events.EventHub;

import org.json.JSONObject;

public class ReportTask extends TaskBase {
    public ReportTask(final Config config, final HashSet ids, final JSONObject params, final long time) {
        super(config, ids, params, time);
    }

    @Override
    protected void onResult(final String result) {
        sendEvent(result);

        super.onResult(result);
    }

    // threading
    protected String buildResult(final Object... args) {
        return params.toString();
    }

    @Override
    protected Object doInBackground(final Object[] args) {
        return buildResult(args);
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((String)result);
    }

    private void sendEvent(final String result) {
        final EventHub eventHub = EventHub.getInstance();

        // Without a hub instance nothing is sent, but the base onResult still runs.
        if (null != eventHub) {
            final Collection<Tracker> trackers = (Collection<Tracker>) eventHub.getTrackers();

            for (final Tracker tracker : trackers) {
                if (ids.contains(tracker.getId())) {
                    tracker.getDispatcher().sendEvent(result, time);
                }
            }
        }
    }
}
