package lifecycle;

/**
 * A view that follows its screen's life: shown, paused, resumed and released with it.
 */
public interface Lifecycle {
}
