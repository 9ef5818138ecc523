package paging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its receiver weakly, so a pending message does not keep a
 * finished screen alive; messages that arrive after the receiver is gone are dropped.
 */
public class WeakHandler extends Handler {
    private final WeakReference<MessageHandler> target;

    public WeakHandler(MessageHandler target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = target.get();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
