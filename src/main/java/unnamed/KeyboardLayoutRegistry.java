/*
 * Keeps at most one keyboard subscription per container view and bridges KeyboardObserver events
 * to caller-supplied layout callbacks. subscribe stores a Subscription in the static map and
 * registers that same object as an observer listener, which then runs onKeyboardOpened or
 * onKeyboardClosed to animate or cancel a transition on the container and invoke the matching
 * callback. dispatchKeyboardState replays the current keyboard state to one container on demand.
 * unsubscribe removes both the listener and the map entry; without it the map keeps a strong
 * reference to the view and the listener stays registered.
 */
package unnamed;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.LinkedHashMap;

public final class KeyboardLayoutRegistry {
    public static final KeyboardLayoutRegistry INSTANCE = new KeyboardLayoutRegistry();
    /**
     * One static map shared by every caller; each container view maps to its current Subscription,
     * which is the same object registered with KeyboardObserver.
     */
    private static final LinkedHashMap<ViewGroup, Subscription> subscriptions = new LinkedHashMap<>();

    private KeyboardLayoutRegistry() {
    }

    /**
     * The listener is detached from KeyboardObserver before the map entry is dropped. Nothing
     * happens when the parent was never subscribed.
     */
    public final void unsubscribe(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LinkedHashMap<ViewGroup, Subscription> linkedHashMap = subscriptions;
        Subscription remove = linkedHashMap.get(parent);
        if (remove != null) {
            KeyboardObserver.removeListener(remove);
        }
        linkedHashMap.remove(parent);
    }

    /**
     * put keeps only the latest Subscription per parent in the map, and the listener of the one it
     * replaces is removed from KeyboardObserver before the new one is added.
     */
    public final void subscribe(ViewGroup parent, Function1<? super Integer, Unit> withKeyboardConfig, Function0<Unit> withoutKeyboardConfig) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(withKeyboardConfig, "withKeyboardConfig");
        Intrinsics.checkNotNullParameter(withoutKeyboardConfig, "withoutKeyboardConfig");
        Subscription newSubscription = new Subscription(parent, withKeyboardConfig, withoutKeyboardConfig);
        // put returns the replaced Subscription, or null the first time this parent subscribes.
        Subscription previous = subscriptions.put(parent, newSubscription);
        if (previous != null) {
            KeyboardObserver.removeListener(previous);
        }
        KeyboardObserver.addListener(newSubscription);
    }

    /**
     * Applies the current keyboard state to one registered container right away: with the keyboard
     * shown it passes the current height to the keyboard callback, otherwise it runs the
     * no-keyboard callback. Unlike the listener methods it starts no transition and requests no
     * layout, and a parent that never subscribed is ignored.
     */
    public final void dispatchKeyboardState(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
                if (KeyboardObserver.isKeyboardShown()) {
            Subscription subscription = subscriptions.get(parent);
            if (subscription != null) {
                Function1<Integer, Unit> keyboardCallback = subscription.getKeyboardCallback();
                if (keyboardCallback != null) {
                    // The height is read from KeyboardObserver at dispatch time, not cached from
                    // the last show event.
                    keyboardCallback.invoke(Integer.valueOf(KeyboardObserver.getKeyboardHeight()));
                    return;
                }
                return;
            }
            return;
        }
        Subscription subscription2 = subscriptions.get(parent);
        if (subscription2 != null) {
            Function0<Unit> noKeyboardCallback = subscription2.getNoKeyboardCallback();
            if (noKeyboardCallback != null) {
                noKeyboardCallback.invoke();
            }
        }
    }

    /**
     * Listener that ties one container to its two callbacks; because the registry keeps this exact
     * instance, unsubscribe and a repeated subscribe can remove it from KeyboardObserver later.
     */
    public static final class Subscription implements KeyboardObserver.Listener {
        private final ViewGroup parent;
        private final Function1<Integer, Unit> keyboardCallback;
        private final Function0<Unit> noKeyboardCallback;

        public Subscription(ViewGroup parent2, Function1<? super Integer, Unit> withKeyboardConfig, Function0<Unit> withoutKeyboardConfig) {
            Intrinsics.checkNotNullParameter(parent2, "parent");
            Intrinsics.checkNotNullParameter(withKeyboardConfig, "withKeyboardConfig");
            Intrinsics.checkNotNullParameter(withoutKeyboardConfig, "withoutKeyboardConfig");
            this.parent = parent2;
            this.keyboardCallback = (Function1<Integer, Unit>) withKeyboardConfig;
            this.noKeyboardCallback = withoutKeyboardConfig;
        }

        public final Function1<Integer, Unit> getKeyboardCallback() {
            return this.keyboardCallback;
        }

        public final Function0<Unit> getNoKeyboardCallback() {
            return this.noKeyboardCallback;
        }

        @Override
        public void onKeyboardOpened(int keyboardHeight) {
            // Animate the layout change while the keyboard appears
            TransitionSet transitionSet = new TransitionSet();
            // Fade and ChangeBounds run together over 300 ms with deceleration, so views that
            // appear or vanish fade while moved views slide to their new bounds.
            transitionSet.addTransition(new Fade());
            transitionSet.addTransition(new ChangeBounds());
            transitionSet.setInterpolator(new DecelerateInterpolator());
            transitionSet.setDuration(300L);
            // The transition has to begin before the callback changes the views, so it captures
            // the current state as its start and animates toward whatever the callback sets up.
            TransitionManager.beginDelayedTransition(this.parent, transitionSet);
            this.keyboardCallback.invoke(Integer.valueOf(keyboardHeight));
            // requestLayout asks for the layout pass in which the new layout is measured and the
            // delayed transition plays.
            this.parent.requestLayout();
        }

        @Override
        public void onKeyboardClosed() {
            // Any transition still running on the container is ended first, so the closing layout
            // is applied at once instead of blending with an unfinished opening animation.
            TransitionManager.endTransitions(this.parent);
            this.noKeyboardCallback.invoke();
            this.parent.requestLayout();
        }
    }
}
