// Stand-in for the slot settings store of the myTarget ad SDK (not served here). The ad service that sends them is
// not rebuilt, so every slot has the defaults.
package com.my.target;

public final class k {
    private k() {
    }

    public static s x(int slotId) {
        return new s();
    }

    public static final class s {
    }
}
