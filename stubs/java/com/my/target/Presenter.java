// Stand-in for the slider presenter of the myTarget ad SDK (not served here): what the slider reports, and what the
// presenter tells its ad.
package com.my.target;

import unnamed.BannerItem;
import unnamed.BaseDrawable;

public interface Presenter {
    void onBannerToggled(BaseDrawable item, boolean clicked, int position);

    void onItemsChanged(int[] selected);

    void onBannerShown(BaseDrawable item);

    interface Callback {
        void onBannerClicked(BaseDrawable item);

        void onBannerSelected(BannerItem item);

        void onBannerViewed(BaseDrawable item);
    }
}
