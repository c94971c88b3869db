// Stand-in for the MediaPlayer-based video player of the myTarget ad SDK (not served here).
package com.my.target;

public final class r1 implements o.Player {
    private r1() {
    }

    public static r1 g() {
        return new r1();
    }
}
