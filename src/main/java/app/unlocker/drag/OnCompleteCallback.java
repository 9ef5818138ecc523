package app.unlocker.drag;

/**
 * Told when the dragged handle's return animation has ended (DragHelper.returnWithCallback).
 */
public interface OnCompleteCallback {
    void onComplete();
}
