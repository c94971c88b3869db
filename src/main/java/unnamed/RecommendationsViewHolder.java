/*
 * Shows a horizontal strip of recommendation cards inside one outer list row. The outer holder
 * owns a RecommendationsAdapter on a horizontal LinearLayoutManager, and its bind passes a block's
 * data to that adapter only when the data differs. The adapter creates
 * RecommendationItemViewHolder cards that share the outer listener. Each card renders either
 * content (an image plus text) or a shimmering placeholder. A click reports the card's last bound
 * recommendation to the listener.
 */
package unnamed;
import android.content.res.Resources;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.core.view.TextViewEllipsizeEnd;
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created once per holder and kept across binds, so bind compares new data against the list
     * this adapter last received.
     */
    private final RecommendationsAdapter adapter;

    /**
     * One card in the horizontal strip. It keeps the last bound recommendation so the click
     * handler knows what was tapped.
     */
    public static final class RecommendationItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first bind. Clicks before then reach no listener.
         */
        private Recommendation recommendation;
        private final RecommendationListener listener;
        /**
         * An avatar view from the image service's factory, placed inside placeholderView. bind
         * loads the content image into it.
         */
        private final AvatarView<View> placeholderHolder;
        private final VKPlaceholderView placeholderView;
        private final ShimmerFrameLayout shimmerView;
        private final TextViewEllipsizeEnd textView;

        public RecommendationItemViewHolder(final RecommendationListener recommendationListener, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            super(layoutInflater.inflate(LayoutRes2.RECOMMENDATION_ITEM, viewGroup, false));
            Intrinsics.checkNotNullParameter(recommendationListener, "listener");
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            this.listener = recommendationListener;
            this.textView = (TextViewEllipsizeEnd) this.itemView.findViewById(Ids.text);
            this.shimmerView = (ShimmerFrameLayout) this.itemView.findViewById(Ids.shimmer);
            this.placeholderView = (VKPlaceholderView) this.itemView.findViewById(Ids.placeholder);
            ViewFactory2<View> viewFactory = ServiceLocator.getImage().getViewFactory();
            Context context = this.placeholderView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            AvatarView<View> createView = viewFactory.createView(context);
            this.placeholderView.setContentView(createView.getView());
            this.placeholderHolder = createView;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The handler reads the recommendation field at click time, so it always reports the
            // most recent bind. It does nothing while that field is still null.
            ViewUtils2.setClickListenerWithDefaultDelay(view, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Recommendation clicked = access$getRecommendation$p(RecommendationItemViewHolder.this);
                    if (clicked != null) {
                        access$getListener$p(RecommendationItemViewHolder.this).onRecommendationClick(clicked);
                    }
                    return Unit.INSTANCE;
                }
            });
            // The shimmer uses a fully transparent base and a fully opaque highlight, with both
            // colors resolved from the current theme.
            this.shimmerView.setShimmer(new ShimmerParams.Builder().setBaseAlpha(0.0f).setBaseColor(ContextUtils.resolveThemeColor(this.shimmerView.getContext(), ColorRes.shimmerBaseColor)).setHighlightColor(ContextUtils.resolveThemeColor(this.shimmerView.getContext(), ColorRes.shimmerHighlightColor)).setHighlightAlpha(1.0f).build());
            View view2 = this.itemView;
            ShapeFactory shapeFactory = ShapeFactory.INSTANCE;
            Context context2 = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            // Only the second argument (0) and the seventh argument are passed explicitly. The
            // seventh is 8 dp, converted to pixels with the system display metrics and rounded.
            // Mask 444 sets bits 2–5, 7 and 8, so those arguments take their defaults.
            view2.setBackground(ShapeFactory.createBackground$default(shapeFactory, context2, 0, 0, false, 0, 0, Math.round(DimenUtils.dpToPx(Resources.getSystem(), 8.0f)), null, 0.0f, 444, null));
        }

        public static final Recommendation access$getRecommendation$p(RecommendationItemViewHolder recommendationItemViewHolder) {
            return recommendationItemViewHolder.recommendation;
        }

        public static final RecommendationListener access$getListener$p(RecommendationItemViewHolder recommendationItemViewHolder) {
            return recommendationItemViewHolder.listener;
        }

        public final void bind(Recommendation recommendation2) {
            Intrinsics.checkNotNullParameter(recommendation2, "recommendation");
            this.recommendation = recommendation2;
            // Holders are recycled, so each branch sets the visibility of text, image and shimmer
            // itself. A card reused from the other state is then reset. Any other Recommendation
            // type is stored for clicks but changes no view.
            if (recommendation2 instanceof Recommendation.Content) {
                this.textView.setVisibility(0);
                this.placeholderView.setVisibility(0);
                this.shimmerView.setVisibility(8);
                AvatarView<View> avatarView = this.placeholderHolder;
                Recommendation.Content content = (Recommendation.Content) recommendation2;
                // Only the first value, 16f, is given. Mask 4094 has every bit but bit 0 set, so
                // all other parameters use their defaults.
                AvatarView.ImageParams imageParams = new AvatarView.ImageParams(16.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, 4094, null);
                avatarView.load(content.getImageUrl(), imageParams);
                TextViewEllipsizeEnd textViewEllipsizeEnd2 = this.textView;
                Intrinsics.checkNotNullExpressionValue(textViewEllipsizeEnd2, "textView");
                TextViewEllipsizeEnd.setTextWithEllipsis$default(textViewEllipsizeEnd2, content.getText(), null, false, false, 8, null);
                this.shimmerView.stopShimmer();
            } else if (recommendation2 instanceof Recommendation.Placeholder) {
                this.shimmerView.setVisibility(0);
                this.shimmerView.startShimmer();
                this.shimmerView.invalidate();
                this.textView.setVisibility(8);
                this.placeholderView.setVisibility(8);
            }
        }
    }

    public static final class RecommendationsAdapter extends RecyclerView.Adapter<RecommendationItemViewHolder> {
        /**
         * Starts as an empty list. This class only replaces it through setItems and never edits it
         * in place.
         */
        private List<? extends Recommendation> items = CollectionsKt.emptyMutableList();
        private final RecommendationListener listener;

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public RecommendationsAdapter(RecommendationListener recommendationListener) {
            Intrinsics.checkNotNullParameter(recommendationListener, "listener");
            this.listener = recommendationListener;
        }

        public final List<Recommendation> getItems() {
            // Returns the stored list itself. The outer bind compares this against incoming data.
            return (List<Recommendation>) this.items;
        }

        /**
         * Does not notify the RecyclerView. The caller must follow with a change notification, as
         * the outer bind does.
         */
        public final void setItems(List<? extends Recommendation> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.items = list;
        }

        @Override
        public void onBindViewHolder(RecommendationItemViewHolder recommendationItemViewHolder, int i) {
            Intrinsics.checkNotNullParameter(recommendationItemViewHolder, "holder");
            // i must lie within the current items, which holds as long as getItemCount reflects
            // the list that was last notified.
            recommendationItemViewHolder.bind(this.items.get(i));
        }

        @Override
        public RecommendationItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            RecommendationListener recommendationListener = this.listener;
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
            return new RecommendationItemViewHolder(recommendationListener, from, viewGroup);
        }
    }

    public RecommendationsViewHolder(RecommendationListener recommendationListener, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(LayoutRes2.RECOMMENDATIONS, viewGroup, false));
        Intrinsics.checkNotNullParameter(recommendationListener, "listener");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.adapter = new RecommendationsAdapter(recommendationListener);
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(Ids.list);
        // Orientation 0 is horizontal, and false keeps normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 0, false));
        recyclerView.setAdapter(this.adapter);
        // When the listener asks for a separator, the container gets the card background and the
        // separator is shown. Otherwise both keep their layout defaults.
        if (recommendationListener.isSeparatorVisible()) {
            ((ConstraintLayout) this.itemView.findViewById(Ids.container)).setBackgroundResource(Drawables.CARD_BACKGROUND);
            View findViewById = this.itemView.findViewById(Ids.separator);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<View>(R.id.separator)");
            ViewUtils2.makeVisible(findViewById);
        }
    }

    public final void bind(Block.Recommendations recommendations) {
        Intrinsics.checkNotNullParameter(recommendations, "item");
        // The lists are compared with equals, so an equal list leaves the cards untouched. Any
        // difference swaps in the new list and rebinds every visible card.
        if (!Intrinsics.areEqual(recommendations.getData(), this.adapter.getItems())) {
            this.adapter.setItems(recommendations.getData());
            this.adapter.notifyDataSetChanged();
        }
    }
}
