package unnamed;
import com.google.common.base.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Keeps at most one pending or loaded ad per AdType and shows it on request. Once an ad is shown,
 * the next ad of that type is loaded right away.
 */
public final class AdPreloader implements DownloadController {

    /**
     * 59 minutes is 3,540,000 ms.
     */
    @Deprecated
    private static final long CACHE_TIMEOUT_MILLIS;
    private boolean showingAd;
    private final DownloadController.Callback callback;
    private AdvertisementData advertisementData;
    /**
     * A null or absent value means nothing is loading or loaded for that type. Entries are set to
     * null rather than removed.
     */
    private final LinkedHashMap<AdType, PreloadInfo> preloads;
    private final AdState adState;

    static {
        new Companion(null);
        // a loaded ad is only shown while it is younger than this
        CACHE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(59L);
    }

    public AdPreloader(final DownloadController.Callback callback) {
        super();
        this.callback = callback;
        this.advertisementData = new AdvertisementData(null, false, 0, 7, null);
        this.preloads = new LinkedHashMap<>();
        this.adState = new AdState();
    }

    public static final AdState access$getAdState(final AdPreloader preloader) {
        return preloader.adState;
    }

    public static final void access$showLoadedAd(final AdPreloader preloader, final Context context, final long contentId, final AdType adType, final Ad ad, final boolean isUserAction) {
        preloader.showLoadedAd(context, contentId, adType, ad, isUserAction);
    }

    /**
     * Only one of four outcomes applies: start a load that shows on completion, show a fresh ad,
     * report a failed idle entry, or flag an in-flight load to show when it finishes.
     */
    private final void tryShow(final Context context, final long contentId, final AdType adType, final boolean isUserAction) {
        final PreloadInfo info = this.preloads.get(adType);
        if (this.canStartLoading(info)) {
            // Any result other than Found or Unavailable leaves the request without a callback.
            final SlotResult result = AdsLocator.get().getSlotManager().resolveSlot(adType, isUserAction, false);
            if (result instanceof SlotResult.Found) {
                final SlotResult.Found found = (SlotResult.Found) result;
                if (adType == found.getAdType()) {
                    // shouldShowOnLoad is true, so the listener shows this ad as soon as it loads.
                    this.loadAd(context, contentId, found, true, isUserAction, false);
                } else {
                    // the slot manager resolved another ad type, show that one instead
                    this.tryShow(context, contentId, found.getAdType(), isUserAction);
                }
            } else if (Objects.equals(result, SlotResult.Unavailable.INSTANCE)) {
                this.callback.onNoAd(adType, false);
            }
        } else if (info != null && info.isLoadedAndFresh()) {
            // The slot manager learns of the impression before the ad is displayed.
            AdsLocator.get().getSlotManager().onSlotShown(adType, isUserAction, info.getSlotId());
            final Ad loadedAd = info.getLoadedAd();
            this.showLoadedAd(context, contentId, adType, loadedAd, isUserAction);
        } else if (info != null && info.isIdle()) {
            this.preloads.put(adType, null);
            this.callback.onLoadFailed(adType);
        } else if (info != null && info.isLoading()) {
            info.markShouldShowOnLoad();
        }
    }

    /**
     * Builds an ad for the slot, attaches the targeting params and starts loading. Only PRELOADER,
     * INTERSTITIAL and REWARD are supported; any other type throws.
     */
    private final void loadAd(final Context context, final long contentId, final SlotResult.Found slot, final boolean shouldShowOnLoad, final boolean isUserAction, final boolean notifyIfUnavailable) {
        final AdType adType = slot.getAdType();
        final AdLoadListener listener = new AdLoadListener(this, adType, context, contentId, isUserAction, notifyIfUnavailable, slot, shouldShowOnLoad);
        final Ad ad;
        switch (slot.getAdType()) {
            case PRELOADER:
            case INTERSTITIAL: {
                final FullscreenAd fullscreenAd = new FullscreenAd(slot.getSlotId(), context);
                ad = fullscreenAd;
                fullscreenAd.setListener(listener);
                break;
            }
            case REWARD: {
                final RewardAd rewardAd = new RewardAd(slot.getSlotId(), context);
                ad = rewardAd;
                rewardAd.setListener(listener);
                break;
            }
            default:
                throw new NoBranchMatchedException();
        }
        final AdCustomParams params = ad.getCustomParams();
        params.setUserId(this.advertisementData.getUserId());
        // 1 covers every user not flagged female, including unknown; 2 means female.
        params.setGender(!this.advertisementData.isFemale() ? 1 : 2);
        // Non-positive ages are treated as unknown and not sent.
        if (this.advertisementData.getAge() > 0) {
            params.setAge(this.advertisementData.getAge());
        }
        // Locale.ROOT keeps the value stable on every device; INTERSTITIAL always becomes
        // "interstitial".
        final String format = adType.name().toLowerCase(Locale.ROOT);
        params.setCustomParam("ad_format", format);
        params.setCustomParam("content_id", String.valueOf(contentId));
        // The buyer uid param is added only once a uid is available.
        final String buyerUid = AdsLocator.get().getBuyerIdManager().getBuyerUid();
        if (buyerUid != null) {
            params.setCustomParam("fb_buyeruid", buyerUid);
        }
        ad.load();
        // The new entry starts as loading with loadingTime 0. It only becomes fresh after the
        // listener stores the loaded ad, sets the time and finishes loading.
        this.preloads.put(slot.getAdType(), new PreloadInfo(slot.getSlotId(), ad, shouldShowOnLoad, null, 0L));
    }

