/*
 * Plays short notification sounds from one shared SoundPool of two streams. loadSound starts an
 * asynchronous load, and the load callback plays the sample once at full volume and then unloads
 * it, but only in normal ringer mode.
 */
package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer implements SoundPool.OnLoadCompleteListener {

    private static SoundPlayer instance;

    /**
     * The context of the first call is kept for every later load; contexts passed on later calls
     * are not used.
     */
    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    private SoundPool soundPool;
    private Context context;
    private AudioManager audioManager;

    private SoundPlayer(Context context) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(audioAttributes)
                .build();

        soundPool.setOnLoadCompleteListener(this);

        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.context = context;
    }

    public void loadSound(int resId) {
        soundPool.load(context, resId, 1);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        try {
            // play once, only in normal ringer mode, then release the sample
            int ringerMode = audioManager.getRingerMode();
            // In silent or vibrate mode the sample is neither played nor unloaded.
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                // Arguments: full left and right volume, priority 0, no loop, normal rate.
                soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
                soundPool.unload(sampleId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
