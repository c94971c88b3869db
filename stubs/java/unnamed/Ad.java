// Stand-in for the base ad class of the myTarget ad SDK (com.my.target:mytarget-sdk is not served here, and the
// ad service is not rebuilt). load() asks no server: every load ends with no ad, which the subclass hands to its
// listener (handleResponse / handleResult with a null item and "no ad"). Serves no ad.
package unnamed;

import android.content.Context;

public abstract class Ad {
    protected final Context context;
    protected final AdSlot adConfig;
    protected final AdSlot adMetrics;
    protected final AdSlot adParams;
    protected final AdSlot loadParams;
    protected final AdSlot engineConfig;
    protected final Context engineParams;
    protected Object engine;

    protected Ad(int slotId, String format, Context context) {
        this.context = context;
        this.adConfig = AdSlot.of(slotId, format);
        this.adMetrics = adConfig;
        this.adParams = adConfig;
        this.loadParams = adConfig;
        this.engineConfig = adConfig;
        this.engineParams = context;
    }

    public void load() {
        handleResponse(null, "no ad");
        handleResult(null, "no ad");
    }

    public void show() {
    }

    public void destroy() {
        engine = null;
    }

    void handleResponse(TargetItem target, String reason) {
    }

    void handleResult(TargetItem target, String reason) {
    }

    void handleClick() {
    }

    void handleEngineEvent() {
    }

    void handleShow() {
    }

    void handleCompletion() {
    }
}
