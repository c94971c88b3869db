package unnamed;

/**
 * Playback event callbacks; most receive the current track's ValidationDialogMetaInfo.
 */
public interface PlaybackListener {

    void onPause(ValidationDialogMetaInfo trackInfo);

    void onPlay(ValidationDialogMetaInfo trackInfo);

    void onSeek(boolean z,  Long seekTime, boolean z2);

    void onStop(ValidationDialogMetaInfo trackInfo);

    void onTrackChanged(SignInState state, boolean z);

    void onEnd(ValidationDialogMetaInfo trackInfo);
}
