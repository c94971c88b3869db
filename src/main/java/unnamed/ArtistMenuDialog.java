/*
 * Builds a context-menu dialog for one artist. The constructor loads the artist view and its first
 * music tag from the app database and fills the header with the name, subtitle, cover, accent tint
 * and like state. It then wires the like, remove, radio, open and share buttons. Each handler
 * passes the work to the host callback, the shared player or the deep-link processor, and then
 * dismisses the dialog. The dialog registers itself on the player's position event while it is
 * shown and unregisters on dismiss, so the radio button follows playback. Several actions first
 * drop the artist from search history when the listening source is a search.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.uma.musicvl.R;

import java.util.Locale;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.artist.MyArtistFragment;
import ru.pelraro.moosic.ui.main.MainActivity;

public final class ArtistMenuDialog extends BaseDialog implements MusicPlayer.PlayerStateListener {
    /**
     * Never null. When the database has no row for the id, it holds the EMPTY artist view, so
     * later calls on it need no null checks.
     */
    private final ArtistView artist;
    /**
     * Drives the radio button's look; it is rebound to the artist on every player state change.
     */
    private final PlayerTrackButton actionButtonHelper;
    /**
     * Its listening source decides whether an action clears search history, and it is passed on to
     * the host for stats and navigation.
     */
    private final TracklistSourceParams statInfo;
    private final DialogArtistMenuBinding binding;

    public ArtistMenuDialog(Activity activity, final ArtistId artistId, TracklistSourceParams statInfo, final ArtistMenuHost callback) {
        super(activity, "ArtistMenuDialog", null, 4, null);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(statInfo, "statInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.statInfo = statInfo;
        DialogArtistMenuBinding inflate = DialogArtistMenuBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        ArtistView artistView = App2.getDatabase().getArtistDao().getArtistView(artistId);
        if (artistView == null) {
            artistView = ArtistView.Companion.getEMPTY();
        }
        this.artist = artistView;
        // Only the first tag is used and it may be null; the subtitle logic below handles that
        // case.
        MusicTag musicTag = App2.getDatabase().getMusicTagDao().queryForArtist(this.artist).first();
        getEntityActionWindow().title.setText(this.artist.getName());
        TextView textView = getEntityActionWindow().subtitle;
        // Subtitle precedence: the tag's name, else the artist's own tags string. If both are
        // null, the subtitle is set to null instead of being passed to the formatter.
        String string = musicTag == null ? null : musicTag.getName();
        if (string == null) {
            string = this.artist.getTags();
        }
        String subtitleText = string == null ? null : TextFormatter.INSTANCE.capitalize(string, Locale.getDefault());
        textView.setText(subtitleText);
        getEntityActionWindow().typeLabel.setText(R.string.artist);
        // Cover is circle-cropped at the avatar list size, with the artist name passed as a tag at
        // 32f.
        App2.getPhotoCache().loadInto(getEntityActionWindow().cover, this.artist.getAvatar()).setSize(App2.getLayoutDimensions().getAvatarListSize()).setTags(32f, this.artist.getName()).circleCrop().start();
        // mutate() keeps the tint on this drawable only, so other views that share the resource
        // are not tinted. Alpha 51 out of 255 gives the accent color about 20% opacity.
        getEntityActionWindow().frame.getForeground().mutate().setTint(ColorUtils.setAlphaComponent(this.artist.getAvatar().getAccentColor(), 51));
        getEntityActionWindow().likeButton.setImageResource(this.artist.isLiked() ? R.drawable.ic_check : R.drawable.ic_add);
        final ArtistMenuDialog dialog = this;
        getEntityActionWindow().likeButton.setOnClickListener(view -> onLikeClicked(dialog, callback, artistId, view));
        // The remove row only makes sense for an artist that is already liked, so it is hidden
        // otherwise.
        this.binding.deleteArtist.setVisibility(this.artist.isLiked() ? View.VISIBLE : View.GONE);
        this.binding.deleteArtist.setOnClickListener(view -> onRemoveClicked(callback, dialog, view));
        getEntityActionWindow().actionButton.setImageResource(R.drawable.ic_radio_artist_menu);
        ImageView actionButton = getEntityActionWindow().actionButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, "actionWindow.actionButton");
        this.actionButtonHelper = new PlayerTrackButton(actionButton);
        // Disabled when the artist cannot start a radio; the click listener is still attached
        // below.
        getEntityActionWindow().actionButton.setEnabled(this.artist.isRadioCapable());
        getEntityActionWindow().actionButton.setOnClickListener(view -> onRadioClicked(dialog, artistId, view));
        MainActivity mainActivity = callback.getMainActivity();
        // The open-artist row stays only when the host's current fragment is MyArtistFragment. A
        // null main activity also hides it.
        if ((mainActivity != null ? mainActivity.getCurrentFragment() : null) instanceof MyArtistFragment) {
            this.binding.openArtist.setOnClickListener(view -> onMyArtistActionClicked(dialog, callback, artistId, view));
        } else {
            this.binding.openArtist.setVisibility(View.GONE);
        }
        // Sharing needs a share hash, so the button is disabled without one.
        this.binding.share.setEnabled(this.artist.getShareHash() != null);
        this.binding.share.setOnClickListener(view -> onShareClicked(dialog, artistId, activity, view));
        setOnDismissListener(dialogInterface -> onDismissed(dialog, dialogInterface));
        // Subscribing here is balanced by the dismiss listener set just above.
        App2.getPlayer().getPositionEvent().plusAssign(this);
        // Binds the radio button once right away, with no action. This must come after
        // actionButtonHelper is assigned, because onPlayerStateChanged uses it.
        onPlayerStateChanged(null);
    }

    /**
     * Acts as a toggle. For a liked artist it calls the same host method as the remove row;
     * otherwise it reports the artist with its stat info. The dialog is dismissed in both cases.
     */
    private static final void onLikeClicked(ArtistMenuDialog dialog, ArtistMenuHost callback, ArtistId artistId, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(artistId, "$artistId");
        if (dialog.artist.isLiked()) {
            callback.onArtistMenuClick(dialog.artist);
        } else {
            // Only search sources clear the artist from search history before the host is called.
            if (dialog.statInfo.getListeningSource() == ListeningSource.global_search || dialog.statInfo.getListeningSource() == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removeArtist(artistId);
            }
            callback.onArtistStat(artistId, dialog.statInfo);
        }

        dialog.dismiss();
    }

    private static final void onRemoveClicked(ArtistMenuHost callback, ArtistMenuDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        callback.onArtistMenuClick(dialog.artist);
        dialog.dismiss();
    }

    /**
     * Starts this artist's radio, or skips a track if that radio is already playing shuffled.
     * Analytics records a mix start in every case.
     */
    private static final void onRadioClicked(ArtistMenuDialog dialog, ArtistId artistId, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(artistId, "$artistId");
        TracklistId tracklistId = App2.getPlayer().getTracklistId();
        Radio radio = tracklistId instanceof Radio ? (Radio) tracklistId : null;
        // next() is chosen only when the player's tracklist is a Radio rooted at this artist and
        // shuffle is on. Example: the same artist's radio playing unshuffled still takes the first
        // branch and restarts the radio with the menu_mix_artist source.
        if (!(radio != null && radio.isRoot(dialog.artist)) || !App2.getPlayer().isShuffled()) {
            if (dialog.statInfo.getListeningSource() == ListeningSource.global_search || dialog.statInfo.getListeningSource() == ListeningSource.my_music_search) {
                App2.getDatabase().getSearchHistoryDao().removeArtist(artistId);
            }
            App2.getPlayer().playRadio(dialog.artist, ListeningSource.menu_mix_artist);
        } else {
            App2.getPlayer().next();
        }

        dialog.dismiss();
        App2.getAnalytics().getContextMenu().onStartMix("artist");
    }

    /**
     * Dismisses first, then asks the host to open the artist with the original listening source.
     */
    private static final void onMyArtistActionClicked(ArtistMenuDialog dialog, ArtistMenuHost callback, ArtistId artistId, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(artistId, "$artistId");
        dialog.dismiss();
        callback.openArtist(artistId, dialog.statInfo.getListeningSource());
    }

    /**
     * Clears search history when the source is a search, shares through the deep-link processor,
     * logs the share, then dismisses.
     */
    private static final void onShareClicked(ArtistMenuDialog dialog, ArtistId artistId, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(artistId, "$artistId");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (dialog.statInfo.getListeningSource() == ListeningSource.global_search || dialog.statInfo.getListeningSource() == ListeningSource.my_music_search) {
            App2.getDatabase().getSearchHistoryDao().removeArtist(artistId);
        }
        App2.getDataManager().getDeepLinkProcessor().share(activity, dialog.artist);
        App2.getAnalytics().getContextMenu().onShare("artist");
        dialog.dismiss();
    }

    /**
     * Unregisters from the player event so a dismissed dialog no longer rebinds its button.
     */
    private static final void onDismissed(ArtistMenuDialog dialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        App2.getPlayer().getPositionEvent().minusAssign(dialog);
    }

    /**
     * Shortcut to the header binding included in the dialog layout.
     */
    private final ActionWindowBinding getEntityActionWindow() {
        ActionWindowBinding actionWindowBinding = this.binding.entityActionWindow;
        Intrinsics.checkNotNullExpressionValue(actionWindowBinding, "binding.entityActionWindow");
        return actionWindowBinding;
    }

    /**
     * Called by the player's position event and once from the constructor with null. The action is
     * ignored; the button is always rebound to the artist.
     */
    @Override
    public void onPlayerStateChanged(MusicPlayer.PlaybackAction action) {
        actionButtonHelper.bindRadio(artist);
    }
}
