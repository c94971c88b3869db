package unnamed;

/** Told by the equalizer list's ActionNotifier that the audio effect settings changed. */
public interface Subscriber {
    void onEvent();
}