    public static final void access$loadAd(final AdPreloader preloader, final Context context, final long contentId, final SlotResult.Found slot, final boolean shouldShowOnLoad, final boolean isUserAction, final boolean notifyIfUnavailable) {
        preloader.loadAd(context, contentId, slot, shouldShowOnLoad, isUserAction, notifyIfUnavailable);
    }

    public static final long access$getCacheTimeoutMillis() {
        return CACHE_TIMEOUT_MILLIS;
    }

    public static final void access$setShowingAd(final AdPreloader preloader, final boolean showingAd) {
        preloader.showingAd = showingAd;
    }

    public static final boolean access$canStartLoading(final AdPreloader preloader, final PreloadInfo info) {
        return preloader.canStartLoading(info);
    }

    /**
     * Clearing the entry first is required: otherwise canStartLoading would reject the preload
     * that follows.
     */
    private final void showLoadedAd(final Context context, final long contentId, final AdType adType, final Ad ad, final boolean isUserAction) {
        ad.show();
        this.adState.onAdShown(AdsLocator.get().getSlotManager().getSnapshot());
        this.preloads.put(adType, null);
        // start loading the next ad of the same type right away
        this.preloadAd(context, contentId, adType, isUserAction, false);
    }

    public static final Map<AdType, PreloadInfo> access$getPreloads(final AdPreloader preloader) {
        return preloader.preloads;
    }

    /**
     * True when nothing is stored for the type, or the entry is neither loading nor holding a
     * fresh ad, e.g. an expired one.
     */
    private final boolean canStartLoading(final PreloadInfo info) {
        return info == null || !info.isLoading() && !info.isLoadedAndFresh();
    }

    public static final boolean access$isShowingAd(final AdPreloader preloader) {
        return preloader.showingAd;
    }

    public void fetchBuyerUid(final Context context, final ResultHandler<? super String, VoidValue> resultListener) {
        AdsLocator.get().getBuyerIdManager().fetchBuyerUid(context, resultListener);
    }

    /**
     * Both the requested ad and the loaded ad are destroyed before the map and the state are
     * cleared.
     */
    public void release() {
        for (final Map.Entry<AdType, PreloadInfo> entry : this.preloads.entrySet()) {
            final PreloadInfo value = entry.getValue();
            if (value != null) {
                final Ad ad = value.getAd();
                if (ad != null) {
                    ad.destroy();
                }
            }
            final PreloadInfo loadedValue = entry.getValue();
            if (loadedValue != null) {
                final Ad loadedAd = loadedValue.getLoadedAd();
                if (loadedAd != null) {
                    loadedAd.destroy();
                }
            }
        }
        this.preloads.clear();
        this.adState.clear();
    }

    @Override
    public AdState getAdState() {
        return this.adState;
    }

    public final DownloadController.Callback getCallback() {
        return this.callback;
    }

    public void setAdvertisementData(final AdvertisementData advertisementData) {
        this.advertisementData = advertisementData;
    }

    @Override
    public void preloadAd(final Context context, final long contentId, final AdType adType, final boolean isUserAction, final boolean notifyIfUnavailable) {
        AdsLocator.get().getSlotManager().refresh();
        final SlotResult result = AdsLocator.get().getSlotManager().resolveSlot(adType, isUserAction, true);
        if (result instanceof SlotResult.Found) {
            final SlotResult.Found found = (SlotResult.Found) result;
            if (this.canStartLoading(this.preloads.get(found.getAdType()))) {
                this.loadAd(context, contentId, found, false, isUserAction, notifyIfUnavailable);
            }
        } else if (notifyIfUnavailable) {
            this.callback.onNoAd(adType, notifyIfUnavailable);
        }
    }

    /**
     * Returns true only for a fresh loaded ad. Otherwise it starts a preload with
     * notifyIfUnavailable set and returns false; readiness is then reported through the callback.
     */
    public boolean checkAdReady(final Context context, final long contentId, final AdType adType, final boolean isUserAction) {
        final PreloadInfo info = this.preloads.get(adType);
        boolean ready = false;
        final boolean loaded;
        if (info != null) {
            loaded = info.isLoadedAndFresh();
        } else {
            loaded = false;
        }
        if (!loaded) {
            this.preloadAd(context, contentId, adType, isUserAction, true);
        } else {
            this.callback.onAdReady(adType, true);
            ready = loaded;
        }
        return ready;
    }

