/*
 * Holds mutable settings for one video ad: its source, URL, playback and UI flags, skip and start
 * offsets, labels, a companion slot, and lists of trackers and overlays. Instances come only from
 * the static factories, which differ only in the type argument they fix. The two inherited hooks o
 * and q forward to the video source's priority and order, falling back to 0 while no source is
 * set. Setters store values as given, with no range or null checks.
 */
package unnamed;

import java.util.ArrayList;

public final class VideoAdConfig<T extends Preference> extends BaseDrawable {

	/**
	 * Null until setVideoSource; o, q and getVideoSource all cope with that.
	 */
	private T videoSource;
	private String url;

	/**
	 * Only addTracker and addOverlay change these lists; the getters hand out copies.
	 */
	private final ArrayList<PageSource> trackers;
	private final ArrayList<LinkBuilder> overlays;

	private float volume;
	private boolean isProgressVisible;
	private boolean isFullscreen;
	private boolean isLoop;
	private boolean isClickable;

	private float skipOffset;
	private float startOffset;
	private boolean isSkippable;

	private Page companionSlot;
	private boolean isEndCardShown;
	private boolean isRewardGranted;

	private String replayLabel;
	private String closeLabel;
	private String skipMessage;

	private boolean isAutoPlay;
	private boolean isMuted;
	private boolean isControlsVisible;

	/**
	 * Defaults: autoplay on, muted with volume 0, skippable, progress and controls shown,
	 * clickable, not looping or fullscreen, no end card or reward, both offsets -1. url,
	 * videoSource and companionSlot start null.
	 */
	private VideoAdConfig() {
		trackers = new ArrayList<>();
		overlays = new ArrayList<>();
		closeLabel = "Close";
		replayLabel = "Replay";
		// Holds one %d format specifier; this class returns it unformatted.
		skipMessage = "Ad can be skipped after %ds";
		isLoop = false;
		isClickable = true;
		isAutoPlay = true;
		isMuted = true;
		isSkippable = true;
		isProgressVisible = true;
		isFullscreen = false;
		isEndCardShown = false;
		isRewardGranted = false;
		isControlsVisible = true;
		volume = 0.0f;
		skipOffset = -1.0f;
		startOffset = -1.0f;
	}

	/**
	 * T is inferred from the return type, so these factories only fix the generic type; the object
	 * is otherwise the same as from create().
	 */
	public static VideoAdConfig<SingleStringHolder> createDefault() {
		return create();
	}

	public static <T extends Preference> VideoAdConfig<T> create() {
		return new VideoAdConfig<>();
	}

	public static VideoAdConfig<VideoData> createForVideo() {
		return create();
	}

	public boolean isAutoPlay() {
		return isAutoPlay;
	}

	public boolean isSkippable() {
		return isSkippable;
	}

	public void setSkipOffset(float skipOffset) {
		this.skipOffset = skipOffset;
	}

	public void setStartOffset(float startOffset) {
		this.startOffset = startOffset;
	}

	/**
	 * Independent of skipOffset; changing one leaves the other as it was.
	 */
	public void setSkippable(boolean skippable) {
		this.isSkippable = skippable;
	}

	@Override
	public int o() {
		return videoSource != null
				? videoSource.getPriority()
				: 0;
	}

	@Override
	public int q() {
		return videoSource != null
				? videoSource.getOrder()
				: 0;
	}

	public boolean isProgressVisible() {
		return isProgressVisible;
	}

	public boolean isControlsVisible() {
		return isControlsVisible;
	}

	public boolean isMuted() {
		return isMuted;
	}

	public boolean isFullscreen() {
		return isFullscreen;
	}

	public boolean isEndCardShown() {
		return isEndCardShown;
	}

	public boolean isRewardGranted() {
		return isRewardGranted;
	}

	public boolean isLoop() {
		return isLoop;
	}

	public boolean isClickable() {
		return isClickable;
	}

	public void setProgressVisible(boolean progressVisible) {
		this.isProgressVisible = progressVisible;
	}

	public void setFullscreen(boolean fullscreen) {
		this.isFullscreen = fullscreen;
	}

	public void setEndCardShown(boolean endCardShown) {
		this.isEndCardShown = endCardShown;
	}

	public void setRewardGranted(boolean rewardGranted) {
		this.isRewardGranted = rewardGranted;
	}

	public void setLoop(boolean loop) {
		this.isLoop = loop;
	}

	public void setClickable(boolean clickable) {
		this.isClickable = clickable;
	}

	public String getReplayLabel() {
		return replayLabel;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public float getVolume() {
		return volume;
	}

	/**
	 * Changing volume leaves isMuted as it was; the two are not kept in step.
	 */
	public void setVolume(float volume) {
		this.volume = volume;
	}

	public String getCloseLabel() {
		return closeLabel;
	}

	public void setCloseLabel(String closeLabel) {
		this.closeLabel = closeLabel;
	}

	public String getSkipMessage() {
		return skipMessage;
	}

	public void setSkipMessage(String skipMessage) {
		this.skipMessage = skipMessage;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.isAutoPlay = autoPlay;
	}

	public void setVideoSource(T videoSource) {
		this.videoSource = videoSource;
	}

	public void setControlsVisible(boolean controlsVisible) {
		this.isControlsVisible = controlsVisible;
	}

	public void setMuted(boolean muted) {
		this.isMuted = muted;
	}

	public void addTracker(PageSource tracker) {
		trackers.add(tracker);
	}

	public ArrayList<PageSource> getTrackers() {
		// Returns a new list on each call, so a caller's changes do not reach the stored trackers,
		// though the tracker objects themselves are shared.
		return new ArrayList<>(trackers);
	}

	public void addOverlay(LinkBuilder overlay) {
		overlays.add(overlay);
	}

	public ArrayList<LinkBuilder> getOverlays() {
		// Same copying as getTrackers: a new list holding the same overlay objects.
		return new ArrayList<>(overlays);
	}

	public T getVideoSource() {
		return videoSource;
	}

	/**
	 * Returns -1 unless setSkipOffset was called.
	 */
	public float getSkipOffset() {
		return skipOffset;
	}

	public float getStartOffset() {
		return startOffset;
	}

	public Page getCompanionSlot() {
		return companionSlot;
	}

	public void setCompanionSlot(Page companionSlot) {
		this.companionSlot = companionSlot;
	}

	public void setReplayLabel(String replayLabel) {
		this.replayLabel = replayLabel;
	}

	public String getUrl() {
		return url;
	}
}
