/*
 * Wraps another RecyclerView adapter and appends at most one footer row after its items, whose
 * kind comes from footerState: 0 none, 1 loading, 2 error, 3 end. Positions below the data count
 * go straight to the wrapped adapter, which works because the footer always sits last. View types
 * pick the creator: footer types go to the three factories, any other type to the wrapped adapter.
 * Change notifications from the wrapped adapter are forwarded with unchanged positions, and
 * per-holder callbacks for footer holders stay here.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PaginatedRecycleAdapter<T extends RecyclerView.Adapter & Clearable> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int footerState = 0;
    /**
     * When true, the end footer is bound only with footerConfig, not through the wrapped adapter.
     */
    private boolean footerSuppressed = false;
    private final Callback6 footerConfig;
    private final ViewHolderFactory1 errorFooterFactory;
    private final ViewHolderFactory3 progressFooterFactory;
    private final ViewHolderFactory2 endFooterFactory;
    public final T wrappedAdapter;

    public PaginatedRecycleAdapter(T wrappedAdapter,
                                   ViewHolderFactory1 errorFactory,
                                   ViewHolderFactory3 progressFactory,
                                   ViewHolderFactory2 endFactory,
                                   Callback6 config) {
        // Forwards the wrapped adapter's change notifications to this adapter
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                PaginatedRecycleAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public final void d(int positionStart, int itemCount) {
                PaginatedRecycleAdapter.this.o(positionStart, itemCount);
            }

            // A single-item move is forwarded with both positions; larger moves are reported as a
            // full data-set change.
            @Override
            public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    PaginatedRecycleAdapter.this.u(fromPosition, toPosition);
                } else {
                    PaginatedRecycleAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public final void new__3(int positionStart, int itemCount) {
                PaginatedRecycleAdapter.this.e(positionStart, itemCount);
            }

            @Override
            public final void s() {
                PaginatedRecycleAdapter.this.notifyDataSetChanged();
            }

            @Override
            public final void v(int positionStart, int itemCount) {
                PaginatedRecycleAdapter.this.do__2(positionStart, itemCount);
            }
        };
        this.footerConfig = config;
        this.wrappedAdapter = wrappedAdapter;
        super.setHasStableIds(wrappedAdapter.h());
        wrappedAdapter.I(observer);
        this.errorFooterFactory = errorFactory;
        this.progressFooterFactory = progressFactory;
        this.endFooterFactory = endFactory;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindWithFooter(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        this.bindWithFooter(holder, position, payloads);
    }

    /**
     * Payloads that are null or empty mean a full bind. Footer positions bind any FooterViewHolder
     * with footerConfig; the end-footer type is also offered to the wrapped adapter, and any
     * Throwable from it is logged and swallowed so binding continues.
     */
    private void bindWithFooter(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        boolean isFullBind = payloads == null || payloads.isEmpty();

        if (!this.isFooterPosition(position)) {
            // Standard item
            if (isFullBind) {
                this.wrappedAdapter.onBindViewHolder(holder, position);
            } else {
                this.wrappedAdapter.onBindViewHolder(holder, position, payloads);
            }
        } else {
            // Footer item
            int viewType = this.getItemViewType(position);
            if (holder instanceof ViewHolderFactory1.FooterViewHolder) {
                ViewHolderFactory1.FooterViewHolder footerHolder = (ViewHolderFactory1.FooterViewHolder) holder;
                footerHolder.bindConfig(this.footerConfig);
            }

            if (viewType == 2147483595 && !this.footerSuppressed) {
                try {
                    if (isFullBind) {
                        this.wrappedAdapter.onBindViewHolder(holder, position);
                    } else {
                        this.wrappedAdapter.onBindViewHolder(holder, position, payloads);
                    }
                } catch (Throwable t) {
                    Log.w("PaginatedRecycleAdapter", "Unable to bind empty footer holder", t);
                }
            }
        }

    }

    // Footer holders are handled here and not passed to the wrapped adapter
    private boolean isDataHolder(RecyclerView.ViewHolder holder) {
        // The five values are every footer view type this class creates; any other type counts as
        // data.
        int viewType = holder.o();
        return viewType != 2147483597 && viewType != 2147483594 && viewType != 2147483596 && viewType != 2147483593 && viewType != 2147483595;
    }

    /**
     * Types 2147483597 and 2147483594 make a progress footer, 2147483595 an end footer, 2147483596
     * and 2147483593 an error footer with footerConfig. The progress and error factories'
     * getItemViewType must return one of their listed values, or the wrapped adapter would be
     * asked to create their footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 2147483597 && viewType != 2147483594) {
            if (viewType == 2147483595) {
                return this.endFooterFactory.createViewHolder(parent.getContext(), parent);
            } else {
                return viewType != 2147483596 && viewType != 2147483593 ? this.wrappedAdapter.onCreateViewHolder(parent, viewType) : this.errorFooterFactory.createViewHolder(parent.getContext(), parent, this.footerConfig);
            }
        } else {
            return this.progressFooterFactory.createViewHolder(parent.getContext(), parent);
        }
    }

    public void clear() {
        this.wrappedAdapter.clear();
    }

    @Override
    public void D(RecyclerView recyclerView) {
        this.wrappedAdapter.D(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Footer holders fall back to the base adapter's default instead of the wrapped one.
        return this.isDataHolder(holder) ? this.wrappedAdapter.onFailedToRecycleView(holder) : super.onFailedToRecycleView(holder);
    }

    /**
     * Only data holders are forwarded; footer holders get nothing here.
     */
    @Override
    public void F(RecyclerView.ViewHolder holder) {
        if (this.isDataHolder(holder)) {
            this.wrappedAdapter.F(holder);
        }

    }

    @Override
    public void G(RecyclerView.ViewHolder holder) {
        if (this.isDataHolder(holder)) {
            this.wrappedAdapter.G(holder);
        }

    }

    /**
     * Data holders go to the wrapped adapter, footer holders to the base implementation.
     */
    @Override
    public void H(RecyclerView.ViewHolder holder) {
        if (this.isDataHolder(holder)) {
            this.wrappedAdapter.H(holder);
        } else {
            super.H(holder);
        }

    }

    /**
     * No-op if the end footer already shows or has no factory. A footer that was already showing
     * keeps its slot at the data count and is notified through p; otherwise y announces a new row
     * there. Example: with 10 data items the footer is position 10.
     */
    public void showEndFooter() {
        if (this.footerState != 3 && this.endFooterFactory != null) {
            boolean hadFooter = this.isFooterShown();
            this.footerState = 3;
            if (hadFooter) {
                this.p(this.getDataItemCount());
            } else {
                this.y(this.getDataItemCount());
            }
        }
    }

    /**
     * Same transition as showEndFooter, into state 2 with the error factory.
     */
    public void showErrorFooter() {
        if (this.footerState != 2 && this.errorFooterFactory != null) {
            boolean hadFooter = this.isFooterShown();
            this.footerState = 2;
            if (hadFooter) {
                this.p(this.getDataItemCount());
            } else {
                this.y(this.getDataItemCount());
            }
        }
    }

    /**
     * Same transition as showEndFooter, into state 1 with the progress factory.
     */
    public void showLoadingFooter() {
        if (this.footerState != 1 && this.progressFooterFactory != null) {
            boolean hadFooter = this.isFooterShown();
            this.footerState = 1;
            if (hadFooter) {
                this.p(this.getDataItemCount());
            } else {
                this.y(this.getDataItemCount());
            }

        }
    }

    public int getDataItemCount() {
        return this.wrappedAdapter.getItemCount();
    }

    /**
     * State 1 returns the progress factory's type, state 3 the fixed end type, and state 2 the
     * error factory's type.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.isFooterPosition(position)) {
            if (this.footerState == 1) {
                return this.progressFooterFactory.getItemViewType();
            } else {
                return this.footerState == 3 ? 2147483595 : this.errorFooterFactory.getItemViewType();
            }
        } else {
            return this.wrappedAdapter.getItemViewType(position);
        }
    }

    /**
     * The old footer slot equals the data count, which is the index passed to j.
     */
    public void hideFooter() {
        if (this.footerState != 0) {
            this.footerState = 0;
            this.j(this.getDataItemCount());
        }
    }

    /**
     * True only for the last position while a footer shows: with 10 data items and a footer the
     * count is 11, so position 10 matches.
     */
    public boolean isFooterPosition(int position) {
        return this.isFooterShown() && position == (this.isFooterShown() ?
                this.getItemCount() - 1 : -1);
    }

    public boolean isFooterShown() {
        return this.footerState == 2 || this.footerState == 1 || this.footerState == 3;
    }

    @Override
    public int getItemCount() {
        return this.isFooterShown() ? this.wrappedAdapter.getItemCount() + 1 : this.wrappedAdapter.getItemCount();
    }

    @Override
    public void l(RecyclerView recyclerView) {
        this.wrappedAdapter.l(recyclerView);
    }

    /**
     * The footer reports id -1; data rows use the wrapped adapter's id at the same position.
     */
    @Override
    public long getItemId(int position) {
        return this.isFooterPosition(position) ? -1L : this.wrappedAdapter.getItemId(position);
    }
}
