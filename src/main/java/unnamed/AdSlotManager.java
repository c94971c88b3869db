/*
 * Tracks ad slot ids per ad type and picks the next usable one. Slot order comes from the first
 * non-null of customConfig, defaultConfig and fallbackConfig. slotStates holds a per-slot
 * AdSourceSet with a skip reason and timeouts, which onAdSlotNoAd creates and cleanupExpiredSlots
 * prunes. getNextSlot and skipToNextSlot walk the ordered ids through skipSlotIfReady. Each slot
 * passed over is recorded in sessionSkippedSlots, which drainSkippedSlots snapshots and empties.
 */
package unnamed;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdSlotManager implements AdController {
    private final Converter gson;
    private final AdSlots fallbackConfig = AdSlots.Companion.getDefault();
    /**
     * Keyed by slot id; insertion order is the order drainSkippedSlots returns, and compound
     * remove/put steps hold this map's lock.
     */
    private final Map<Integer, AdSlotSkipInfo> sessionSkippedSlots = Collections.synchronizedMap(new LinkedHashMap());
    private AdSlots customConfig = null;
    private AdSlots defaultConfig = null;
    private final ConcurrentHashMap<Integer, AdSourceSet> slotStates = new ConcurrentHashMap<>();
    /**
     * Both delays start at 0, so a timeout set by onAdSlotNoAd lands at the current time unless
     * they are changed.
     */
    private long rewardDelayMs = 0;
    private long interstitialDelayMs = 0;

    public AdSlotManager(Converter converter) {
        Intrinsics.checkNotNullParameter(converter, "gson");
        this.gson = converter;
    }

    public AdSlotManager(Converter converter, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new Converter() : converter);
    }

    /**
     * Returns true when the slot has no state or AdTypeResolver finds no source for adType,
     * meaning the caller may use it. Otherwise it records the slot as skipped and returns false.
     */
    private boolean skipSlotIfReady(AdType adType, int i, boolean z) {
        AdSourceSet adSourceSet = this.slotStates.get(Integer.valueOf(i));
        boolean z2 = adSourceSet != null && AdTypeResolver.getSource(adSourceSet, adType) != null;
        if (z2 && adSourceSet != null) {
            synchronized (this.sessionSkippedSlots) {
                // Removing first keeps any earlier reason and moves the entry to the end of
                // insertion order.
                AdSlotSkipInfo adSlotSkipInfoRemove = this.sessionSkippedSlots.remove(Integer.valueOf(i));
                SkipReason reason = adSlotSkipInfoRemove == null ? null : adSlotSkipInfoRemove.getReason();
                if (reason == null) {
                    reason = adSourceSet.getSkipReason();
                }
                this.sessionSkippedSlots.put(Integer.valueOf(i), new AdSlotSkipInfo(adType, reason));
                // Callers passing false (skipToNextSlot always does) also mark the slot's state
                // TIMEOUT.
                if (!z) {
                    adSourceSet.setSkipReason(SkipReason.TIMEOUT);
                }
            }
        }
        return !z2;
    }

    @Override
    public void setSlotConfig(List<Integer> list, List<Integer> list2) {
        // Both lists null or empty clears the custom config; otherwise a null list becomes empty,
        // so ([3], null) gives AdSlots([3], []).
        this.customConfig = ((list == null || list.isEmpty()) && (list2 == null || list2.isEmpty())) ? null : new AdSlots(list == null ? CollectionsKt.emptyList() : list, list2 == null ? CollectionsKt.emptyList() : list2);
    }

    @Override
    public void onAdSlotNoAd(AdId.Id id, boolean z) {
        Intrinsics.checkNotNullParameter(id, "adSlot");
        SkipReason skipReason = SkipReason.NETWORK_NO_AD;
        synchronized (this.sessionSkippedSlots) {
            // Remove before put so a repeated no-ad moves the slot to the newest position.
            this.sessionSkippedSlots.remove(Integer.valueOf(id.getId()));
            this.sessionSkippedSlots.put(Integer.valueOf(id.getId()), new AdSlotSkipInfo(id.getAdType(), skipReason));
        }
        AdSourceSet adSourceSet = this.slotStates.get(Integer.valueOf(id.getId()));
        if (adSourceSet == null) {
            // A slot with no state gets a fresh set before the reason and timeout go on it.
            adSourceSet = new AdSourceSet(null, null, null, 7, null);
        }
        adSourceSet.setSkipReason(skipReason);
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdType adType = id.getAdType();
        // Reward slots get a Countdown and interstitial or preloader slots a Deadline, each at now
        // plus the type's delay; other types get only the skip reason.
        if (adType == AdType.REWARD) {
            adSourceSet.setRewardTimeout(new Timeout2.Countdown(this.rewardDelayMs + jCurrentTimeMillis));
        } else if (adType == AdType.INTERSTITIAL || adType == AdType.PRELOADER) {
            adSourceSet.setInterstitialTimeout(new Timeout2.Deadline(this.interstitialDelayMs + jCurrentTimeMillis));
        }
        this.slotStates.put(Integer.valueOf(id.getId()), adSourceSet);
    }

    @Override
    public Map<Integer, AdSlotSkipInfo> drainSkippedSlots() {
        Map<Integer, AdSlotSkipInfo> mapOptimizeReadOnlyMap;
        synchronized (this.sessionSkippedSlots) {
            // Snapshot under the lock; an empty map is reported as null.
            mapOptimizeReadOnlyMap = MapsKt.toMap(this.sessionSkippedSlots);
            if (mapOptimizeReadOnlyMap.isEmpty()) {
                mapOptimizeReadOnlyMap = null;
            }
        }
        this.sessionSkippedSlots.clear();
        return mapOptimizeReadOnlyMap;
    }

    @Override
    public void skipToNextSlot(AdType adType, boolean z, int i) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        // Same config precedence as getNextSlot.
        AdSlots adSlots = this.customConfig;
        if (adSlots == null) {
            AdSlots adSlots2 = this.defaultConfig;
            adSlots = adSlots2 == null ? this.fallbackConfig : adSlots2;
        }
        Iterator<Integer> it = AdListHelperKt.selectAdIds(adSlots, adType).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int iIntValue = it.next().intValue();
            // Reaching slot i ends the call at once, so the interstitial pass below does not run.
            if (iIntValue == i) {
                return;
            }
            // Stops at the first usable slot; blocked slots before it are recorded and marked
            // TIMEOUT.
            if (skipSlotIfReady(adType, iIntValue, false)) {
                break;
            }
        }
        // With z set, a reward skip also advances the interstitial list, passing false so it
        // cannot recurse again.
        if (adType == AdType.REWARD && z) {
            skipToNextSlot(AdType.INTERSTITIAL, false, i);
        }
    }

    @Override
    public AdId getNextSlot(AdType adType, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        AdSlots adSlots = this.customConfig;
        if (adSlots == null) {
            AdSlots adSlots2 = this.defaultConfig;
            adSlots = adSlots2 == null ? this.fallbackConfig : adSlots2;
        }
        Iterator<Integer> it = AdListHelperKt.selectAdIds(adSlots, adType).iterator();
        Integer next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // Returns the first id whose check passes; z2 decides whether blocked slots passed
            // over get TIMEOUT.
            if (skipSlotIfReady(adType, next.intValue(), z2)) {
                break;
            }
        }
        Integer num = next;
        // No usable id: a reward request with z retries once as interstitial with z false;
        // anything else yields Unspecified.
        return num != null ? new AdId.Id(num.intValue(), adType) : adType == AdType.REWARD && z ? getNextSlot(AdType.INTERSTITIAL, false, z2) : AdId.Unspecified.INSTANCE;
    }

    @Override
    public void cleanupExpiredSlots() {
        // First clears each timeout whose type AdTypeResolver reports available.
        for (Map.Entry<Integer, AdSourceSet> entry : this.slotStates.entrySet()) {
            if (AdTypeResolver.isAvailable(entry.getValue(), AdType.REWARD)) {
                entry.getValue().setRewardTimeout(null);
            }
            if (AdTypeResolver.isAvailable(entry.getValue(), AdType.INTERSTITIAL)) {
                entry.getValue().setInterstitialTimeout(null);
            }
        }
        ConcurrentHashMap<Integer, AdSourceSet> concurrentHashMap = this.slotStates;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Entries left with no timeouts are collected first and removed afterwards, keeping
        // removal out of the scan.
        for (Map.Entry<Integer, AdSourceSet> entry2 : concurrentHashMap.entrySet()) {
            if (entry2.getValue().getRewardTimeout() == null && entry2.getValue().getInterstitialTimeout() == null) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            this.slotStates.remove(((Map.Entry) it.next()).getKey());
        }
    }

    @Override
    public void reset() {
        // Only the custom config is cleared; slot states and skipped slots remain.
        this.customConfig = null;
    }
}
