// Stand-in for the host of the fullscreen banner views of the myTarget ad SDK (not served here): what a layout
// tells it.
package com.my.target;

public interface AdViewHost {
    interface Listener {
        void onContentOverlapChanged(boolean overlapping);
    }
}
