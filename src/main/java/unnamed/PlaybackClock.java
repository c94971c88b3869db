/*
 * Reports playback state, duration and position in ms; listeners receive the clock itself.
 */
package unnamed;

public interface PlaybackClock {
    boolean isPlaying();

    long getDuration();

    boolean seekTo(long ms);

    long getPosition();

    void setPosition(long ms);

    public interface Listener<T extends PlaybackClock> {
        void onUpdate(T clock);
    }
}
