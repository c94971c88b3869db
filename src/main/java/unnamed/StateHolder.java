package unnamed;

/**
 * Exposes readiness, a reset and the SwipeAnimator configuration for a swipe.
 */
public interface StateHolder {
    boolean isReady2();

    void reset();

    SwipeAnimator getConfig();

}
