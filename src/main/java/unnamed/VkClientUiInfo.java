/*
 * Immutable value holder for two icon drawables and an app name, all required to be non-null.
 * equals, hashCode and toString each use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class VkClientUiInfo {
    
    private final Drawable icon48;
    private final Drawable icon56;
    private final String appName;
   
    public VkClientUiInfo(Drawable icon48, Drawable icon56, String appName) {
        super();
        // Rejecting null here is what lets hashCode call hashCode on each field without checks.
        Intrinsics.checkNotNullParameter(icon48, "icon48");
        Intrinsics.checkNotNullParameter(icon56, "icon56");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.icon48 = icon48;
        this.icon56 = icon56;
        this.appName = appName;
    }
    
    public final String getAppName() {
        return this.appName;
    }    
    
    public final Drawable getIcon48() {
        return this.icon48;
    }  
    
    public final Drawable getIcon56() {
        return this.icon56;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VkClientUiInfo)) {
            return false;
        } else {
            VkClientUiInfo that = (VkClientUiInfo)other;
            // Drawable does not override equals, so unless a subclass does, the icons match only
            // when they are the same instance.
            if (!Intrinsics.areEqual(this.icon48, that.icon48)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon56, that.icon56)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.appName, that.appName);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, as (h48 * 31 + h56) * 31 + hName, so
        // equal objects get equal hashes.
        return ((this.icon48.hashCode() * 31 + this.icon56.hashCode()) * 31 + this.appName.hashCode());
    }

    @Override
    public String toString() {
        return "VkClientUiInfo(icon48=" + this.icon48 + ", icon56=" + this.icon56 + ", appName=" + this.appName + ")";
    }    
}
