/*
 * Shows InfoItem entries as title and subtitle rows in a RecyclerView. setInfoItems replaces the
 * whole backing list and triggers a full rebind. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder copies the item at the given position into that holder's two text
 * views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class InfoItemsAdapter extends RecyclerView.Adapter<InfoItemsAdapter.InfoViewHolder> {
    /**
     * Owned by the adapter. setInfoItems copies the caller's elements in, so later changes to the
     * caller's list are not seen until setInfoItems runs again.
     */
    private final ArrayList items = new ArrayList<>();

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((InfoItem) items.get(position));
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type is ignored, so every row uses the same layout.
        return new InfoViewHolder(parent);
    }

    public final void setInfoItems(List<InfoItem> infoItems) {
        Intrinsics.checkNotNullParameter(infoItems, "infoItems");
        items.clear();
        items.addAll(infoItems);
        // Refreshes every row, because no per-item change information is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class InfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;

        public InfoViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row's layout params resolve against it.
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.CONFIRMATION_INFO, parent, false));
            View viewById1 = itemView.findViewById(ResourceIds19.confirmation_info_title);
            Intrinsics.checkNotNullExpressionValue(viewById1, "itemView.findViewById(R.…_confirmation_info_title)");
            titleView = (TextView) viewById1;
            viewById1 = itemView.findViewById(ResourceIds19.confirmation_info_subtitle);
            Intrinsics.checkNotNullExpressionValue(viewById1, "itemView.findViewById(R.…nfirmation_info_subtitle)");
            subtitleView = (TextView) viewById1;
        }

        public final void bind(InfoItem infoItem) {
            Intrinsics.checkNotNullParameter(infoItem, "infoItem");
            titleView.setText(infoItem.getTitle());
            subtitleView.setText(infoItem.getSubtitle());
        }
    }
}
