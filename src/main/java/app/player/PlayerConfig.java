/*
 * Holds player and layout settings as private fields behind getters and setters. No setter
 * validates its input: each stores its argument as given. Three getters (transition, orientation
 * and mode) replace a null field with a default on read and write that default back, so they never
 * return null and later reads return it until a setter replaces it. Passing null to one of those
 * setters therefore restores the default on the next read. The other fields start from Java
 * defaults, except repeatMode (3) and selectedIndex (-1).
 */
package app.player;

import animation.AnimationType;

@SuppressWarnings("unused")
public class PlayerConfig {
    private boolean enabled;
    private Orientation orientation;
    /**
     * Starts at 3 rather than 0; setRepeatMode stores any int without range checks.
     */
    private int repeatMode = 3;
    private ToggleState mode;
    private long timestamp;
    private boolean muted;
    private boolean looping;
    /**
     * marginEnd is stored separately from marginLeft and marginRight; no accessor derives one from
     * another.
     */
    private int marginTop, marginRight, marginBottom, marginLeft, marginEnd;
    private int paddingTop, paddingBottom, paddingStart, paddingEnd;
    /**
     * Starts at -1 rather than 0, so index 0 is never the unset value; setSelectedIndex accepts
     * any int, negatives included.
     */
    private int selectedIndex = -1;
    private int columnCount, rowCount;
    private boolean fullscreen;
    /**
     * Defaults to 0.0f, not 1.0f, until setScale is called.
     */
    private float scale;
    private AnimationType transition;
    private long duration;
    private boolean autoPlay;
    private int speed;
    private int viewportWidth;
    private int viewportHeight;

    public PlayerConfig() {
    }


    public long getTimestamp() {
        return timestamp;
    }

    public AnimationType getTransition() {
        // Covers both a field never set and one set to null: NONE is stored, so the same value
        // comes back until setTransition changes it.
        if (transition == null) {
            transition = AnimationType.NONE;
        }
        return transition;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getDuration() {
        return duration;
    }

    public int getSpeed() {
        return speed;
    }

    public Orientation getOrientation() {
        // Same lazy default as getTransition: a null field becomes HORIZONTAL and is kept.
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    /**
     * Accepts null; getOrientation then falls back to HORIZONTAL.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int margin) {
        this.marginTop = margin;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int padding) {
        this.paddingTop = padding;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int margin) {
        this.marginBottom = margin;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    /**
     * Accepts null; getMode then falls back to ToggleState.Off.
     */
    public void setMode(ToggleState mode) {
        this.mode = mode;
    }

    public ToggleState getMode() {
        // Lazy default: a null mode becomes Off and is stored.
        if (mode == null) mode = ToggleState.Off;
        return mode;
    }

    public float getScale() {
        return scale;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean loop) {
        looping = loop;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean mute) {
        muted = mute;
    }

    public void setRowCount(int row) {
        rowCount = row;
    }

    public void setColumnCount(int column) {
        columnCount = column;
    }

    public void setFullscreen(boolean full) {
        fullscreen = full;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(int mode) {
        this.repeatMode = mode;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMarginRight(int margin) {
        marginRight = margin;
    }

    public void setMarginLeft(int margin) {
        marginLeft = margin;
    }

    public void setMarginEnd(int margin) {
        marginEnd = margin;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPaddingStart(int padding) {
        this.paddingStart = padding;
    }

    public void setViewportWidth(int width) {
        this.viewportWidth = width;
    }

    public void setViewportHeight(int height) {
        this.viewportHeight = height;
    }

    public void setPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    public void setPaddingEnd(int padding) {
        this.paddingEnd = padding;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts null; getTransition then falls back to AnimationType.NONE.
     */
    public void setTransition(AnimationType transition) {
        this.transition = transition;
    }
}
