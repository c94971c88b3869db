// Stand-in for the engine factory of the myTarget ad SDK (not served here). Showing a banner needs the SDK's
// renderers, which are not rebuilt: no engine is made, so the ad reports "no ad".
package com.my.target;

import unnamed.AdSlot;
import unnamed.ShapeDrawable3;
import unnamed.TargetItem;

public final class if_ {
    private if_() {
    }

    public static b f(ShapeDrawable3 banner, TargetItem item, AdSlot slot, b.s listener) {
        return null;
    }
}
