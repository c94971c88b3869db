// Stand-in for the card pager of the myTarget ad SDK (not served here): whether its cards may be swiped.
package com.my.target;

public final class TrackPagerAdapter {
    private static boolean enabled;
    private boolean carouselEnabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public void setCarouselEnabled(boolean on) {
        carouselEnabled = on;
    }
}
