// Stand-in for the ad-choices icon of a fullscreen banner of the myTarget ad SDK (not served here).
package com.my.target;

import unnamed.Page;

public final class a extends PromoData {
    private Page icon;

    public Page if__3() {
        return icon;
    }
}
