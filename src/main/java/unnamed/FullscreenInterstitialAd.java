/*
 * Loads a fullscreen ad and relays its lifecycle to one optional Listener. handleResponse, an
 * override from Ad, takes the response item, picks a direct target or a mediation section, stores
 * the resulting engine in the inherited engine field, and reports load or no-ad. Each engine gets
 * a ListenerBridge, which turns engine callbacks into Listener calls on this ad. After destroy
 * clears the listener, every bridge callback is dropped by its null check.
 */
package unnamed;

import android.content.Context;

import com.my.target.for_;

public final class FullscreenInterstitialAd extends Ad {
    /**
     * Nullable. Every callback path checks it before use, and setListener can replace it at any
     * time.
     */
    protected Listener listener;

    public interface Listener {
        void onClick(FullscreenInterstitialAd fullscreenInterstitialAd);

        void onDismiss(FullscreenInterstitialAd fullscreenInterstitialAd);

        void onDisplay(FullscreenInterstitialAd fullscreenInterstitialAd);

        void onLoad(FullscreenInterstitialAd fullscreenInterstitialAd);

        void onNoAd(String str, FullscreenInterstitialAd fullscreenInterstitialAd);

        void onVideoCompleted(FullscreenInterstitialAd fullscreenInterstitialAd);
    }

    public FullscreenInterstitialAd(int i, Context context) {
        super(i, "fullscreen", context);
        Logger5.debug("InterstitialAd created. Version: 5.14.3");
    }

    @Override
    public void destroy() {
        super.destroy();
        this.listener = null;
    }

    /**
     * Does nothing, not even build an engine, when no listener is set. A null response item counts
     * as having neither a target nor a mediation section.
     */
    @Override
    void handleResponse(TargetItem target, String str) {
        if (this.listener != null) {
            MediationAd nativeAdSection;
            ShapeDrawable3 target2 = null;
            if (target != null) {
                target2 = target.getTarget();
                nativeAdSection = target.getMediation();
            } else {
                nativeAdSection = null;
            }
            // The target wins over mediation: when both are present, only the target path runs.
            if (target2 == null) {
                if (nativeAdSection != null) {
                    // In this branch the listener is not told anything here; the outcome can reach
                    // it only through the ListenerBridge passed to for_.a.
                    for_ mediationEngine = for_.a(nativeAdSection, this.adConfig, this.adMetrics, new ListenerBridge());
                    this.engine = mediationEngine;
                    mediationEngine.f(this.engineParams);
                } else {
                    // A null message falls back to "no ad".
                    this.listener.onNoAd(str == null ? "no ad" : str, this);
                }
            } else if ((this.engine = com.my.target.if_.f(target2, target, this.adParams, new ListenerBridge())) != null) {
                this.listener.onLoad(this);
            } else {
                this.listener.onNoAd("no ad", this);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    class ListenerBridge implements com.my.target.b.s {
        private ListenerBridge() {
        }

        @Override
        public void onDismiss() {
            if (FullscreenInterstitialAd.this.listener != null) {
                FullscreenInterstitialAd.this.listener.onDismiss(FullscreenInterstitialAd.this);
            }
        }

        @Override
        public void b() {
            if (FullscreenInterstitialAd.this.listener != null) {
                FullscreenInterstitialAd.this.listener.onVideoCompleted(FullscreenInterstitialAd.this);
            }
        }

        @Override
        public void if__3() {
            // handleClick runs even when no listener is set.
            FullscreenInterstitialAd.this.handleClick();
            if (FullscreenInterstitialAd.this.listener != null) {
                FullscreenInterstitialAd.this.listener.onClick(FullscreenInterstitialAd.this);
            }
        }

        @Override
        public void d(String str) {
            if (FullscreenInterstitialAd.this.listener != null) {
                FullscreenInterstitialAd.this.listener.onNoAd(str, FullscreenInterstitialAd.this);
            }
        }

        @Override
        public void try__2() {
            // Only forwarded to the base class; the listener hears nothing of this event.
            FullscreenInterstitialAd.this.handleEngineEvent();
        }

        @Override
        public void s() {
            if (FullscreenInterstitialAd.this.listener != null) {
                FullscreenInterstitialAd.this.listener.onDisplay(FullscreenInterstitialAd.this);
            }
        }

        @Override
        public void v() {
            if (FullscreenInterstitialAd.this.listener != null) {
                FullscreenInterstitialAd.this.listener.onLoad(FullscreenInterstitialAd.this);
            }
        }
    }
}
