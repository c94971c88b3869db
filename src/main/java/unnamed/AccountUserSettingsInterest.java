package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are never assigned in this class; they are filled through the SerializedName mapping.
 */
public final class AccountUserSettingsInterest {
    @SerializedName("value")
    private String value;
    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountUserSettingsInterest)) {
            return false;
        }
        AccountUserSettingsInterest accountUserSettingsInterest = (AccountUserSettingsInterest) obj;
        return Intrinsics.areEqual(this.title, accountUserSettingsInterest.title) && Intrinsics.areEqual(this.value, accountUserSettingsInterest.value);
    }

    @Override
    public int hashCode() {
        // Null fields hash as zero, matching equals, which accepts nulls.
        return ((this.title == null ? 0 : this.title.hashCode()) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return "AccountUserSettingsInterest(title=" + this.title + ", value=" + this.value + ")";
    }
}
