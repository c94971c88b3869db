/*
 * Adapts the interstitial and rewarded ad listener interfaces onto five abstract callbacks, so a
 * subclass implements only those. Each override first rejects null arguments. A click on either ad
 * maps to onCompleted, and a dismissed rewarded ad maps to onStopped. A rewarded error or an
 * interstitial no-ad maps to onError, a rewarded load or a finished interstitial video maps to
 * onEvent, and a reward maps to onPrepared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackListenerAdapter implements FullscreenInterstitialAd.Listener, RewardedAd.RewardedAdListener {
    public abstract void onCompleted();

    public abstract void onError();

    public abstract void onEvent(Ad ad);

    public abstract void onPrepared();

    public abstract void onStopped();

    @Override
    public void onClick(FullscreenInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        onCompleted();
    }

    @Override
    public void onClick(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        onCompleted();
    }

    @Override
    public void onDismiss(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        onStopped();
    }

    /**
     * Interstitial dismiss, both display events and interstitial load only check their argument
     * and forward nothing.
     */
    @Override
    public void onDismiss(FullscreenInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onDisplay(FullscreenInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onDisplay(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onError(String str, RewardedAd ad) {
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(ad, "p1");
        onError();
    }

    @Override
    public void onLoad(FullscreenInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onLoad(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        onEvent(ad);
    }

    @Override
    public void onNoAd(String str, FullscreenInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(ad, "p1");
        onError();
    }

    /**
     * The reward message is checked but not passed on; onPrepared takes no arguments.
     */
    @Override
    public void onReward(Message2 message, RewardedAd ad) {
        Intrinsics.checkNotNullParameter(message, "p0");
        Intrinsics.checkNotNullParameter(ad, "p1");
        onPrepared();
    }

    @Override
    public void onVideoCompleted(FullscreenInterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        onEvent(ad);
    }
}
