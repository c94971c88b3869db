package unnamed;
import com.google.gson.annotations.SerializedName;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

public final class BaseLinkChatGroup {
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private UserId id;
    @SerializedName("screen_name")
    private String screenName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseLinkChatGroup)) {
            return false;
        }
        BaseLinkChatGroup baseLinkChatGroup = (BaseLinkChatGroup) obj;
        // Kotlin's areEqual is null-safe, so two nulls match; hashCode uses the same three fields,
        // so equal groups hash equally.
        if (!Intrinsics.areEqual(this.id, baseLinkChatGroup.id) || !Intrinsics.areEqual(this.name, baseLinkChatGroup.name) || !Intrinsics.areEqual(this.screenName, baseLinkChatGroup.screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode reads id directly, so it needs a non-null id, while name and screenName may be
        // null.
        int hashCode = this.id.hashCode();
        int i2 = hashCode * 31;
        int hashCode2 = HashUtils2.combineHash(this.name, i2, 31);
        String str2 = this.screenName;
        return hashCode2 + (str2 == null ? 0 : str2.hashCode());
    }

    @Override
    public String toString() {
        UserId userId = this.id;
        String str = this.name;
        return "BaseLinkChatGroup(id=" + userId + ", name=" + str + ", screenName=" + this.screenName + ")";
    }
}
