package unnamed;

/**
 * A ScreenPresenter2 over PlayerView that also takes playback lifecycle calls.
 */
public interface PlayerListener extends ScreenPresenter2<PlayerView> {
    void onStart4();

    boolean isActive();

    void onMessage(String message);

    void onPause2();

    void onReset();
}
