/*
 * Shows search suggestions in a RecyclerView while SuggestPresenter holds the data. The item count
 * and binding are delegated to the presenter, and each row click is sent back to it with the row's
 * adapter position. SuggestViewHolder inflates one suggestion row, shows the suggestion text
 * through bind, and turns item view clicks into a position callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder> {
    private final SuggestPresenter presenter;

    public SuggestAdapter(SuggestPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // clicks on an item are forwarded to the presenter with the item's position
        return new SuggestViewHolder(parent, new Function1<Number, Unit>() {
            @Override // unnamed.Function1
            public Unit invoke(Number number) {
                onItemClick(Integer.valueOf(number.intValue()));
                return Unit.INSTANCE;
            }

            public final void onItemClick(int i) {
                SuggestAdapter.this.presenter.onSuggestItemClick(i);
            }
        });
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding is left to the presenter, which receives the holder and the position unchanged.
        this.presenter.bindSuggest(holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count is read from the presenter on every call; nothing is cached here.
        return this.presenter.getSuggestCount();
    }

    public static final class SuggestViewHolder extends RecyclerView.ViewHolder implements SuggestItemView {
        public static final ViewHolderFactory factory = new ViewHolderFactory(null);
        private final TextView titleView;

        public SuggestViewHolder(ViewGroup parent, final Function1<? super Integer, Unit> onClick) {
            // The row is inflated against parent for its layout parameters but not attached;
            // RecyclerView attaches it.
            super(ViewHolderFactory.inflateItem(factory, parent, LayoutRes.suggestItem));
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            // titleView is looked up once per holder and reused for every bind.
            this.titleView = (TextView) this.itemView.findViewById(ViewIds.suggestText);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SuggestAdapter.SuggestViewHolder.onItemViewClick(onClick, SuggestViewHolder.this, view);
                }
            });
        }

        private static final void onItemViewClick(Function1 onClick, SuggestViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(onClick, "$onClick");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // getAdapterPosition is read at click time, so a recycled holder reports its current
            // row. While no position is known it is RecyclerView.NO_POSITION (-1), and that value
            // is forwarded as is.
            onClick.invoke(Integer.valueOf(holder.getAdapterPosition()));
        }

        @Override // unnamed.SuggestItemView
        public void bind(SuggestItem suggestItem) {
            Intrinsics.checkNotNullParameter(suggestItem, "suggestItem");
            this.titleView.setText(suggestItem.getSuggest());
        }

        public static final class ViewHolderFactory {
            private ViewHolderFactory() {
            }

            public ViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Inflates layout i with the parent's context and layout parameters, without attaching
             * it.
             */
            static View inflateItem(ViewHolderFactory viewHolderFactory, ViewGroup viewGroup, int i) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(la\u2026tRes, this, attachToRoot)");
                return inflate;
            }
        }
    }
}
