/*
 * Declares an ad view that hands out its Android View and takes lifecycle calls, and a nested
 * listener for ad load, click, show and dismissal events.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import unnamed.BaseDrawable;

public interface AdView {
	interface AdViewListener {
		void onAdLoaded(BaseDrawable ad, Context context);
		void onAdClicked(BaseDrawable ad, String url, Context context);
		void onAdShown(BaseDrawable ad, View view);
		void onAdDismissed();
	}

	View getView();
	void pause();
	void stop();
	void close();
	void resume();
}
