/*
 * A list row for a cache-clearing setting. It shows the item's title, an optional subtitle and a
 * file size, and it runs the item's clear action on tap. The size comes from a function that bind
 * and each refresh invoke again. While the row is attached, it listens for tracklist updates and
 * recomputes the size on the view's thread each time. The remaining ViewCallbacks methods delegate
 * to the defaults.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;

import com.uma.musicvl.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.service.TrackContentManager;

public final class TrackFileSizeViewHolder extends BaseItemViewHolder<ClearCacheSettingsItem> implements ViewCallbacks, TrackContentManager.TracklistUpdateHandler {
    private final ClearCacheItemBinding binding;

    public TrackFileSizeViewHolder(View itemView) {
        super(itemView);
        ClearCacheItemBinding bind = ClearCacheItemBinding.bind(itemView);
        this.binding = bind;
        // The handler calls getItem() at click time, so it acts on whichever item is bound at that
        // moment.
        itemView.setOnClickListener(view -> onItemClick(this, view));
    }

    private static final void onItemClick(TrackFileSizeViewHolder holder, View view) {
        Function0<Unit> clearAction = holder.getItem().getClearAction();
        // The clear action is optional; with null, a tap does nothing.
        if (clearAction != null) {
            clearAction.invoke();
        }
    }

    // Shows the size in megabytes, rounded to one decimal place.
    private final void bindFileSize(ClearCacheSettingsItem clearCacheSettingsItem) {
        BigDecimal bytesPerMegabyte = new BigDecimal(1048576);
        // The supplier must return a Number. 1,572,864 bytes gives 1.5. 10,485,760 bytes gives
        // 10.0, which strips to 1E+1, and toPlainString prints it as 10. Dividing by 2^20 always
        // ends in a finite decimal, so divide without a scale never throws.
        String plainString = new BigDecimal(((Number) clearCacheSettingsItem.getFileSize().invoke()).longValue()).divide(bytesPerMegabyte)
                .setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        ClearCacheItemBinding itemBinding = this.binding;
        itemBinding.fileSizeText.setText(this.itemView.getResources().getString(R.string.file_size, plainString));
    }

    private static final void refreshFileSize(TrackFileSizeViewHolder holder) {
        holder.bindFileSize(holder.getItem());
    }

    @Override
    public void onViewAttached() {
        ViewCallbacks.ViewCallbackDefaults.onViewAttached(this);
        // Registers for tracklist updates; onViewDetached() removes it, so the two calls must stay
        // paired.
        App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().plusAssign(this);
    }

    @Override
    public void bind(ClearCacheSettingsItem item) {
        super.bind(item);
        ClearCacheItemBinding itemBinding = this.binding;
        itemBinding.title.setText(item.getTitle());
        // A null subtitle is hidden with GONE so it takes no space in the row.
        itemBinding.subtitle.setVisibility(item.getSubtitle() == null ? View.GONE : View.VISIBLE);
        itemBinding.subtitle.setText(item.getSubtitle());
        bindFileSize(item);
    }

    @Override
    public void onTracklistUpdated(Tracklist.UpdateReason reason) {
        // Posting moves the refresh onto the view's thread and reads the item bound when it runs.
        itemView.post(() -> refreshFileSize(this));
    }

    @Override
    public void restoreSavedState(Object obj) {
        ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, obj);
    }

    @Override
    public void onViewDetached() {
        ViewCallbacks.ViewCallbackDefaults.onViewDetached(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().minusAssign(this);
    }

    @Override
    public Parcelable getSavedState() {
        return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
    }
}
