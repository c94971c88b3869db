// Stand-in for the banner base of the myTarget ad SDK (not served here): what every banner carries (slot id,
// duration, trackers, ad-choices data). No ad is served, so none is ever filled from an ad service.
package unnamed;

import com.my.target.PromoData;

public abstract class BaseDrawable {
    private final ItemQueue stats = ItemQueue.create();
    private String slotId;
    private float duration;
    private boolean allowReplay = true;
    private boolean hqVideo;
    private PromoData promoData;

    public int o() {
        return 0;
    }

    public int q() {
        return 0;
    }

    public ItemQueue getStats() {
        return stats;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public void setAllowReplay(boolean allowReplay) {
        this.allowReplay = allowReplay;
    }

    public void setHqVideo(boolean hqVideo) {
        this.hqVideo = hqVideo;
    }

    public PromoData getPromoData() {
        return promoData;
    }
}
