package tasks;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * The report settings a task runs with; its filter holds the params already sent.
 */
public class Config {
    private final Set<String> filter = new HashSet<>();

    public Set<String> getFilter() {
        return filter;
    }

    public void markSent(final JSONObject params) {
        synchronized (filter) {
            filter.add(params.toString());
        }
    }
}
