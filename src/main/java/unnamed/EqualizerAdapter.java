/*
 * RecyclerView adapter for an equalizer dialog list with a fixed layout: row 0 is a top header,
 * row 1 a title, row 2 the custom preset and each later row one built-in EqPreset. getItemViewType
 * returns layout resource ids, and onCreateViewHolder both inflates and switches on that same id,
 * so the two must stay in step. The inflater exists only between attach and detach, so holders can
 * be created only while the adapter is attached. Preset and title holders share the equalizer, the
 * dialog's source and one ActionNotifier that wraps this adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.media.audiofx.Equalizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.player.settings.audiofx.AudioFxTitleViewHolder;
import ru.pelraro.moosic.ui.player.settings.audiofx.EqPreset;

public final class EqualizerAdapter extends RecyclerView.Adapter<BaseViewHolder4> {
    private final Equalizer equalizer;
    private final AudioFxDialog dialog;
    /**
     * Built once around this adapter and handed to every preset and title holder, so they all
     * report through the same notifier.
     */
    private final ActionNotifier presetListener;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView;
     * onCreateViewHolder's not-null check fails if it is called while this is null.
     */
    private LayoutInflater inflater;

    public EqualizerAdapter(Equalizer equalizer, AudioFxDialog dialog) {
        Intrinsics.checkNotNullParameter(equalizer, "equalizer");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.equalizer = equalizer;
        this.dialog = dialog;
        this.presetListener = new ActionNotifier(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the inflater releases the context it holds; the next attach builds a new one.
        this.inflater = null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder4 holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shifts past the three fixed rows: position 2 gives -1 (custom), position 3 gives 0
        // (first built-in preset), position 5 gives 2.
        int index = position - 3;
        switch(position) {
            // The header row has nothing to bind.
            case 0:
                break;
            case 1:
                ((AudioFxTitleViewHolder)holder).bind(this.equalizer, 1);
                break;
            default:
                // Position 2 is the custom preset; later positions map to the built-in presets.
                AudioFxPresetViewHolder presetHolder = (AudioFxPresetViewHolder)holder;
                String name;
                // Only position 2 reaches -1; its name comes from a string resource, looked up
                // through the dialog's context.
                if (index == -1) {
                    name = this.dialog.getContext().getString(R.string.audio_fx_preset_custom);
                    Intrinsics.checkNotNullExpressionValue(name, "dialog.context.getString\u2026g.audio_fx_preset_custom)");
                } else {
                    name = EqPreset.getPresets()[index].getDisplayName();
                }
                // The holder also receives the index, so -1 tells it this row is the custom
                // preset.
                presetHolder.bind(name, index);
        }
    }

    @Override
    public BaseViewHolder4 onCreateViewHolder(ViewGroup parent, int layoutId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // layoutId is the view type from getItemViewType, which is already a layout resource id,
        // so it can be inflated directly.
        View view = layoutInflater.inflate(layoutId, parent, false);
        // Read once here and passed to both the preset and the title holders.
        String source = this.dialog.getSource();
        BaseViewHolder4 viewHolder = null;
        switch(layoutId) {
            case R.layout.item_audio_fx_preset:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                viewHolder = new AudioFxPresetViewHolder(view, this.equalizer, this.presetListener, source, this.dialog);
                break;
            case R.layout.item_audio_fx_title:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                viewHolder = new AudioFxTitleViewHolder(view, this.equalizer, this.presetListener, source, this.dialog);
                break;
            case R.layout.item_dialog_top:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                viewHolder = (BaseViewHolder4)(new DialogTopViewHolder(view));
                break;
            default:
                // Any view type that getItemViewType does not produce ends here with a thrown
                // Exception.
                throw sneakyThrow(new Exception());
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder4 holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only holders implementing ViewCallbacks get onViewAttached(); others are ignored.
        if (holder instanceof ViewCallbacks) {
            ((ViewCallbacks)holder).onViewAttached();
        }

    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder4 holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only holders implementing ViewCallbacks get onViewDetached(); others are ignored.
        if (holder instanceof ViewCallbacks) {
            ((ViewCallbacks)holder).onViewDetached();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions 2 and up all share the preset layout, so a single view type covers the custom
        // row and every built-in preset.
        int id;
        switch(position) {
            case 0:
                id = R.layout.item_dialog_top;
                break;
            case 1:
                id = R.layout.item_audio_fx_title;
                break;
            default:
                id = R.layout.item_audio_fx_preset;
        }

        return id;
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per built-in preset; with 10 presets the count is 13, with the
        // last at position 12 and index 9.
        return 3 + EqPreset.getPresets().length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Built from the RecyclerView's context and reused for every holder until detach.
        this.inflater = LayoutInflater.from(recyclerView.getContext());
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Exception passes through unchanged; at the call site T
        // is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
