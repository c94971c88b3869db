/*
 * Binds a track row that adds a cover image to the base track row. The second constructor inflates
 * the decorated layout and passes the root to the first, which finds the cover view once and keeps
 * it. On each bind the base row fills in first, then the cover is dimmed for unavailable tracks,
 * its image is loaded with a note placeholder, and the item is reported as shown to analytics.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ServerBasedEntity;
import ru.pelraro.moosic.model.entities.TracklistItem;

public class DecoratedTrackViewHolder extends TrackViewHolder {
    private final ImageView cover;

    public DecoratedTrackViewHolder(View root, TrackMenuView callback) {
        super(root, callback);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(callback, "callback");
        View view = root.findViewById(R.id.cover);
        Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.cover)");
        this.cover = (ImageView) view;
    }

    public DecoratedTrackViewHolder(LayoutInflater inflater, ViewGroup parent, TrackMenuView callback) {
        // A static helper is needed because the call to this(...) must be the first statement, so
        // the layout cannot be inflated in the constructor body.
        this(inflate(inflater, parent, callback), callback);
    }

    // Validates the arguments and inflates the item layout before the view-based constructor runs
    private static View inflate(LayoutInflater inflater, ViewGroup parent, TrackMenuView callback) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Passing false uses the parent only for layout parameters and leaves the view unattached,
        // so whoever owns the row can add it.
        View view = inflater.inflate(R.layout.item_track_decorated, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026decorated, parent, false)");
        return view;
    }

    @Override
    public void bind2(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The cast throws ClassCastException if anything other than a TracklistItem is bound.
        TracklistItem item = (TracklistItem) data;
        super.bind2(data, position);
        // Available tracks draw at full opacity (1.0) and unavailable ones at 0.3.
        this.cover.setAlpha(item.getAvailable() ? 1.0f : 0.3f);
        App2.getPhotoCache().loadInto(this.cover, item.getCover()).placeholderRes(R.drawable.ic_note_16).start();
        // The listening source comes from the callback for this row's data position.
        App2.getAnalytics().getTracker().onItemShown((ServerBasedEntity) data, getCallback().getListeningSource(getDataPosition()), null);
    }
}
