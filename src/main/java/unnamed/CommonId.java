/*
 * Parcelable value that pairs a non-null string id with a dirty flag. toBundle copies it into a
 * Bundle under the keys "CommonId" and "IsDirtyCommonId". writeToParcel writes the string and then
 * the flag as int 1 or 0, and the Parcel constructor reads them back in that order. CREATOR sends
 * unparcelling through that constructor, and equality and hashing cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CommonId implements Parcelable {

	private final String commonId;
	private final boolean isValueDirty;

	public final Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("CommonId", this.commonId);
		bundle.putBoolean("IsDirtyCommonId", this.isValueDirty);
		return bundle;
	}

	public CommonId(String commonId, boolean isValueDirty) {
		super();
		Intrinsics.checkNotNullParameter(commonId, "commonId");
		this.commonId = commonId;
		this.isValueDirty = isValueDirty;
	}

	/**
	 * Throws NullPointerException when the parcel holds a null string, because the id may never be
	 * null.
	 */
	private static final String readCommonId(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		String commonId = parcel.readString();
		Intrinsics.checkNotNull(commonId);
		return commonId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CommonId)) {
			return false;
		}
		CommonId that = (CommonId) obj;
		if (!Intrinsics.areEqual(commonId, that.commonId)) {
			return false;
		}
		if (isValueDirty != that.isValueDirty) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is the id's hash times 31, plus 1 if dirty or 0 if not; the no-argument
		// instance ("" and true) therefore hashes to 1.
		int hashCode = commonId.hashCode() * 31;
		int i = isValueDirty ? 1 : 0;
		return hashCode + i;
	}

	@Override
	public String toString() {
		String commonId21 = commonId;
		boolean isValueDirty2 = isValueDirty;
		return "CommonId(commonId=" + commonId21 + ", isValueDirty=" + isValueDirty2 + ")";
	}

	public CommonId(Parcel parcel) {
		// Java evaluates arguments left to right, so the string is read before the int, matching
		// the order in writeToParcel.
		this(readCommonId(parcel), parcel.readInt() == 1);
	}

	public CommonId() {
		// Mask 3 sets both bits, so the result has an empty id and the dirty flag set to true.
		this(null, false, 3, null);
	}

	// Kotlin default-arguments constructor: bit 1 defaults commonId, bit 2 defaults isValueDirty
	public CommonId(String commonId, boolean isValueDirty, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "" : commonId, (mask & 2) != 0 ? true : isValueDirty);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "dest");
		parcel.writeString(commonId);
		parcel.writeInt(isValueDirty ? 1 : 0);
	}

	public static final Creator<CommonId> CREATOR = new Creator<CommonId>() {

		@Override
		public CommonId[] newArray(int size) {
			return new CommonId[size];
		}

		@Override
		public CommonId createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			return new CommonId(parcel);
		}
	};

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final Companion companion = new Companion(null);
}
