package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's list content of a modal sheet, which the tree lacks: one row an item, inflated from one
 * layout, bound by an ItemBinder and handed to the click listener when tapped.
 */
public final class SheetContent<T> extends RecyclerView.Adapter<SheetContent.Holder> {
    public interface ClickListener<T> {
        void onClick(View view, T item, int position);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ViewCache2 cache;

        Holder(View view, ViewCache2 cache) {
            super(view);
            this.cache = cache;
        }
    }

    private final int layoutRes;
    private final LayoutInflater inflater;
    private final ItemBinder<T> binder;
    private final ClickListener<T> clickListener;
    private final List<T> items = new ArrayList<>();

    private SheetContent(Builder<T> builder) {
        layoutRes = builder.layoutRes;
        inflater = builder.inflater;
        binder = builder.binder;
        clickListener = builder.clickListener;
    }

    public void setItems(List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutRes, parent, false);
        Holder holder = new Holder(view, binder.createReferrer(view));
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.onClick(v, items.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        binder.bind(holder.cache, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Builder<T> {
        private int layoutRes;
        private LayoutInflater inflater;
        private ItemBinder<T> binder;
        private ClickListener<T> clickListener;

        public Builder<T> setLayout(int layoutRes, LayoutInflater inflater) {
            this.layoutRes = layoutRes;
            this.inflater = inflater;
            return this;
        }

        public Builder<T> setBinder(ItemBinder<T> binder) {
            this.binder = binder;
            return this;
        }

        public Builder<T> setClickListener(ClickListener<T> clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public SheetContent<T> build() {
            return new SheetContent<>(this);
        }
    }
}
