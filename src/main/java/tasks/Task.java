package tasks;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * A step run in the background on a queue's executor; it tells its listener when its result is handled.
 */
public abstract class Task extends AsyncTask<Object, Void, Object> {
    protected final Config config;
    private Listener listener;

    protected Task(final Config config) {
        this.config = config;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public void execute(final Executor executor) {
        executeOnExecutor(executor);
    }

    protected void onResult(final String result) {
        if (null != listener) {
            listener.onTaskFinished(this);
        }
    }

    public interface Listener {
        void onTaskFinished(Task task);
    }
}
