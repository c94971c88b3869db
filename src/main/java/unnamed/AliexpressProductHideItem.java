/*
 * Models an item to hide that Gson can write out. Gson reads productId and itemIdx directly under
 * snake_case keys. Track code and ref source reach JSON only through the two Tokens fields,
 * because their plain String copies are transient. The four-argument constructor builds each
 * Tokens from ListUtils2.createList(256) and then hands it the matching string through
 * trySetValue. equals, hashCode and toString use only the four plain fields and ignore the Tokens
 * wrappers.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AliexpressProductHideItem {
	@SerializedName("product_id")
	private final Long productId;
	/**
	 * Transient, so Gson skips it; it is kept so equality and hashing can compare the raw value.
	 */
	private final transient String trackCode;
	@SerializedName("item_idx")
	private final Integer itemIdx;
	private final transient String refSource;
	/**
	 * This wrapper, not the transient String above, is what Gson writes under "track_code".
	 */
	@SerializedName("track_code")
	private final Tokens trackCodeField;
	@SerializedName("ref_source")
	private final Tokens refSourceField;

	public AliexpressProductHideItem() {
		// Mask 15 sets bits 1, 2, 4 and 8, so all four arguments become null.
		this(null, null, null, null, 15, null);
	}

	public AliexpressProductHideItem(Long productId, String trackCode, Integer itemIdx, String refSource) {
		this.productId = productId;
		this.trackCode = trackCode;
		this.itemIdx = itemIdx;
		this.refSource = refSource;
		this.trackCodeField = new Tokens(ListUtils2.createList(256));
		this.refSourceField = new Tokens(ListUtils2.createList(256));
		// The Tokens fields must exist before trySetValue can be called, so construction comes
		// first.
		this.trackCodeField.trySetValue(this.trackCode);
		this.refSourceField.trySetValue(this.refSource);
	}

	// Each set bit in mask replaces the matching argument with null.
	public AliexpressProductHideItem(Long productId, String trackCode, Integer itemIdx, String refSource, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? (Long)null : productId, (mask & 2) != 0 ? (String)null : trackCode, (mask & 4) != 0 ? (Integer)null : itemIdx, (mask & 8) != 0 ? (String)null : refSource);
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference falls through to true without any field checks.
		if(this != obj) {
			if(!(obj instanceof AliexpressProductHideItem)) {
				return false;
			}

			AliexpressProductHideItem typeAliexpressProductHideItem = (AliexpressProductHideItem)obj;
			if(!Intrinsics.areEqual(this.productId, typeAliexpressProductHideItem.productId)) {
				return false;
			}

			if(!Intrinsics.areEqual(this.trackCode, typeAliexpressProductHideItem.trackCode)) {
				return false;
			}

			if(!Intrinsics.areEqual(this.itemIdx, typeAliexpressProductHideItem.itemIdx)) {
				return false;
			}

			if(!Intrinsics.areEqual(this.refSource, typeAliexpressProductHideItem.refSource)) {
				return false;
			}

		}

		return true;
	}

	@Override
	public int hashCode() {
		Long productId = this.productId;
		int itemIdxHash = 0;
		// Uses 31-based chaining over the fields in declaration order, and a null field adds 0.
		// With all fields null, the hash is 0.
		int hash = ((productId == null ? 0 : productId.hashCode()) * 0x1F + (this.trackCode == null ? 0 : this.trackCode.hashCode())) * 0x1F;
		Integer itemIdx = this.itemIdx;
		if(itemIdx != null) {
			itemIdxHash = itemIdx.hashCode();
		}

		int withItemIdx = (hash + itemIdxHash) * 0x1F;
		int refSourceHash = 0;
		String refSource = this.refSource;
		if(refSource != null) {
			refSourceHash = refSource.hashCode();
		}

		return withItemIdx + refSourceHash;

	}

	@Override
	public String toString() {
		return "TypeAliexpressProductHideItem(productId=" + this.productId + ", trackCode=" + this.trackCode + ", itemIdx=" + this.itemIdx + ", refSource=" + this.refSource + ')';
	}
}
