/*
 * Callback interface for player events: each method receives one kind of update, such as an error
 * message, a queue index, metadata, player state, repeat mode, a seek, volume or a track change.
 */
package unnamed;

public interface PlayerEventListener {
    void onError(String message);
    void onIndex(int index);
    void onMetadata(TrackMetadata metadata);
    void onPlayerState(PlayerState state);
    void onProgress(VerificationChallenge.EmailChallenge challenge);
    void onQueue(AnalyticsEvent2 event);
    void onRepeat(RepeatMode mode);
    void onSeek(SeekEvent seek);
    void onStateChanged(boolean first, boolean second);
    void onTrack(SessionRequest request);
    void onVolume(PassportRouterInfo info);
}