    @Override
    public void showAd(final Context context, final long contentId, final AdType adType, final boolean isUserAction) {
        this.adState.setAdType(adType);
        this.adState.setUserAction(isUserAction);
        AdsLocator.get().getSlotManager().refresh();
        this.tryShow(context, contentId, adType, isUserAction);
    }

    private static final class Companion {
        private Companion() {
            super();
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Load state for one ad type. The states are loading (isLoading), loaded (loadedAd set, not
     * loading) and idle (neither). Every new instance starts as loading.
     */
    static final class PreloadInfo {
        private final int slotId;
        private final Ad ad;
        private boolean isLoading;
        private boolean shouldShowOnLoad;
        private Ad loadedAd;
        private long loadingTime;

        public PreloadInfo(final int slotId, final Ad ad, final boolean shouldShowOnLoad, final Ad loadedAd, final long loadingTime) {
            super();
            this.slotId = slotId;
            this.ad = ad;
            this.isLoading = true;
            this.shouldShowOnLoad = shouldShowOnLoad;
            this.loadedAd = loadedAd;
            this.loadingTime = loadingTime;
        }

        public final void setLoadedAd(final Ad loadedAd) {
            this.loadedAd = loadedAd;
        }

        public final Ad getLoadedAd() {
            return this.loadedAd;
        }

        @Override
        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdPreloader.PreloadInfo)) {
                return false;
            }
            final PreloadInfo info = (PreloadInfo) other;
            if (this.slotId != info.slotId) {
                return false;
            }
            if (!Objects.equals(this.ad, info.ad)) {
                return false;
            }
            if (this.isLoading != info.isLoading) {
                return false;
            }
            if (this.shouldShowOnLoad != info.shouldShowOnLoad) {
                return false;
            }
            if (!Objects.equals(this.loadedAd, info.loadedAd)) {
                return false;
            }
            return this.loadingTime == info.loadingTime;
        }

        public final void markShouldShowOnLoad() {
            this.shouldShowOnLoad = true;
        }

        @Override
        public final int hashCode() {
            final int slotId = this.slotId * 31;
            // ad is dereferenced here, so it must be non-null; equals tolerates null.
            final int hashCode = (this.ad.hashCode() + slotId) * 31;
            final int isLoading = (hashCode + (this.isLoading ? 1 : 0)) * 31;
            final int shouldShowOnLoad = (isLoading + (this.shouldShowOnLoad ? 1 : 0)) * 31;
            final Ad loadedAd = this.loadedAd;
            int hashCode2;
            if (loadedAd == null) {
                hashCode2 = 0;
            }
            else {
                hashCode2 = loadedAd.hashCode();
            }
            return Long.hashCode(this.loadingTime) + (shouldShowOnLoad + hashCode2) * 31;
        }

        public final boolean isShouldShowOnLoad() {
            return this.shouldShowOnLoad;
        }

        /**
         * Fresh means the loading time lies within CACHE_TIMEOUT_MILLIS of now. An ad stamped at
         * time t stays fresh until t + 3,540,000 ms. An entry still stamped 0 is never fresh.
         */
        public final boolean isLoadedAndFresh() {
            return !this.isLoading && this.loadedAd != null && System.currentTimeMillis() - this.loadingTime <= AdPreloader.CACHE_TIMEOUT_MILLIS;
        }

        public final void setLoadingTime(final long loadingTime) {
            this.loadingTime = loadingTime;
        }

        public final void finishLoading() {
            this.isLoading = false;
        }

        public final Ad getAd() {
            return this.ad;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        public final int getSlotId() {
            return this.slotId;
        }

        @Override
        public final String toString() {
            final int slotId = this.slotId;
            final Ad ad = this.ad;
            final boolean isLoading = this.isLoading;
            final boolean shouldShowOnLoad = this.shouldShowOnLoad;
            final Ad loadedAd = this.loadedAd;
            final long loadingTime = this.loadingTime;
            final StringBuilder sb = new StringBuilder();
            sb.append("PreloadInfo(slotId=");
            sb.append(slotId);
            sb.append(", ad=");
            sb.append(ad);
            sb.append(", isLoading=");
            sb.append(isLoading);
            sb.append(", shouldShowOnLoad=");
            sb.append(shouldShowOnLoad);
            sb.append(", loadedAd=");
            sb.append(loadedAd);
            sb.append(", loadingTime=");
            sb.append(loadingTime);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Loading finished without producing an ad.
         */
        public final boolean isIdle() {
            return !this.isLoading && this.loadedAd == null;
        }
    }
}
