package com.my.target;

import unnamed.Banner;

/**
 * Declares a video player view with playback control, play-state queries, autoplay, replay and
 * mute settings, a media listener, a stat holder and teardown.
 */
public interface VideoPlayer extends PromoView {

	void destroy();

	PromoMediaView getPromoMediaView();

	boolean isPlaying();

	boolean isFinished();

	void play();

	void pause();

	void seekTo(int position);

	void reset();

	void dismiss();

	void setAutoReplay(boolean autoReplay);

	void setAutoPlay(boolean autoPlay);

	void setMediaListener(MediaPresenter.MediaListener listener);

	void setMuted(boolean muted);

	void setTimeChanged(float time);

    void setStatHolder(Banner statHolder_);
}
