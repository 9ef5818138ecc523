package paging;

import android.os.Message;

/**
 * Receives the messages of a WeakHandler.
 */
public interface MessageHandler {
    void handleMessage(Message msg);
}
