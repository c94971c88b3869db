package unnamed;

/** Told by the equalizer list's ActionNotifier that the audio effect settings changed (missing from the first commit). */
public interface Subscriber {
    void onEvent();
}
