// Stand-in for the ExoPlayer-based video player of the myTarget ad SDK (not served here).
package com.my.target;

import android.content.Context;

public final class s1 implements o.Player {
    private s1() {
    }

    public static s1 k(Context context) {
        return new s1();
    }
}
