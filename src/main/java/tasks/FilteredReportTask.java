/*
 * Background task that drops a report when the config's filter marks its params as a duplicate.
 * Otherwise it records the params as sent and forwards their JSON text to each tracker whose id is
 * in the task's id set. The result is built in doInBackground and dispatched in onPostExecute.
 */
package tasks;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import tracking.Tracker;
import events.EventHub;
import filter.FilterUtil;

import org.json.JSONObject;

public class FilteredReportTask extends TaskBase {
    public FilteredReportTask(final Config config, final HashSet ids, final JSONObject params, final long time) {
        super(config, ids, params, time);
    }

    @Override
    protected void onResult(final String result) {
        // A null result means the params were filtered out, so no tracker gets an event; the base
        // onResult still runs either way.
        if (!TextUtils.isEmpty(result)) {
            sendEvent(result);
        }

        super.onResult(result);
    }

    // threading
    protected String buildResult(final Object... args) {
        String result = null;

        if (!FilterUtil.isDuplicate(params, config.getFilter())) {
            config.markSent(params);

            result = params.toString();
        }

        return result;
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

        if (null != eventHub) {
            final Collection<Tracker> trackers = (Collection<Tracker>) eventHub.getTrackers();

            for (final Tracker tracker : trackers) {
                if (ids.contains(tracker.getId())) {
                    tracker.getDispatcher().sendFilteredEvent(result, time);
                }
            }
        }
    }
}
