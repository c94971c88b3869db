/*
 * Callback that receives a playback state, a latency value and the fromPrefetched flag together.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(PlaybackState2 playbackState, long latency, boolean fromPrefetched);
}
