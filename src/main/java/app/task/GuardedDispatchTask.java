/*
 * A dispatch task gated by ProcessGuard. In the background it checks whether json is blocked given
 * the state holder's current state; if not, it saves json as the new state and returns it as a
 * string. A blocked run returns null. publishResult then sends only non-empty data, with timeout,
 * to flush on each matching target's tracker, and always calls the base publish.
 */
package app.task;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import monitor.ScreenMonitor;
import guard.ProcessGuard;
import exposure.ExposureTarget;

public class GuardedDispatchTask extends BaseDispatchTask {
    public GuardedDispatchTask(AsyncTaskBase.StateHolder dataTarget, HashSet<String> ids, JSONObject item, long time) {
        super(dataTarget, ids, item, time);
    }

    private void notifyListeners(String json) {
        ScreenMonitor monitor = ScreenMonitor.getInstance();
        if (monitor == null) {
            return;
        }
        Collection<ExposureTarget> targets = monitor.getTargets();
        for (ExposureTarget target : targets) {
            if (ids.contains(target.getTargetId())) {
                target.getTracker().flush(json, timeout);
            }
        }
    }

    @Override
    protected void publishResult(String data) {
        // A null from a blocked run, or an empty string, never reaches the trackers but is still
        // passed to the base class.
        if (!TextUtils.isEmpty(data)) {
            notifyListeners(data);
        }
        super.publishResult(data);
    }

    @Override
    protected String doInBackground(Object... voids) {
        // Only json that passes the check becomes the holder's state, so the next check compares
        // against the last allowed value.
        if (ProcessGuard.isBlocked(json, stateHolder.getState())) {
            return null;
        }
        stateHolder.setState(json);
        return json.toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        publishResult((String) result);
    }
}
