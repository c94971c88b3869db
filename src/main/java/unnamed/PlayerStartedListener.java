package unnamed;

/** Told each time the player starts playing (OnDemandPlayerController refills its daily launches). */
public interface PlayerStartedListener {
    void onPlayerStarted();
}
