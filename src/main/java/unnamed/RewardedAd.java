/*
 * Rewarded ad slot that turns load results into calls on one optional listener. handleResult picks
 * a path: with a target it builds an engine directly and reports a load at once; with only a
 * mediation source it builds a mediation engine and starts it with the context, leaving load,
 * error and later outcomes to arrive through AdEngineListener; with neither it reports an error.
 * Every callback reads the listener at call time and skips it when null, so destroy or
 * setListener(null) silences later events.
 */
package unnamed;

import android.content.Context;

public final class RewardedAd extends Ad {
    protected RewardedAdListener listener;

    @Override
    public void destroy() {
        super.destroy();
        this.listener = null;
    }

    public RewardedAd(int slotId, Context context) {
        super(slotId, "rewarded", context);
        Logger5.log("RewardedAd created. Version: 5.14.3");
    }

    @Override
    void handleResult(TargetItem targetItem, String noWaitReason) {
        // Without a listener no engine is built at all, so a result arriving before setListener is
        // dropped.
        if (this.listener == null) {
            return;
        }
        ShapeDrawable3 target = null;
        MediationAd mediationAdSource = null;
        if (targetItem != null) {
            target = targetItem.getTarget();
            mediationAdSource = targetItem.getMediation();
        }
        if (target == null) {
            if (mediationAdSource != null) {
                // The mediation engine reports later: its load and error reach the listener
                // through AdEngineListener.v and d, not from this method.
                com.my.target.f engine = com.my.target.f.t(mediationAdSource, this.adConfig, this.loadParams, new AdEngineListener());
                engine.m(new RewardListener());
                this.engine = engine;
                engine.f(this.context);
                return;
            }
            this.listener.onError(noWaitReason == null ? "no ad" : noWaitReason, this);
            return;
        }
        // A target takes priority over a mediation source when both are present.
        com.my.target.b m = com.my.target.if_.f(target, targetItem, this.engineConfig, new AdEngineListener());
        this.engine = m;
        // The factory may return null, which is reported as "no ad" rather than as a load.
        if (m != null) {
            m.m(new RewardListener());
            this.listener.onLoad(this);
            return;
        }
        this.listener.onError("no ad", this);
    }

    class AdEngineListener implements com.my.target.b.s {
        private AdEngineListener() {
        }

        @Override
        public void d(String reason) {
            RewardedAdListener listener = RewardedAd.this.listener;
            if (listener != null) {
                listener.onError(reason, RewardedAd.this);
            }
        }

        @Override
        public void if__3() {
            // Show handling in the base class runs before onDisplay, and it runs even when no
            // listener is set.
            RewardedAd.this.handleShow();
            RewardedAdListener listener = RewardedAd.this.listener;
            if (listener != null) {
                listener.onDisplay(RewardedAd.this);
            }
        }

        @Override
        public void try__2() {
            // Completion goes only to the base class; the listener interface has no completion
            // callback.
            RewardedAd.this.handleCompletion();
        }

        @Override
        public void v() {
            RewardedAdListener listener = RewardedAd.this.listener;
            if (listener != null) {
                listener.onLoad(RewardedAd.this);
            }
        }

        /**
         * This engine event produces no listener call.
         */
        @Override
        public void b() {
        }

        @Override
        public void s() {
            RewardedAdListener listener = RewardedAd.this.listener;
            if (listener != null) {
                listener.onClick(RewardedAd.this);
            }
        }

        @Override
        public void onDismiss() {
            RewardedAdListener listener = RewardedAd.this.listener;
            if (listener != null) {
                listener.onDismiss(RewardedAd.this);
            }
        }
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public interface RewardedAdListener {
        void onClick(RewardedAd rewardedAd);

        void onDismiss(RewardedAd rewardedAd);

        void onDisplay(RewardedAd rewardedAd);

        void onError(String reason, RewardedAd rewardedAd);

        void onLoad(RewardedAd rewardedAd);

        void onReward(Message2 reward, RewardedAd rewardedAd);
    }

    class RewardListener implements com.my.target.b.new_ {
        private RewardListener() {
        }

        @Override
        public void s(Message2 reward) {
            RewardedAdListener listener = RewardedAd.this.listener;
            if (listener != null) {
                listener.onReward(reward, RewardedAd.this);
            }
        }
    }
}
