package app.unlocker.drag;

/** Told when the drag handle has finished returning to its place. */
public interface OnCompleteCallback {
    void onComplete();
}
