// Stand-in for the answer cache of the myTarget ad SDK (not served here); it keeps no ad.
package com.my.target;

public final class CacheStore {
    public interface Listener {
        void onError(String message);
    }
}
