// Stand-in for the video presenter of the myTarget ad SDK (not served here). No ad video is served, so it plays
// nothing through its lifecycle.
package com.my.target;

import unnamed.LifecycleListener3;
import unnamed.VideoAdConfig;
import unnamed.VideoData;

public final class o {
    private o() {
    }

    public static LifecycleListener3 u(VideoAdConfig<VideoData> config, m0 container, s listener, Player player) {
        return new LifecycleListener3() {
            @Override
            public void onAttach() {
            }

            @Override
            public void onDetach() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCreate() {
            }

            @Override
            public void onDestroy() {
            }
        };
    }

    public interface s {
    }

    /** The player a video presenter drives. */
    public interface Player {
    }
}
