/*
 * The active preset is stored in the profile's player audio effects settings, and every row reads
 * it in bind. Rows listen to the shared event only while attached. A tap stores the new index
 * first and fires the event last, so each attached row rebinds and moves its check to the new
 * preset.
 */
package unnamed;

import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import kotlin.Unit;

import ru.pelraro.moosic.service.PlayerConfig;

/**
 * One preset row of the audio effects dialog (EqualizerAdapter): shows the preset's name and a check on the active one; a tap makes it the
 * active preset, applies it to the equalizer and tells the other rows and the curve.
 */
public final class AudioFxPresetViewHolder extends BaseViewHolder4 implements View.OnClickListener, ViewCallbacks, Subscriber {
    private final Equalizer equalizer;
    private final ActionNotifier event;
    private final String source;
    private final AudioFxDialog dialog;
    private final TextView titleView;
    private final ImageView checkView;
    /**
     * Set by bind from the row's position, which is the preset's number, and read by onClick.
     */
    private int presetIndex;

    public AudioFxPresetViewHolder(View root, Equalizer equalizer, ActionNotifier event, String source, AudioFxDialog dialog) {
        super(root);
        this.equalizer = equalizer;
        this.event = event;
        this.source = source;
        this.dialog = dialog;
        this.titleView = root.findViewById(R.id.title);
        this.checkView = root.findViewById(R.id.check);
        root.setOnClickListener(this);
    }

    @Override
    public void bind(Object name, int presetIndex) {
        super.bind(name, presetIndex);
        this.presetIndex = presetIndex;
        this.titleView.setText((String) name);
        // The check shows only on the row whose index equals the stored active preset; INVISIBLE
        // keeps its space so the title does not shift.
        boolean active = App2.getProfileVersion().getPlayer().getAudioFx().getActivePreset() == presetIndex;
        this.checkView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        PlayerConfig.AudioFxParams audioFx = App2.getProfileVersion().getPlayer().getAudioFx();
        // The change sits between opening and closing the profile's editor; close runs in finally,
        // so the editor is closed even if the setter throws.
        VersionedStore.Editor edit = App2.getProfileVersion().edit();
        try {
            audioFx.setActivePreset(presetIndex);
        } finally {
            edit.close();
        }
        App2.getAnalytics().sendEvent("preset", presetIndex, source, null);
        audioFx.apply(equalizer, () -> {
            dialog.showSnackbar(R.string.error_equalizer);
            return Unit.INSTANCE;
        });
        // Fired only after the preset is stored, so rows that rebind in onEvent read the new
        // value; this row rebinds too.
        event.invoke(Unit.INSTANCE);
    }

    @Override
    public void onViewAttached() {
        // Subscribing only while attached keeps detached, recycled rows from rebinding;
        // onViewDetached removes the same subscriber.
        event.plusAssign(this);
    }

    @Override
    public void onViewDetached() {
        event.minusAssign(this);
    }

    @Override
    public void onEvent() {
        // Rebinds with the data and position it last got, so only the check can change.
        bind(getData2(), getDataPosition());
    }
}
