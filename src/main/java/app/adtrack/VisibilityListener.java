package app.adtrack;

/**
 * Told how much of the tracked ad view is on screen, when it hides, and when it has been seen long enough.
 */
public interface VisibilityListener {
    void visible(int percent);

    void hide();

    void impression();
}
