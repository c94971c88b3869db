// Stand-in for the request info of the myTarget ad SDK (not served here): what a parse error is reported against.
package com.my.target;

public final class AdInfo {
    public interface Callback {
        void onError(String message, AdInfo adInfo);
    }
}
