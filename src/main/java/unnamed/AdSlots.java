/*
 * Holds two lists of integer ad slot ids, one for rewarded and one for interstitial placements,
 * with value equality over both lists. A single shared default instance is built once and reached
 * through getDefault, either statically or via Companion.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdSlots {
	public static final AdSlots.Companion Companion = new AdSlots.Companion((DefaultConstructorMarker)null);
	/**
	 * Built once when the class loads, with one id in each list; every getDefault call returns
	 * this same object.
	 */
	private static final AdSlots DEFAULT = new AdSlots(CollectionsKt.listOf(801517), CollectionsKt.listOf(634793));

	/**
	 * Rejects a null list before storing; each list is kept as given, so later changes the caller
	 * makes to it show through this object.
	 */
	public AdSlots(List<Integer> rewardedSlotIds, List<Integer> interstitialSlotIds) {
		Intrinsics.checkNotNullParameter(rewardedSlotIds, "rewardedSlotIds");
		Intrinsics.checkNotNullParameter(interstitialSlotIds, "interstitialSlotIds");
		this.rewardedSlotIds = rewardedSlotIds;
		this.interstitialSlotIds = interstitialSlotIds;
	}

	public static final AdSlots getDefault() {
		return DEFAULT;
	}

	public final List<Integer> getRewardedSlotIds() {
		return this.rewardedSlotIds;
	}

	public final List<Integer> getInterstitialSlotIds() {
		return this.interstitialSlotIds;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof AdSlots)) {
			return false;
		} else {
			AdSlots otherSlots = (AdSlots)other;
			if(!Intrinsics.areEqual(this.rewardedSlotIds, otherSlots.rewardedSlotIds)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.interstitialSlotIds, otherSlots.interstitialSlotIds);
			}
		}
	}

	@Override
	public int hashCode() {
		// Matches equals, which compares both lists: list hashes 1 and 2 give 1 * 31 + 2 = 33.
		return this.rewardedSlotIds.hashCode() * 31 + this.interstitialSlotIds.hashCode();
	}

	@Override
	public String toString() {
		List<Integer> rewarded = this.rewardedSlotIds;
		List<Integer> interstitial = this.interstitialSlotIds;
		StringBuilder builder = (new StringBuilder()).append("AdSlots(rewardedSlotIds=").append(rewarded).append(", interstitialSlotIds=");
		return builder.append(interstitial).append(")").toString();
	}

	private final List<Integer> rewardedSlotIds;
	private final List<Integer> interstitialSlotIds;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final AdSlots getDefault() {
			return AdSlots.getDefault();
		}

	}
}
