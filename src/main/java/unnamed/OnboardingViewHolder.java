/*
 * Shows one menu action as a clickable row with a title and a tinted icon, and for some actions
 * reports where the icon sits on screen. The constructor inflates and styles the row and registers
 * a delayed click handler that forwards the currently bound action to the ActionClickListener.
 * bind stores that action and fills the views. When a hint is requested and the matching toggle is
 * on, bind also schedules a one-time bounds report to the BoundsListener. The static access
 * methods let the lambdas reach private state.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    private final ActionClickListener listener;
    private final BoundsListener onboarding;
    private final TextView titleView;
    private final ImageView iconView;
    /**
     * Null until the first bind. The click handler reads it at click time, so it always sees the
     * latest bound action.
     */
    private MenuAction action;
    /**
     * Within this class it is only ever set to true, so each holder schedules at most one bounds
     * report however often it is rebound.
     */
    private boolean pending;

    public OnboardingViewHolder(ActionClickListener listener, BoundsListener onboarding, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(LayoutRes2.action_item, parent, false));
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onboarding, "onboarding");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.listener =listener;
        this.onboarding = onboarding;
        this.titleView = (TextView)this.itemView.findViewById(ResIds.title);
        this.iconView = (ImageView)this.itemView.findViewById(ResIds.icon);
        View view =this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ViewExtensionsKt2.setClickListenerWithDefaultDelay(view, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // Clicks before the first bind find a null action and are ignored.
            MenuAction clickedAction = OnboardingViewHolder.access$getAction$p(OnboardingViewHolder.this);
            if (clickedAction != null) {
                OnboardingViewHolder.access$getListener$p(OnboardingViewHolder.this).onActionClick(clickedAction);
            }
            return Unit.INSTANCE;
        });
        view =this.itemView;
        BackgroundStyle style = BackgroundStyle.INSTANCE;
        Context context =view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The 8dp value is converted with system Resources, so it uses the system display density
        // rather than the view's context.
        view.setBackground(BackgroundStyle.createBackground(style, context, 0, 0, false, 0, 0, DimenUtils.dpToPx(Resources.getSystem(), 8.0F), null, 0.0F, 444, null));
        // Checked once at construction, so a holder keeps this padding for its whole life.
        if (listener.needsTopPadding()) {
            ViewExtensionsKt2.setPaddingTop((View)this.itemView, DimenUtils.dpToPx(Resources.getSystem(), 4));
        }
    }

    public static final ImageView access$getIconView$p(OnboardingViewHolder $this) {
        return $this.iconView;
    }

    public static final MenuAction access$getAction$p(OnboardingViewHolder $this) {
        return $this.action;
    }

    public static final ActionClickListener access$getListener$p(OnboardingViewHolder $this) {
        return $this.listener;
    }

    public static final boolean access$isPending$p(OnboardingViewHolder $this) {
        return $this.pending;
    }

    public static final void access$setPending$p(OnboardingViewHolder $this, boolean value) {
        $this.pending = value;
    }

    /**
     * Fills a new Rect with the view's global visible area and passes it on even when
     * getGlobalVisibleRect reports false, because that result is not checked.
     */
    public static final void access$reportVisibility(OnboardingViewHolder $this, View $this$reportVisibility, MenuAction action) {
        BoundsListener boundsListener = $this.onboarding;
        Rect rect = new Rect();
        $this$reportVisibility.getGlobalVisibleRect(rect);
        Unit unit = Unit.INSTANCE;
        boundsListener.onBoundsChanged(action, rect);
    }

    public final void bind(ActionsItem.OtherActions actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        MenuAction action = actions.getAction();
        if (actions.getShowHint()) {
            // A hint applies only to the two badge actions or the two profile actions, and each
            // pair is gated by its own toggle.
            boolean isBadgeAction = action == MenuAction.ALLOW_BADGES || action == MenuAction.DISALLOW_BADGES;
            SettingsSource badgeSettings = ServiceRegistry.getSessionState();
            FeatureToggle badgesToggle;
            // Any null along the chain, from the session state to the toggle, counts as disabled.
            boolean badgesEnabled = badgeSettings != null && (badgesToggle = badgeSettings.getDescriptor()) != null && badgesToggle.isEnabled();

            boolean isProfileAction = action == MenuAction.ADD_TO_PROFILE || action == MenuAction.REMOVE_FROM_PROFILE;
            SettingsSource profileSettings = ServiceRegistry.getSessionState();
            FeatureToggle profileToggle;
            boolean profileEnabled = profileSettings != null && (profileToggle = profileSettings.getBackground()) != null && profileToggle.isEnabled();

            if (isBadgeAction && badgesEnabled || isProfileAction && profileEnabled) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // Reports the icon bounds once, shortly after the item is laid out.
                ViewExtensionsKt2.runAfterLayout(view, 0L, () -> {
                    // The flag is checked and set before posting, so a later layout or rebind sees
                    // true and schedules nothing.
                    if (!OnboardingViewHolder.access$isPending$p(OnboardingViewHolder.this)) {
                        OnboardingViewHolder.access$setPending$p(OnboardingViewHolder.this, true);
                        OnboardingViewHolder holder = OnboardingViewHolder.this;
                        // The report fires 400 ms after layout. It uses the action captured in
                        // this bind, not the field, which a rebind may have changed.
                        holder.itemView.postDelayed(() -> {
                            ImageView icon = OnboardingViewHolder.access$getIconView$p(holder);
                            Intrinsics.checkNotNullExpressionValue(icon, "imageView");
                            OnboardingViewHolder.access$reportVisibility(holder, icon, action);
                        }, 400L);
                    }
                    return Unit.INSTANCE;
                }, 1, null);
            }
        }

        this.action = action;
        this.titleView.setText(action.getTextId());
        this.iconView.setImageResource(action.getIconId());
        ImageView icon =this.iconView;
        Context context =this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The action's color attribute is resolved against the row's theme and then applied as a
        // color filter over the icon.
        icon.setColorFilter(ContextExtKt.resolveThemeColor(context, action.getIconColor()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
