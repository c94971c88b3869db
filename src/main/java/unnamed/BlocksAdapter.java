/*
 * Shows a list of Block items in a RecyclerView, followed by one extra trailing row of view type
 * 10 that carries no data. submitList diffs the current list against a new one, swaps it in and
 * dispatches the changes. getItemViewType then maps each position to a type, onCreateViewHolder
 * builds a holder for that type, and onBindViewHolder feeds the block to the holder when their
 * kinds match. The listeners given at construction are passed into the holders as they are
 * created.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BlocksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every holder built in onCreateViewHolder except the trailing InflatedViewHolder.
     */
    private final ActionsListener listener;
    /**
     * Handed only to OnboardingViewHolder (type 3); horizontalActionsOnboarding goes only to
     * ActionsCarouselViewHolder (type 2).
     */
    private final BoundsListener onboarding;
    private final HorizontalActionsOnboarding horizontalActionsOnboarding;
    /**
     * Replaced wholesale by submitList; because it starts empty, a new adapter shows just the
     * trailing row.
     */
    private List<? extends Block> items;

    static {
        new Companion(null);
    }

    public BlocksAdapter(ActionsListener listener,
                          BoundsListener onboarding,
                          HorizontalActionsOnboarding horizontalActionsOnboarding) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onboarding, "onboarding");
        Intrinsics.checkNotNullParameter(horizontalActionsOnboarding, "horizontalActionsOnboarding");
        this.listener = listener;
        this.onboarding = onboarding;
        this.horizontalActionsOnboarding = horizontalActionsOnboarding;
        this.items = ListUtil.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The trailing row sits at position items.size() and has nothing to bind; with 3 items,
        // position 3 returns here.
        if (position >= this.items.size()) {
            return;
        }
        Block block = this.items.get(position);
        // Each block kind binds only when the holder is of its matching class; a mismatched holder
        // is left unbound without error.
        if (block instanceof Block.Header) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind((Block.Header) block);
            }
        } else if (block instanceof Block.Recommendations) {
            if (holder instanceof RecommendationsViewHolder) {
                ((RecommendationsViewHolder) holder).bind((Block.Recommendations) block);
            }
        } else if (block instanceof Block.HorizontalActions) {
            // The carousel holder takes its block through updateItems rather than bind.
            if (holder instanceof ActionsCarouselViewHolder) {
                ((ActionsCarouselViewHolder) holder).updateItems((Block.HorizontalActions) block);
            }
        } else if (block instanceof Block.OtherActions) {
            if (holder instanceof OnboardingViewHolder) {
                ((OnboardingViewHolder) holder).bind((Block.OtherActions) block);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types come from getItemViewType: data rows use Block.getViewType and the trailer uses
        // 10; any other value throws.
        switch (viewType) {
            case 0:
                viewHolder = new HeaderViewHolder(this.listener, inflater, parent);
                break;
            case 1:
                viewHolder = new RecommendationsViewHolder(this.listener, inflater, parent);
                break;
            case 2:
                Object unused = ActionsCarouselViewHolder.Companion;
                return new ActionsCarouselViewHolder(this.listener, inflater, parent, this.horizontalActionsOnboarding);
            case 3:
                Object unused2 = OnboardingViewHolder.Companion;
                return new OnboardingViewHolder(this.listener, this.onboarding, inflater, parent);
            case 10:
                viewHolder = new InflatedViewHolder(inflater, parent);
                break;
            default:
                throw new IllegalStateException();
        }

        return viewHolder;
    }

    public final void submitList(List<? extends Block> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The diff must be computed while items still holds the old list, and items must be
        // assigned before dispatch so that rebinds triggered by the updates read the new list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, value));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(callback)");
        this.items = value;
        diffResult.dispatchUpdatesTo(this);
    }

    // The extra last position holds the trailing view of type 10.
    @Override
    public int getItemViewType(int position) {
        return position >= this.items.size() ? 10 : this.items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // One more than the block count for the trailing row, so an empty list still yields a
        // count of 1.
        return this.items.size() + 1;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
