/*
 * The row count is the list's size. A holder is made empty, gets its item and position in
 * onBindViewHolder, and drops them in onViewRecycled, so each binding lasts from bind to recycle.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.d1;
import com.my.target.e;

import java.util.List;

/**
 * Carousel adapter: one card view from the factory per row, the card at that position bound to it.
 */
public final class CardAdapter extends RecyclerView.Adapter<AdViewHolder> {
    private final List<e> items;
    private final d1 factory;

    public CardAdapter(List<e> items, d1 factory) {
        this.items = items;
        this.factory = factory;
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder(factory.for__2());
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        holder.bindAd(items.get(position), position);
    }

    @Override
    public void onViewRecycled(AdViewHolder holder) {
        // Unbinding here keeps a reused holder from carrying the previous card.
        holder.unbindAd();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
