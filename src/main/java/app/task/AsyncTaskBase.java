package app.task;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * A background task on an item; its state holder keeps the item last stored.
 */
public abstract class AsyncTaskBase extends AsyncTask<Object, Void, Object> {

    public interface StateHolder {
        JSONObject getState();

        void setState(JSONObject state);
    }
}
