/*
 * Maps an ad type to a source in an AdSourceSet. Reward ads use the reward source, and
 * interstitial and preloader ads share the interstitial source.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class AdTypeResolver {
    public static final Timeout2 getSource(AdSourceSet adSourceSet, AdType adType) {
        return selectSource(adSourceSet, adType);
    }

    /**
     * Returns true when the set has no source for the type; otherwise it returns the source's
     * isExpired() result.
     */
    public static final boolean isAvailable(AdSourceSet adSourceSet, AdType adType) {
        Timeout2 selectSource = selectSource(adSourceSet, adType);
        return selectSource != null ? selectSource.isExpired() : true;
    }

    private static final Timeout2 selectSource(AdSourceSet adSourceSet, AdType adType) {
        switch (adType) {
            case REWARD:
                return adSourceSet.getRewardSource();
            case INTERSTITIAL:
            case PRELOADER:
                return adSourceSet.getInterstitialSource();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
