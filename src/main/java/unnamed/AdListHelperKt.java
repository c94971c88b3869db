/*
 * Picks which list of ad slot ids to use for an ad type. Rewarded ads use the rewarded slot ids,
 * while interstitial and preloader ads share the interstitial slot ids.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdListHelperKt {
    public static final List<Integer> selectAdIds(AdSlots adSlots, AdType adType) {
        List<Integer> interstitialSlotIds;
        Intrinsics.checkNotNullParameter(adSlots, "<this>");
        Intrinsics.checkNotNullParameter(adType, "adType");
        switch (adType) {
            case REWARD:
                interstitialSlotIds = adSlots.getRewardedSlotIds();
                break;
            case INTERSTITIAL:
            case PRELOADER:
                interstitialSlotIds = adSlots.getInterstitialSlotIds();
                break;
            // Any other ad type has no slot list and ends in a ClientException.
            default:
                throw new ClientException();
        }
        return interstitialSlotIds;
    }
}
