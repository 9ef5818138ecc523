/*
 * Watches system settings and reports the music stream volume, as a ratio computed by
 * VolumeCalculator, whenever it differs from the last reported value. Settings notifications reach
 * onChange, which coalesces bursts through updatePending. Each accepted notification queues a read
 * on a single background thread, and the listener is then called on the Handler's thread. register
 * starts observation and performs an initial read, and unregister stops further notifications.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {
    private final Handler handler;
    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeChangeListener listener;
    /**
     * Starts at -1 so the first read is always reported, unless the calculator itself returns -1.
     */
    private final AtomicReference<Float> lastVolume = new AtomicReference<>(-1f);
    private final AtomicBoolean updatePending = new AtomicBoolean(false);
    /**
     * A single worker thread runs reads one at a time in submission order, so lastVolume is
     * updated in that same order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VolumeObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeChangeListener listener) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    private float readVolumeRatio() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return calculator.calculate(volume, maxVolume);
    }

    private void notifyIfChanged() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final float volume = readVolumeRatio();
                updatePending.set(false);
                float prev = lastVolume.getAndSet(volume);
                // The listener fires only on a change; two reads that give the same ratio report
                // once.
                if (prev != volume) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVolumeChanged(volume);
                        }
                    });
                }
            }
        });
    }

    public void register() {
        notifyIfChanged();
        // notifyForDescendants is true, so a change under any System settings URI triggers
        // onChange, not only volume changes.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        // getAndSet returns true while a read is already queued, so further notifications are
        // dropped until the queued task clears the flag.
        if (updatePending.getAndSet(true)) return;
        notifyIfChanged();
    }
}
