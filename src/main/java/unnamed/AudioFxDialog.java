/*
 * Bottom-sheet dialog that lists equalizer controls through an EqualizerAdapter and shows themed
 * snackbars. On creation it inflates its layout, expands the sheet, registers itself on the
 * player's position event and fills the list. Each onPlayerStateChanged call rebuilds the adapter,
 * using the player's equalizer when it has one and otherwise a dialog-owned one. Dismissing the
 * dialog unregisters it from the player and releases that owned equalizer, if any.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.uma.musicvl.R;

public final class AudioFxDialog extends BaseDialog implements DialogInterface.OnDismissListener, MusicPlayer.PlayerStateListener {
    private final String source;
    private final DialogAudioFxBinding binding;
    /**
     * Created only when the player has no equalizer, and reused on later calls; the dialog owns it
     * and frees it in onDismiss.
     */
    private Equalizer ownEqualizer;

    public AudioFxDialog(Context context,String source, Dialog prevDialog) {
        super(context,"AudioFxDialog", prevDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        binding = DialogAudioFxBinding.inflate(getLayoutInflater(),null, false);
        setContentView(binding.root);

        // Opens the sheet fully expanded instead of in its collapsed peek state.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // Paired with minusAssign in onDismiss, so the dialog stops getting player callbacks once
        // it is closed.
        App2.getPlayer().getPositionEvent().plusAssign(this);

        // The list is filled at once. The state is not read by onPlayerStateChanged.
        onPlayerStateChanged(null);


        // The layout manager is attached after the first adapter was set above.
        binding.getRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        // The dialog is its own dismiss listener, so onDismiss runs its cleanup whenever it
        // closes.
        setOnDismissListener(this);


    }

    @Override
    public void onPlayerStateChanged(MusicPlayer.PlaybackAction stateKey) {
        // Without a shared equalizer, one is built once with priority 1000 on a freshly generated
        // audio session, not on the player's session. A new adapter is built on every call.
        Equalizer e = App2.getPlayer().getEqualizer();
        if (e == null) {
            if (ownEqualizer == null) {
             AudioManager audioManager = getContext().getSystemService(AudioManager.class);
            int sessionId = audioManager.generateAudioSessionId();
            ownEqualizer = new Equalizer(1000, sessionId);
            }
            // From here on the owned equalizer stands in for the player's, so repeated calls build
            // no second instance.
            e = ownEqualizer;
        }
        binding.getRecyclerView().setAdapter(new EqualizerAdapter(e, this));
    }

    public final String getSource() {
        return source;
    }

    /**
     * Anchors to the window's decor view, or to the binding root when the dialog has no window;
     * the colors come from the app theme's attributes.
     */
    public final void showSnackbar(int id) {
        Window window = getWindow();
        View parentView = window != null ? window.getDecorView() : null;
        if (parentView == null) {
            parentView = binding.root;
        }

        Snackbar snackbar = Snackbar.make(parentView, id, Snackbar.LENGTH_SHORT);

        snackbar.getView().setBackgroundColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase20));
        snackbar.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
        snackbar.setActionTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent));
        snackbar.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        App2.getAnalytics().onAudioFxClosed();
        App2.getPlayer().getPositionEvent().minusAssign(this);
        // Only the dialog-built equalizer is released; the player's own is never touched here.
        // Nulling it lets a later call build a fresh one.
        if (ownEqualizer != null) {
            ownEqualizer.release();
            ownEqualizer = null;
        }
    }
}
