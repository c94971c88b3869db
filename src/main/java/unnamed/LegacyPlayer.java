/*
 * A player that hands every call to a PlayerImpl it builds in its constructor. Each public method
 * first calls ensureOpen, which waits on guard. guard is signaled only once the constructor
 * finishes, so calls made while PlayerImpl is still being built are held until the player field is
 * set. Builder wraps PlayerFactory.Builder, whose build produces the LegacyPlayer.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

@Deprecated
public class LegacyPlayer extends BasePlayer implements PlayerFactory {

  @Deprecated
  public static final class Builder {

    /**
     * Holds all the settings. The constructor receives this builder rather than the wrapper.
     */
    private final PlayerFactory.Builder builder;

    @Deprecated
    public Builder(Context context) {
      builder = new PlayerFactory.Builder(context);
    }

    /**
     * Returns what the wrapped PlayerFactory.Builder builds, with no extra setup.
     */
    @Deprecated
    public LegacyPlayer build() {
      return builder.build();
    }
  }

  /**
   * Signaled at the end of construction. Every public call waits on it before touching player.
   */
  private final ConditionFlag guard = new ConditionFlag();
  private final PlayerImpl player;

  /* package */ LegacyPlayer(PlayerFactory.Builder builder_) {
    // Passing this hands the new player a reference to the wrapper before the player field is
    // assigned. That is why calls wait on guard.
    try {
      player = new PlayerImpl(builder_, LegacyPlayer.this);
    } finally {
      // Signaling in finally releases any waiting callers even when PlayerImpl's constructor
      // throws.
      guard.signal();
    }
  }

  /**
   * Runs first in every delegating method. It waits until construction has signaled guard, and
   * after that it does not hold callers back.
   */
  private void ensureOpen() {
    guard.await();
  }

  @Override
  public long getCurrentPosition() {
    ensureOpen();
    return player.getCurrentPosition();
  }

  @Override
  public void setSeekParameters(MediaSource2 seekParameters, boolean fixedSeekingEnabled) {
    ensureOpen();
    player.setSeekParameters(seekParameters, fixedSeekingEnabled);
  }

  @Override
  public void setMediaSource(MediaSource2 mediaSource) {
    ensureOpen();
    player.setMediaSource(mediaSource);
  }

  @Override
  public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
    ensureOpen();
    player.setAudioAttributes(audioAttributes, handleAudioFocus);
  }

  @Override
  public int getAudioSessionId() {
    ensureOpen();
    return player.getAudioSessionId();
  }

  @Override
  public int getRendererCount() {
    ensureOpen();
    return player.getRendererCount();
  }

  @Override
  public void addListener(PlayerHost.PlayerListener listener) {
    ensureOpen();
    player.addListener(listener);
  }

  @Override
  public int getCurrentWindowIndex() {
    ensureOpen();
    return player.getCurrentWindowIndex();
  }

  @Override
  public MediaTimeline getTrackSelector() {
    ensureOpen();
    return player.getTrackSelector();
  }

  @Override
  public Looper getPlaybackLooper() {
    ensureOpen();
    return player.getPlaybackLooper();
  }

  @Override
  public int getPlaybackSuppressionReason() {
    ensureOpen();
    return player.getPlaybackSuppressionReason();
  }

  @Override
  public boolean isPlayingAd() {
    ensureOpen();
    return player.isPlayingAd();
  }

  @Override
  public long getBufferedPosition() {
    ensureOpen();
    return player.getBufferedPosition();
  }

  @Override
  public long getTotalBufferedDuration() {
    ensureOpen();
    return player.getTotalBufferedDuration();
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    ensureOpen();
    player.setPlayWhenReady(playWhenReady);
  }

  @Override
  public boolean isPlayWhenReady() {
    ensureOpen();
    return player.isPlayWhenReady();
  }

  @Override
  @Deprecated
  public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    ensureOpen();
    player.setShuffleModeEnabled(shuffleModeEnabled);
  }

  @Override
  public VideoComponent getVideoComponent() {
    ensureOpen();
    return player.getVideoComponent();
  }

  @Override
  public void setVolume(float volume) {
    ensureOpen();
    player.setVolume(volume);
  }

  public float getVolume() {
    ensureOpen();
    return player.getVolume();
  }

  public void setVideoSurfaceView(SurfaceView surfaceView) {
    ensureOpen();
    player.setVideoSurfaceView(surfaceView);
  }

  public void setVideoTextureView(TextureView textureView) {
    ensureOpen();
    player.setVideoTextureView(textureView);
  }

  @Override
  public boolean isPlaying() {
    ensureOpen();
    return player.isPlaying();
  }

  @Override
  public PlaybackMessage build(PlaybackMessage.Receiver receiver) {
    ensureOpen();
    return player.build(receiver);
  }

  @Override
  public int getPlaybackState() {
    ensureOpen();
    return player.getPlaybackState();
  }

  @Override
  public int getRepeatMode() {
    ensureOpen();
    return player.getRepeatMode();
  }

  @Override
  public int getCurrentPeriodIndex() {
    ensureOpen();
    return player.getCurrentPeriodIndex();
  }

  @Override
  public void setPlaybackParameters(SnapshotData playbackParameters) {
    ensureOpen();
    player.setPlaybackParameters(playbackParameters);
  }

  @Override
  public long getContentPosition() {
    ensureOpen();
    return player.getContentPosition();
  }

  @Override
  public long getContentBufferedPosition() {
    ensureOpen();
    return player.getContentBufferedPosition();
  }

  @Override
  public long getDuration() {
    ensureOpen();
    return player.getDuration();
  }

  @Override
  public void seekTo(int windowIndex, long positionMs) {
    ensureOpen();
    player.seekTo(windowIndex, positionMs);
  }

  @Override
  public long getContentDuration() {
    ensureOpen();
    return player.getContentDuration();
  }

  @Override
  public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
    ensureOpen();
    player.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems);
  }

  @Override
  public void prepare() {
    ensureOpen();
    player.prepare();
  }

  @Override
  public PlayerHost.Parameters getPlaybackParameters() {
    ensureOpen();
    return player.getPlaybackParameters();
  }

  @Override
  public void release() {
    ensureOpen();
    player.release();
  }

  @Override
  public void setRepeatMode(int repeatMode) {
    ensureOpen();
    player.setRepeatMode(repeatMode);
  }

  @Override
  public void stop() {
    ensureOpen();
    player.stop();
  }

  @Override
  public void removeListener(PlayerHost.PlayerListener listener) {
    ensureOpen();
    player.removeListener(listener);
  }

  @Override
  public SnapshotData getCurrentTrackGroups() {
    ensureOpen();
    return player.getCurrentTrackGroups();
  }

  @Override
  public void moveMediaItem(int currentIndex, int newIndex) {
    ensureOpen();
    player.moveMediaItem(currentIndex, newIndex);
  }

  @Override
  public boolean isCurrentWindowLive() {
    ensureOpen();
    return player.isCurrentWindowLive();
  }

  @Override
  public long getTotalBufferedPosition() {
    ensureOpen();
    return player.getTotalBufferedPosition();
  }

  @Override
  public int getCurrentAdGroupIndex() {
    ensureOpen();
    return player.getCurrentAdGroupIndex();
  }
}
