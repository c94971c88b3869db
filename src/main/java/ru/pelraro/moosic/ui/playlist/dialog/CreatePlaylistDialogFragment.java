/*
 * A dialog that asks for a name and creates a new playlist from a track, an album or another
 * playlist. newInstance packs the source entity, its type and the listening statistics into the
 * arguments Bundle. onCreateDialog inflates the binding, and onShow wires the buttons and the name
 * watcher once the dialog is visible. Pressing create locks the form into a progress state and
 * calls createWithEntity, which logs analytics and hands the work to PlaylistRepository. The
 * result comes back through onParamsChanged, which is registered only between onResume and onPause
 * and dismisses the dialog on a matching success or on any failure.
 */
package ru.pelraro.moosic.ui.playlist.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.uma.musicvl.R;

import ru.pelraro.moosic.api.model.GsonPlaylistResponse;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;

import retrofit2.Call;
import unnamed.App2;
import androidx.fragment.app.DialogFragment;
import unnamed.DialogCreatePlaylistBinding;
import unnamed.DimensUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.PlaylistRepository;
import kotlin.text.StringsKt;
import unnamed.TracklistSourceParams;

public final class CreatePlaylistDialogFragment extends DialogFragment implements PlaylistRepository.ParamsListener {
    public static final Companion Companion = new Companion();
    /**
     * Non-null only from onCreateDialog until onDestroyView; getBinding throws outside that
     * window.
     */
    private DialogCreatePlaylistBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final CreatePlaylistDialogFragment newInstance(EntityId entityId, TracklistSourceParams tracklistSourceParams, PlaylistId playlistId) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            Intrinsics.checkNotNullParameter(tracklistSourceParams, "statInfo");
            CreatePlaylistDialogFragment createPlaylistDialogFragment = new CreatePlaylistDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("extra_entity_id", entityId.get_id());
            bundle.putString("extra_source_screen", tracklistSourceParams.getListeningSource().name());
            // A null playlistId is stored as 0.
            bundle.putLong("extra_source_playlist", playlistId != null ? playlistId.get_id() : 0);
            // The entity type comes from the id's runtime class so that createWithEntity can
            // choose the right lookup; any id other than TrackId, AlbumId or PlaylistId throws
            // IllegalArgumentException.
            EntityType entityType;
            if (entityId instanceof TrackId) {
                entityType = EntityType.TRACK;
            } else if (entityId instanceof AlbumId) {
                entityType = EntityType.ALBUM;
            } else if (entityId instanceof PlaylistId) {
                entityType = EntityType.PLAYLIST;
            } else {
                StringBuilder stringBuilder = new StringBuilder("WTF ");
                stringBuilder.append(entityId);
                stringBuilder.append(" ???");
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            bundle.putString("entity_type", entityType.name());
            TracklistId tracklistId = tracklistSourceParams.getTracklistId();
            // The tracklist id is kept only for a playlist tracklist; a null tracklist or any
            // other type stores 0, which the track branch reads as no playlist because it checks
            // for a value above 0.
            bundle.putLong("extra_playlist_id", (tracklistId != null ? tracklistId.getTracklistType() : null) == Tracklist.Type.PLAYLIST ? tracklistId.get_id() : 0);
            bundle.putInt("extra_position", tracklistSourceParams.getIndex());
            // The search fields are written only when a title exists, so otherwise they read back
            // as null. The title goes under extra_search_qid, the description under
            // extra_search_entity_id and the subtitle under extra_search_entity_type.
            if (tracklistSourceParams.getTitle() != null) {
                bundle.putString("extra_search_qid", tracklistSourceParams.getTitle());
                bundle.putString("extra_search_entity_id", tracklistSourceParams.getDescription());
                bundle.putString("extra_search_entity_type", tracklistSourceParams.getSubtitle());
            }
            createPlaylistDialogFragment.setArguments(bundle);
            return createPlaylistDialogFragment;
        }
    }

    /**
     * Stored by name in the arguments and restored with valueOf, so renaming a constant breaks
     * arguments saved under the old name.
     */
    private enum EntityType {
        TRACK,
        ALBUM,
        PLAYLIST
    }

    public static final class NameWatcher implements TextWatcher {
        private final DialogCreatePlaylistBinding binding;

        public NameWatcher(DialogCreatePlaylistBinding dialogCreatePlaylistBinding) {
            Intrinsics.checkNotNullParameter(dialogCreatePlaylistBinding, "binding");
            this.binding = dialogCreatePlaylistBinding;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Only trailing whitespace is ignored. A name made only of spaces keeps the button
            // off, while a value such as "  a" enables it.
            boolean z = (charSequence != null && StringsKt.trimEnd(charSequence).length() > 0);
            this.binding.createButton.setEnabled(z);
            this.binding.createButton.setClickable(z);
            this.binding.createButton.setFocusable(z);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Runs once the dialog is shown, after onCreateDialog has set the binding. The create button
     * starts non-clickable and non-focusable until NameWatcher sees a non-blank name.
     */
    private static final void onShow(CreatePlaylistDialogFragment createPlaylistDialogFragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(createPlaylistDialogFragment, "this$0");
        createPlaylistDialogFragment.getBinding().playlistName.addTextChangedListener(new NameWatcher(createPlaylistDialogFragment.getBinding()));
        createPlaylistDialogFragment.getBinding().cancelButton.setOnClickListener(view -> onCancelClick(createPlaylistDialogFragment, view));
        createPlaylistDialogFragment.getBinding().createButton.setOnClickListener(view -> onCreateClick(createPlaylistDialogFragment, view));
        createPlaylistDialogFragment.getBinding().createButton.setClickable(false);
        createPlaylistDialogFragment.getBinding().createButton.setFocusable(false);
        Activity activity = createPlaylistDialogFragment.getActivity();
        // Without an attached activity, the name field is not focused and no keyboard is shown.
        if (activity != null) {
            activity.runOnUiThread(() -> focusPlaylistName(createPlaylistDialogFragment));
        }
    }

    private static final void onCancelClick(CreatePlaylistDialogFragment createPlaylistDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(createPlaylistDialogFragment, "this$0");
        createPlaylistDialogFragment.dismiss();
    }

    private static final void onCreateClick(CreatePlaylistDialogFragment createPlaylistDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(createPlaylistDialogFragment, "this$0");
        createPlaylistDialogFragment.createPlaylist();
    }

    private static final void focusPlaylistName(CreatePlaylistDialogFragment createPlaylistDialogFragment) {
        Intrinsics.checkNotNullParameter(createPlaylistDialogFragment, "this$0");
        createPlaylistDialogFragment.getBinding().playlistName.requestFocus();
        DimensUtils.showKeyboard(createPlaylistDialogFragment.getBinding().playlistName);
    }

    /**
     * Makes the dialog non-cancelable and the form read-only before the request starts. The name
     * therefore cannot change before onParamsChanged compares it with the created playlist's name.
     */
    private final void createPlaylist() {
        setCancelable(false);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(false);
        getBinding().dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        DimensUtils.hideKeyboard(requireActivity());
        getBinding().label.setText(getString(R.string.creating_playlist));
        getBinding().divider.setVisibility(View.INVISIBLE);
        EditText editText = getBinding().playlistName;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.playlistName");
        // A null key listener stops further typing, while the field keeps showing the name that
        // was entered.
        editText.setKeyListener(null);
        editText.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only trailing whitespace is trimmed, which matches NameWatcher and the comparison in
        // onParamsChanged.
        String obj = StringsKt.trimEnd(editText.getText().toString()).toString();
        long j = requireArguments().getLong("extra_entity_id");
        // Creation starts only when the entity id is nonzero and an entity type was stored.
        if (j != 0) {
            String string = requireArguments().getString("entity_type");
            if (string != null) {
                showProgress();
                createWithEntity(EntityType.valueOf(string), j, obj);
            }
        }
    }

    /**
     * Rebuilds the statistics from the arguments, and the listening source falls back to the name
     * "None" when it is absent. Tracks are handed to addTrackStats and return early. Albums and
     * playlists build a server request from the entity's server id and pass it, with the entity as
     * the tracklist, to createPlaylistFromTracklist.
     */
    private final void createWithEntity(EntityType entityType, long j, String str) {
        EntityBasedTracklistId tracklist;
        Call<GsonPlaylistResponse> request;
        MusicDatabase currentUser = App2.getDatabase();
        String sourceScreen = requireArguments().getString("extra_source_screen");
        ListeningSource valueOf = ListeningSource.valueOf(sourceScreen == null ? "None" : sourceScreen);
        String string = requireArguments().getString("extra_search_qid");
        String string2 = requireArguments().getString("extra_search_entity_id");
        String string3 = requireArguments().getString("extra_search_entity_type");
        switch (entityType) {
            case TRACK:
                EntityId byId = currentUser.getTrackDao().getById(j);
                // The entity must exist locally; checkNotNull throws if the lookup finds nothing.
                Intrinsics.checkNotNull(byId);
                MusicTrack track = (MusicTrack) byId;
                long j2 = requireArguments().getLong("extra_playlist_id");
                // For example, an extra_playlist_id of 0 leaves the playlist in the statistics
                // null, while 42 loads playlist 42.
                Playlist playlist = j2 > 0 ? currentUser.getPlaylistDao().getById(j2) : null;
                int i = requireArguments().getInt("extra_position");
                TracklistSourceParams tracklistSourceParams = new TracklistSourceParams(valueOf, playlist, i, string, string3, string2);
                App2.getAnalytics().getTrackEvents().addTrack(track, tracklistSourceParams);
                // This id is 0 when newInstance got no playlist id, and it is passed to getById
                // unchanged.
                Playlist sourcePlaylist = App2.getDatabase().getPlaylistDao().getById(requireArguments().getLong("extra_source_playlist"));
                App2.getDataManager().getAppServices().getPlaylistRepository().addTrackStats(str, track, tracklistSourceParams, sourcePlaylist);
                return;
            case ALBUM:
                EntityId byId2 = currentUser.getAlbumRepository().getById(j);
                Intrinsics.checkNotNull(byId2);
                Album album = (Album) byId2;
                tracklist = album;
                App2.getAnalytics().getAlbumEvents().addToMyMusic(album, valueOf);
                String albumServerId = album.getServerId();
                // A null server id throws here, before any request is built.
                Intrinsics.checkNotNull(albumServerId);
                request = App2.getMusicApi().createAlbumPlaylist(str, albumServerId, string, string2, string3);
                Intrinsics.checkNotNullExpressionValue(request, "api().addAlbumToNewPlayl…tityId, searchEntityType)");
                break;
            case PLAYLIST:
                EntityId byId3 = currentUser.getPlaylistDao().getById(j);
                Intrinsics.checkNotNull(byId3);
                Playlist basePlaylist = (Playlist) byId3;
                tracklist = basePlaylist;
                App2.getAnalytics().getPlaylistStats().onPlaylistAdded(basePlaylist, valueOf);
                String playlistServerId = basePlaylist.getServerId();
                Intrinsics.checkNotNull(playlistServerId);
                request = App2.getMusicApi().createPlaylistFromPlaylist(str, playlistServerId, string, string2, string3);
                Intrinsics.checkNotNullExpressionValue(request, "api().addPlaylistToNewPl…tityId, searchEntityType)");
                break;
            default:
                return;
        }
        // Reached only from the album and playlist branches, and both of them set tracklist and
        // request.
        App2.getDataManager().getAppServices().getPlaylistRepository().createPlaylistFromTracklist(str, tracklist, request);
    }

    /**
     * Hides both buttons and shows the music icon while the request is in progress; hideProgress
     * reverses these three changes.
     */
    private final void showProgress() {
        getBinding().cancelButton.setVisibility(View.GONE);
        getBinding().createButton.setVisibility(View.GONE);
        getBinding().iconMusic.setVisibility(View.VISIBLE);
    }

    private final void hideProgress() {
        getBinding().cancelButton.setVisibility(View.VISIBLE);
        getBinding().createButton.setVisibility(View.VISIBLE);
        getBinding().iconMusic.setVisibility(View.GONE);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.binding = DialogCreatePlaylistBinding.inflate(getLayoutInflater());
        // The dialog's content is the binding's root layout, so the view changes made in onShow
        // and createPlaylist appear on screen directly.
        AlertDialog create = new AlertDialog.Builder(getActivity()).setView(getBinding().dialogLayout).setCancelable(false).create();
        create.requestWindowFeature(1);
        Window window = create.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(17170445);
        setCancelable(true);
        create.setOnShowListener(dialogInterface -> onShow(this, dialogInterface));
        Intrinsics.checkNotNullExpressionValue(create, "alertDialog");
        return create;
    }

    private final DialogCreatePlaylistBinding getBinding() {
        DialogCreatePlaylistBinding dialogCreatePlaylistBinding = this.binding;
        Intrinsics.checkNotNull(dialogCreatePlaylistBinding);
        return dialogCreatePlaylistBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes any later getBinding call throw instead of touching views
        // that no longer exist.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Results that arrive while the fragment is paused are not delivered to this dialog.
        App2.getDataManager().getAppServices().getPlaylistRepository().getParamsChanged().minusAssign(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        App2.getDataManager().getAppServices().getPlaylistRepository().getParamsChanged().plusAssign(this);
    }

    @Override
    public void onParamsChanged(PlaylistRepository.PlaylistNameFlag result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // isAdded guards requireActivity, which throws once the fragment is detached.
        if (isAdded()) {
            if (result.getFlag()) {
                if (Intrinsics.areEqual(result.getPlaylistName(), StringsKt.trimEnd(getBinding().playlistName.getText().toString()).toString())) {
                    requireActivity().runOnUiThread(() -> onPlaylistCreated(this));
                }
            } else {
                requireActivity().runOnUiThread(() -> onCreateFailed(this));
            }
        }
    }

    private static final void onPlaylistCreated(CreatePlaylistDialogFragment createPlaylistDialogFragment) {
        Intrinsics.checkNotNullParameter(createPlaylistDialogFragment, "this$0");
        // Checked again because the fragment may be detached by the time the runnable runs.
        if (createPlaylistDialogFragment.isAdded()) {
            createPlaylistDialogFragment.hideProgress();
            createPlaylistDialogFragment.dismiss();
        }
    }

    private static final void onCreateFailed(CreatePlaylistDialogFragment createPlaylistDialogFragment) {
        Intrinsics.checkNotNullParameter(createPlaylistDialogFragment, "this$0");
        // A failed creation closes the dialog without restoring the buttons.
        createPlaylistDialogFragment.dismiss();
    }
}
