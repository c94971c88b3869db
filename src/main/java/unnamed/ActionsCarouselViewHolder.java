/*
 * Shows a horizontal row of menu actions inside one RecyclerView item. The outer holder inflates
 * the carousel layout, picks its layout manager and styling from whether the listener reports
 * onboarding enabled, and owns an ActionsAdapter. updateItems pushes a new action list into that
 * adapter only when it differs from the current one. The adapter creates an ActionViewHolder per
 * row, sharing the same listener and onboarding objects with each. Each ActionViewHolder binds the
 * action's text, icon and colors and forwards clicks to the listener. Under onboarding, the
 * recommendation actions also report their on-screen rectangle to HorizontalActionsOnboarding once
 * layout has run and a short delay has passed.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.view.TextViewEllipsizeEnd;
import com.vk.superapp.browser.internal.ui.menu.action.DefaultWidthSpreaderLayoutManager;

import java.util.List;

public final class ActionsCarouselViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Created once in the constructor and kept for the holder's lifetime; updateItems compares
     * against its list and replaces it.
     */
    private final ActionsAdapter adapter;

    public ActionsCarouselViewHolder(
            ActionsListener listener,
            LayoutInflater inflater,
            ViewGroup parent,
            HorizontalActionsOnboarding horizontalActionsOnboarding
    ) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        super(inflater.inflate(LayoutRes2.actions_carousel, parent, false));
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(horizontalActionsOnboarding, "horizontalActionsOnboarding");
        adapter = new ActionsAdapter(listener, horizontalActionsOnboarding);
        RecyclerView recyclerView = itemView.findViewById(ResIds.recycler);
        // The listener's onboarding flag is read here and again below, so it should not change
        // between these reads; onboarding uses DefaultWidthSpreaderLayoutManager, otherwise a
        // non-reversed horizontal LinearLayoutManager.
        recyclerView.setLayoutManager(listener.isOnboardingEnabled() ? new DefaultWidthSpreaderLayoutManager(itemView.getContext(), 0, false) : new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Onboarding styling: a rounded background built with an 8 dp value, a hidden separator,
        // 12 dp bottom padding on the item and a 6 dp top margin on the list; without onboarding
        // the layout's own values stay.
        if (listener.isOnboardingEnabled()) {
            View background = this.itemView;
            Context context = background.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            background.setBackground(RoundedBackgroundFactory.createBackground$default(RoundedBackgroundFactory.INSTANCE, context, 0, 0, false, 0, 0, DimenUtils.dpToPx(Resources.getSystem(), 8.0F), null, 0.0F, 444, null));
            View v = itemView.findViewById(ResIds.separator);
            Intrinsics.checkNotNullExpressionValue(v, "itemView.findViewById<View>(R.id.separator)");
            ViewExtensionsKt2.hide(v);
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ViewExtensionsKt2.setPaddingBottom(itemView, DimenUtils.dpToPx(Resources.getSystem(), 12));
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler");
            ViewExtensionsKt2.setTopMargin(recyclerView, DimenUtils.dpToPx(Resources.getSystem(), 6));
        }
    }

    /**
     * Compares with list equality, so binding the same actions again skips the rebind; any
     * difference replaces the whole list and calls notifyDataSetChanged rather than per-item
     * updates.
     */
    public final void updateItems(Block.HorizontalActions item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!Intrinsics.areEqual(item.getActions(), adapter.getItems())) {
            adapter.setItems(item.getActions());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * items starts as an empty list, so getItemCount is 0 until setItems runs; every holder it
     * creates gets the same listener and onboarding objects.
     */
    private static final class ActionsAdapter extends RecyclerView.Adapter {

        private final ActionsListener listener;
        private final HorizontalActionsOnboarding onboarding;
        private List<? extends MenuAction2> items;

        public ActionsAdapter(ActionsListener listener, HorizontalActionsOnboarding horizontalActionsOnboarding) {
            super();
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(horizontalActionsOnboarding, "horizontalActionsOnboarding");
            this.listener = listener;
            this.onboarding = horizontalActionsOnboarding;
            this.items = CollectionsKt.emptyList();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns ActionViewHolder instances and
            // nothing else.
            ActionViewHolder viewHolder = (ActionViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            // RecyclerView passes positions from 0 to getItemCount() - 1, so the position indexes
            // the current items list directly.
            viewHolder.bind(items.get(position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ActionsListener listener = this.listener;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            HorizontalActionsOnboarding onboarding = this.onboarding;
            return new ActionViewHolder(listener, inflater, parent, onboarding);
        }

        public final List<MenuAction2> getItems() {
            // This is an unchecked cast of the wildcard list; updateItems uses the result only to
            // test equality.
            return (List<MenuAction2>) this.items;
        }

        /**
         * Sets the list without notifying observers; updateItems calls notifyDataSetChanged right
         * after this.
         */
        public final void setItems(List<? extends MenuAction2> items) {
            Intrinsics.checkNotNullParameter(items, "<set-?>");
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {


        private final TextViewEllipsizeEnd textView;
        private final ImageView imageView;
        private final ActionsListener listener;
        /**
         * The action stays null until the first bind; the click handler ignores clicks while it is
         * null.
         */
        private MenuAction2 action;
        private final HorizontalActionsOnboarding horizontalOnboarding;

        public ActionViewHolder(ActionsListener listener, LayoutInflater inflater, ViewGroup parent, HorizontalActionsOnboarding horizontalActionsOnboarding) {
            super(inflater.inflate(LayoutRes2.action_item, parent, false));
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(horizontalActionsOnboarding, "horizontalActionsOnboarding");
            this.listener = listener;
            this.horizontalOnboarding = horizontalActionsOnboarding;
            textView = this.itemView.findViewById(ResIds.text);
            imageView = this.itemView.findViewById(ResIds.icon);
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The action is read when the click happens, not when the listener is set, so a
            // recycled holder reports the action from its latest bind.
            ViewExtensionsKt2.setClickListenerWithDefaultDelay(itemView, (it) -> {
                Intrinsics.checkNotNullParameter(it, "it");
                MenuAction2 action = getAction(this);
                if (action != null) getListener(this).onActionClick(action);
                return Unit.INSTANCE;
            });
            View itemView2 = this.itemView;
            Context context = itemView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            itemView2.setBackground(RoundedBackgroundFactory.createBackground$default(RoundedBackgroundFactory.INSTANCE, context, 0, 0, false, 0, 0, DimenUtils.dpToPx(Resources.getSystem(), 8.0F), null, 0.0F, 444, null));
        }

        /**
         * Static accessor the click lambda uses to read the current action.
         */
        public static final MenuAction2 getAction(ActionViewHolder actionViewHolder) {
            return actionViewHolder.action;
        }

        public static final ActionsListener getListener(ActionViewHolder actionViewHolder) {
            return actionViewHolder.listener;
        }

        /**
         * The visible rectangle is measured in global (screen) coordinates and passed with the
         * action to onboarding.show; the boolean that getGlobalVisibleRect returns is ignored.
         */
        public static final void reportActionPosition(ActionViewHolder holder, View view, MenuAction2 action) {
            HorizontalActionsOnboarding onboarding = holder.horizontalOnboarding;
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            Unit unused = Unit.INSTANCE;
            onboarding.show(action, rect);
        }

        /**
         * The action is stored first so that clicks resolve to it. Colors and onboarding tweaks
         * are set again on every bind, because holders are reused for different actions.
         */
        public final void bind(final MenuAction2 action) {
            Intrinsics.checkNotNullParameter(action, "action");
            this.action = action;
            TextViewEllipsizeEnd textView = this.textView;
            Intrinsics.checkNotNullExpressionValue(textView, "textView");
            // The label comes from the action's string resource, resolved through the item view's
            // context.
            TextViewEllipsizeEnd.try__2(textView, this.itemView.getContext().getString(action.getTextId()), null, false, false, 8, null);
            imageView.setImageResource(action.getIconId());
            // Under onboarding, the two remove actions tint both the icon and the text with the
            // remove colors. Every other case tints the icon with the action color. Outside
            // onboarding the text color is never set, so it keeps the layout's color.
            if (listener.isOnboardingEnabled() && (action == MenuAction2.REMOVE_FROM_RECOMMENDATION || action == MenuAction2.REMOVE_FROM_FAVORITES)) {
                ImageView icon = imageView;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                icon.setColorFilter(ContextExtKt.resolveThemeColor(context, ColorRes.remove_icon));
                TextView text = this.textView;
                Context textContext = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(textContext, "itemView.context");
                text.setTextColor(ContextExtKt.resolveThemeColor(textContext, ColorRes.remove_text));
            } else {
                if (listener.isOnboardingEnabled()) {
                    TextView text = this.textView;
                    Context context = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    text.setTextColor(ContextExtKt.resolveThemeColor(context, ColorRes.action_text));
                }

                ImageView icon = imageView;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                icon.setColorFilter(ContextExtKt.resolveThemeColor(context, ColorRes.action_icon));
            }

            // These tweaks apply only under onboarding: icon bottom padding 0, a 10 dp icon top
            // margin and no icon background; the label gets 13 sp text, a font from ResourceIds10,
            // a 2 dp top margin and a 14 dp bottom margin.
            if (listener.isOnboardingEnabled()) {
                ImageView icon = imageView;
                Intrinsics.checkNotNullExpressionValue(icon, "imageView");
                ViewExtensionsKt2.setPaddingBottom(icon, 0);
                icon = imageView;
                Intrinsics.checkNotNullExpressionValue(icon, "imageView");
                ViewExtensionsKt2.setTopMargin(icon, DimenUtils.dpToPx(Resources.getSystem(), 10));
                imageView.setBackground(null);
                // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the label size is 13 sp.
                this.textView.setTextSize(1, 13.0F);
                TextView text = this.textView;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                text.setTypeface(ContextExtKt.getFont(context, ResourceIds10.SECOND_RESOURCE_ID));
                TextViewEllipsizeEnd label = this.textView;
                Intrinsics.checkNotNullExpressionValue(label, "textView");
                ViewExtensionsKt2.setTopMargin(label, DimenUtils.dpToPx(Resources.getSystem(), 2));
                label = this.textView;
                Intrinsics.checkNotNullExpressionValue(label, "textView");
                ViewExtensionsKt2.setBottomMargin(label, DimenUtils.dpToPx(Resources.getSystem(), 14));
                // The onboarding test repeats the enclosing condition, so in effect only the two
                // recommendation actions are checked here. They wait for layout and then another
                // 400 ms before reporting, so the measured rectangle comes from the laid-out view.
                if (listener.isOnboardingEnabled() && (action == MenuAction2.ADD_TO_RECOMMENDATION || action == MenuAction2.REMOVE_FROM_RECOMMENDATION)) {
                    View view = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    ViewExtensionsKt2.postOnLayoutDelayed$default(view, 0L, () -> {
                        ActionViewHolder holder = this;
                        // The inner callback uses the action captured by this bind, not the
                        // holder's field; if the holder is rebound within the 400 ms, the earlier
                        // action is still reported.
                        holder.itemView.postDelayed(() -> {
                            Intrinsics.checkNotNullParameter(holder, "this$0");
                            Intrinsics.checkNotNullParameter(action, "$action");
                            View itemView = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                            reportActionPosition(holder, itemView, action);
                        }, 400L);
                        return Unit.INSTANCE;
                    }, 1, null);
                }
            }
        }


    }

    /**
     * Has no members; the constructor that takes DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
