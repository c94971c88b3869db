/*
 * Wraps an l1 as a RecyclerView row whose root view comes from its s method, binding an e item to
 * it and releasing that binding in unbindAd.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.e;
import com.my.target.l1;

class AdViewHolder extends RecyclerView.ViewHolder {
    private final l1 adSlot;
    private e currentBanner;

    AdViewHolder(l1 bannerView) {
        super(bannerView.s());
        adSlot = bannerView;
    }

    /**
     * The item is remembered so that unbindAd can later call s on it with the same slot.
     */
    void bindAd(e adItem, int position) {
        currentBanner = adItem;
        adItem.new__3(adSlot, position);
    }

    void unbindAd() {
        if (currentBanner != null) {
            currentBanner.s(adSlot);
        }
        currentBanner = null;
    }
}
