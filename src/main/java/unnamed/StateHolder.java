package unnamed;

/**
 * Gives access to a swipe animator configuration, with a check for whether one exists and a reset
 * hook.
 */
public interface StateHolder {
    boolean hasSwipeAnimator();

    void reset();

    SwipeAnimator getConfig();

}
