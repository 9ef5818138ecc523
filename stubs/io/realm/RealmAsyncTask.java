// Stand-in for Realm (its native core loads on Android alone): the handle of a transaction run "async" (here: already done).
package io.realm;

public class RealmAsyncTask {
    public void cancel() {
    }

    public boolean isCancelled() {
        return false;
    }
}
