package unnamed;

/**
 * Maps two ad listener interfaces onto five callbacks. Clicks call onCompleted, rewarded dismiss
 * calls onStopped, errors and no-ad call onError, reward calls onPrepared, and rewarded load or
 * interstitial video end call onEvent.
 */
public abstract class PlaybackListenerAdapter implements FullscreenInterstitialAd.Listener, RewardedAd.RewardedAdListener {
    public abstract void onCompleted();

    public abstract void onError();

    public abstract void onEvent(Ad ad);

    public abstract void onPrepared();

    public abstract void onStopped();

    @Override
    public void onClick(FullscreenInterstitialAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
        onCompleted();
    }

    @Override
    public void onClick(RewardedAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
        onCompleted();
    }

    @Override
    public void onDismiss2(RewardedAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
        onStopped();
    }

    /**
     * Interstitial dismiss, display and load only check their argument and forward nothing.
     */
    @Override
    public void onDismiss3(FullscreenInterstitialAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onDisplay(FullscreenInterstitialAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onDisplay(RewardedAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
    }

    /**
     * The error text is not passed on; subclasses only learn that an error happened.
     */
    @Override
    public void onError(String str, RewardedAd ad) {
        Checks.checkNotNullParameter(str, "p0");
        Checks.checkNotNullParameter(ad, "p1");
        onError();
    }

    @Override
    public void onLoad(FullscreenInterstitialAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
    }

    @Override
    public void onLoad(RewardedAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
        onEvent(ad);
    }

    @Override
    public void onNoAd(String str, FullscreenInterstitialAd ad) {
        Checks.checkNotNullParameter(str, "p0");
        Checks.checkNotNullParameter(ad, "p1");
        onError();
    }

    @Override
    public void onReward(Message2 message, RewardedAd ad) {
        Checks.checkNotNullParameter(message, "p0");
        Checks.checkNotNullParameter(ad, "p1");
        onPrepared();
    }

    @Override
    public void onVideoCompleted(FullscreenInterstitialAd ad) {
        Checks.checkNotNullParameter(ad, "p0");
        onEvent(ad);
    }
}
