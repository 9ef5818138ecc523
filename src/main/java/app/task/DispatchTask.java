/*
 * An async task whose background step only turns the inherited json into a string. On the main
 * thread, onPostExecute passes that string to publishResult, which hands it, with timeout, to
 * dispatch on the tracker of every ExposureTarget in ScreenMonitor whose id is in ids, and then to
 * the base class. Without a ScreenMonitor instance only the base publish runs.
 */
package app.task;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import monitor.ScreenMonitor;
import exposure.ExposureTarget;

public class DispatchTask extends BaseDispatchTask {
    public DispatchTask(AsyncTaskBase.StateHolder dataTarget, HashSet<String> targets, JSONObject item, long resetDurationMs) {
        super(dataTarget, targets, item, resetDurationMs);
    }

    private void notifyListeners(String json) {
        ScreenMonitor monitor = ScreenMonitor.getInstance();
        if (monitor == null) {
            return;
        }
        Collection<ExposureTarget> targetList = monitor.getTargets();
        for (ExposureTarget target : targetList) {
            if (ids.contains(target.getTargetId())) {
                target.getTracker().dispatch(json, timeout);
            }
        }
    }

    @Override
    protected void publishResult(String data) {
        notifyListeners(data);
        // Matching trackers receive the data before the base class publishes it.
        super.publishResult(data);
    }

    @Override
    protected String doInBackground(Object... voids) {
        // No state check here, so the result is never null.
        return json.toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        publishResult((String) result);
    }
}
