package unnamed;

/** The state that ResultListener2.onResult reports; no member of it is called. */
public interface PlaybackState2 {
}
