package unnamed;

import java.util.List;
import java.util.Map;

/** Second half of the ad bridge pair (SourcePair.getSecond): the mini apps' ad slots, as AdProviderImpl implements it. */
public interface AdController {
    AdId getDefaultSlot(AdType adType, boolean isInterstitial, boolean required);

    void loadSlot(AdId.Id adSlot, boolean now);

    void notifyAdEvent(AdType adType, boolean isInterstitial, int num);

    void clear();

    void release();

    void setPlacementIds(List<Integer> interstitialIds, List<Integer> rewardedIds);

    Map<Integer, AdSlotSkipInfo> getAdInstances();
}
