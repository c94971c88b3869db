/*
 * Playback listener bound to one ad request, carrying its owner, ad type, context, start time and
 * flags. Prepare, stop and complete events drive a paused flag on the owner and its ready or
 * stopped notifications, with the REWARD type handled specially. A loaded ad is either played at
 * once or stored in its preload entry. An error asks the account manager bridge for another ad and
 * then starts or reuses one, or reports the failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Map;

public final class RewardedAdCallback extends PlaybackListenerAdapter {
    
    final boolean forceLoad;
    final boolean notifyShown;
    final AdPreloader owner;
    final AdType adType;
    final Context context;
    final long startTime;
    final boolean useCache;
    final AdId.Id listener;
    
    RewardedAdCallback(AdPreloader adPreloader, AdType adType, Context context, long startTime, boolean useCache, boolean notifyShown, AdId.Id listener, boolean forceLoad) {
        this.owner = adPreloader;
        this.adType = adType;
        this.context = context;
        this.startTime = startTime;
        this.useCache = useCache;
        this.notifyShown = notifyShown;
        this.listener = listener;
        this.forceLoad = forceLoad;
    }
    
    @Override
    public void onPrepared() {
        if (adType == AdType.REWARD) {
            AdPreloader.getAdTimeTracker(owner).setId(listener.getId());
            AdPreloader.getAdTimeTracker(owner).setAdType(adType);
            owner.getCallback().notifyAdReady(adType);
            // The paused flag set here keeps onStopped silent until onCompleted clears it again.
            AdPreloader.setPaused(owner, true);
        }
    }
    
    @Override
    public void onStopped() {
        if (adType == AdType.REWARD && !AdPreloader.isPaused(owner)) {
            owner.getCallback().notifyAdStopped(adType);
        }
    }
    
    @Override
    public void onCompleted() {
        if (adType == AdType.REWARD) {
            AdPreloader.setPaused(owner, false);
        } else {
            AdPreloader.getAdTimeTracker(owner).setId(listener.getId());
            // For non-REWARD types the tracker takes its type from listener, while onPrepared uses
            // adType.
            AdPreloader.getAdTimeTracker(owner).setAdType(listener.getAdType());
            owner.getCallback().notifyAdReady(adType);
        }
    }
    
    @Override
    public void onEvent(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdPreloader.PreloadInfo preloadInfo = AdPreloader.getPreloadedAds(owner).get(adType);
        // Without a preload entry for this type, the loaded ad is dropped.
        if (preloadInfo == null) {
            return;
        }
        if (preloadInfo.isShouldShowOnLoad()) {
            AdPreloader.loadAdInternal(owner, context, startTime, adType, ad, useCache);
        } else {
            preloadInfo.finishLoading();
            preloadInfo.setLoadedAd(ad);
            preloadInfo.setLoadingTime(System.currentTimeMillis());
            if (notifyShown) {
                // notifyShown is always true at this point.
                owner.getCallback().notifyEvent(adType, notifyShown);
            }
        }
    }
    
    @Override
    public void onError() {
        // The failure is reported before asking the bridge for a replacement ad, passing the
        // inverse of forceLoad in both calls.
        ServiceRegistry.getInstance().getAccountManagerBridge().onAdFailed(listener, !forceLoad);
        // For example, a REWARD listener with useCache true gives true; any other listener type
        // gives false.
        boolean showOnLoad = listener.getAdType() == AdType.REWARD ? useCache : false;
        AdPreloader.PreloadInfo preloadInfo2 = AdPreloader.getPreloadedAds(owner).get(adType);
        if (preloadInfo2 != null) {
            preloadInfo2.finishLoading();
        }
        AdId adId = ServiceRegistry.getInstance().getAccountManagerBridge().getAd(adType, showOnLoad, !forceLoad);
        if (adId instanceof AdId.Id) {
            Map preloadedAds = AdPreloader.getPreloadedAds(owner);
            AdPreloader.PreloadInfo preloadInfo = (AdPreloader.PreloadInfo) preloadedAds.get(((AdId.Id) adId).getAdType());
            // A replacement that needs a preload starts a new load; otherwise a fresh stored ad is
            // played only if it was marked to show on load or forceLoad is set.
            if (AdPreloader.needsPreloadFor(owner, preloadInfo)) {
                AdPreloader.createAndLoadAdBridge(owner, this.context, this.startTime, (AdId.Id) adId, forceLoad, useCache, notifyShown);
            } else if (preloadInfo != null && preloadInfo.isLoadedAndFresh() && (preloadInfo.isShouldShowOnLoad() || forceLoad)) {
                AdPreloader adPreloader = owner;
                Context context = this.context;
                long j = this.startTime;
                AdType adType = ((AdId.Id) adId).getAdType();
                Ad loadedAd = preloadInfo.getLoadedAd();
                Intrinsics.checkNotNull(loadedAd);
                
                AdPreloader.loadAdInternal(adPreloader, context, j, adType, loadedAd, showOnLoad);
            }
        } else if (Intrinsics.areEqual(adId, AdId.Unspecified.INSTANCE)) {
            // With no replacement, the error is reported and the entry cleared only when the ad
            // was meant to show on load or notifyShown is set; other AdId kinds do nothing.
            AdPreloader.PreloadInfo preloadInfo = AdPreloader.getPreloadedAds(owner).get(adType);
            if (preloadInfo == null) {
                return;
            }
            if (preloadInfo.isShouldShowOnLoad() || notifyShown) {
                owner.getCallback().notifyError(adType, notifyShown);
                AdPreloader.getPreloadedAds(owner).put(adType, null);
            }
        }
    }
}
