/*
 * Declares a media playback contract: start, pause, resume, seek and release, with volume,
 * position, duration and buffer queries, and listener setters. Four nested listener interfaces
 * describe progress, timing, mute and state callbacks; of these the outer interface only takes a
 * TimeListener, through setTimeListener.
 */
package app.player2;

import media.MediaInfo;

public interface MediaController {

    void start();
    void setTimeListener(TimeListener listener);
    void showToast(boolean isSuccess, String message);
    boolean setVolume(float volume);
    int getAdCount();
    MediaInfo getMediaInfo();
    boolean isPlaying();
    void pause();
    boolean setEventListener(com.bykv.vk.openvk.shy.shy.shy.vve.b_2 eventListener);
    boolean isReady();
    int getVolumeLevel();
    boolean isMuted();
    BannerView getCurrentView();
    void resume();
    long getPosition();
    long getDuration();
    void seekTo(long position);
    long getBufferPosition();
    void prepare();
    void reload();
    void release();


    interface MuteListener {
        void setMuted(boolean isMuted);
    }

    /**
     * Reports progress and duration as int, while the outer interface returns positions and
     * durations as long.
     */
    interface ProgressListener {
        void onProgress(int progress, int duration);
        void onComplete();
    }

    interface TimeListener {
        void onTick(long currentPosition, long duration);
        void onSeek(long seekTime, int seekType);
        void onReset();
        void onBuffer(long bufferPosition, int percent);
    }

    interface StateListener {
        void onPrepared();
        void onPause();
        void onResumed();
        void onError();
        void onTimeChanged(long timeNow, long duration);
    }
}
