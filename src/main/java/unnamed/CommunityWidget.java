/*
 * Holds an immutable record of a name, app name, app icon, group name, app id, group id, code and
 * type. The constructor rejects null for every String, after which equals, hashCode and toString
 * read all eight fields with no further null handling. Two instances are equal only when every
 * field matches. Equal instances always hash alike, because both methods walk the same fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityWidget {
    private final String name;
    private final String appName;
    private final String appIcon;
    private final String groupName;
    private final long appId;
    private final long groupId;
    private final String code;
    private final String type;

    public CommunityWidget(String name, String appName, String appIcon, String groupName, long appId, long groupId, String code, String type) {
        // Each check throws if its argument is null. appId and groupId are primitives and need no
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.appName = appName;
        this.appIcon = appIcon;
        this.groupName = groupName;
        this.appId = appId;
        this.groupId = groupId;
        this.code = code;
        this.type = type;
    }

    @Override
    public String toString() {
        return "CommunityWidget(name=" + this.name + ", appName=" + this.appName + ", appIcon=" + this.appIcon + ", groupName=" + this.groupName + ", appId=" + this.appId + ", groupId=" + this.groupId + ", code=" + this.code + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // Starts from name's hash and folds in each later field as hash * 31 + fieldHash, so the
        // same values in a different field order give a different result. No null guard is needed,
        // because the constructor already rejected null strings.
        int hash = this.name.hashCode();
        hash = hash * 31 + this.appName.hashCode();
        hash = hash * 31 + this.appIcon.hashCode();
        hash = hash * 31 + this.groupName.hashCode();
        hash = hash * 31 + Long.hashCode(this.appId);
        hash = hash * 31 + Long.hashCode(this.groupId);
        hash = hash * 31 + this.code.hashCode();
        hash = hash * 31 + this.type.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof test accepts only CommunityWidget itself. The
        // fields are then compared in declaration order, and the first mismatch returns false.
        if (!(other instanceof CommunityWidget)) {
            return false;
        }
        CommunityWidget communityWidget = (CommunityWidget) other;
        if (!Intrinsics.areEqual(this.name, communityWidget.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, communityWidget.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appIcon, communityWidget.appIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, communityWidget.groupName)) {
            return false;
        }
        if (this.appId != communityWidget.appId) {
            return false;
        }
        if (this.groupId != communityWidget.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, communityWidget.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, communityWidget.type)) {
            return false;
        }
        return true;
    }
}
