/*
 * Shows a playlist matched to the user, with its cover and a subtitle that depends on the match
 * type. MatchedPlaylistItemData wraps a non-null MatchedPlaylistView and points to the shared
 * Factory. The Factory inflates matched_playlist_list_item and casts the list callback to
 * PlaylistEventListener. On bind, the holder gives the playlist to its base class, loads the cover
 * and writes the subtitle into ownerName. Row taps open the playlist, and the menu button fires
 * the playlist long-click action.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MatchedPlaylistView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClientException;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MatchedPlaylistItemBinding;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistViewHolder;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class MatchedPlaylistListItem {


    /**
     * Shared through Companion.getFactory by every MatchedPlaylistItemData.
     */
    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.matched_playlist_list_item);
        }

        @Override
        public BaseViewHolder4 createViewHolder(
                LayoutInflater inflater,
                ViewGroup parent,
                DataSourceCallback callback
        ) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");

            MatchedPlaylistItemBinding binding = MatchedPlaylistItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // This cast throws ClassCastException unless the list's callback implements
            // PlaylistEventListener.
            PlaylistEventListener listener = (PlaylistEventListener) callback;
            return new MatchedPlaylistViewHolder(binding, listener);
        }
    }

    public static final class MatchedPlaylistItemData extends TappableItem {
        private final MatchedPlaylistView playlist;

        public MatchedPlaylistItemData(MatchedPlaylistView data) {
            super(companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.playlist = data;
        }

        public final MatchedPlaylistView getPlaylist() {
            return this.playlist;
        }
    }

    public static final class MatchedPlaylistViewHolder extends PlaylistViewHolder {
        private final MatchedPlaylistItemBinding binding;

        public MatchedPlaylistViewHolder(MatchedPlaylistItemBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            // The root was given to the base class as the holder's view, so onClick compares row
            // taps against getItemView().
            binding.getRoot().setOnClickListener(this);
            binding.menuButton.setOnClickListener(this);
        }

        /**
         * Celebrity playlists show a track count or a taste-match text. UGC promo rows show the
         * percentage with an author. UNKNOWN shows the playlist-wide percentage. Any other type
         * throws ClientException.
         */
        private final String buildSubtitle(MatchedPlaylistView playlist) {
            String string;
            String expression;
            switch (playlist.getMatchedPlaylistType()) {
                case CELEBRITY_PLAYLIST:
                    // Below zero, the track count is shown instead. For 12 tracks, the plural form
                    // for 12 is picked and 12 is filled in. A value of 0 or more fills
                    // matches_your_taste with the percentage.
                    if (playlist.getMatchPercentage() < 0) {
                        string = getItemView().getContext().getResources()
                                .getQuantityString(R.plurals.tracks, playlist.getTracks(), Integer.valueOf(playlist.getTracks()));
                    } else {
                        string = getItemView().getContext().getString(R.string.matches_your_taste, Integer.valueOf(playlist.getMatchPercentage()));
                    }
                    // This literal is only the message for the null check after the switch.
                    expression = "{\n                    if\u2026      }\n                }";
                    break;
                case UGC_PROMO:
                    // The text starts with the percentage and a percent sign. For 85 with an
                    // author, it becomes "85% • Author".
                    StringBuilder sb = new StringBuilder();
                    sb.append(playlist.getMatchPercentage());
                    sb.append('%');
                    String authorName = playlist.getAuthorName();
                    // An empty author name falls back to the owner's name(). If that is also
                    // empty, only the percentage is shown, such as "85%".
                    if ((authorName.length() == 0 ? 1 : 0) != 0) {
                        authorName = playlist.getOwner().name();
                    }
                    if ((authorName.length() > 0 ? 1 : 0) != 0) {
                        sb.append(" • ");
                        sb.append(authorName);
                    }
                    string = sb.toString();
                    expression = "{\n                    va\u2026tring()\n                }";
                    break;
                case UNKNOWN:
                    // This returns directly, skipping the null check below. A value of 40 gives
                    // "40%".
                    return playlist.getMatchPlaylistPercentage() + "%";

                default:
                    // A new match type needs its own case here; otherwise binding that playlist
                    // throws.
                    throw new ClientException();
            }
            Intrinsics.checkNotNullExpressionValue(string, expression);
            return string;
        }

        @Override
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other item type fails here with a ClassCastException whose message is the item's
            // string form.
            if (!(data instanceof MatchedPlaylistItemData)) {
                throw new ClassCastException("" + data);
            }
            MatchedPlaylistItemData item = (MatchedPlaylistItemData) data;
            // The base class receives the MatchedPlaylistView, not the wrapper item.
            super.bind2(item.getPlaylist(), i);
            App2.getPhotoCache().loadInto(this.binding.cover, item.getPlaylist().getCover()).placeholderRes(R.drawable.ic_playlist_48).roundedCorners((int) App2.getLayoutDimensions().getCoverCornerRadius()).setSize(App2.getLayoutDimensions().getSquareCover()).start();
            this.binding.ownerName.setText(buildSubtitle(item.getPlaylist()));
        }

        @Override
        public void onClick(View view) {
            // Every tap reports the holder's data position first.
            getCallback().onTabSelected(getDataPosition());
            if (Intrinsics.areEqual(view, getItemView())) {
                PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(getCallback(), getPlaylist(), 0, null, 6, null);
            } else if (Intrinsics.areEqual(view, this.binding.menuButton)) {
                // The menu button fires the same callback as a long click on the playlist, passing
                // its position. Taps on other views only get onTabSelected.
                getCallback().onPlaylistLongClick(getPlaylist(), getDataPosition());
            }
        }
    }


    /**
     * Created during static initialisation, before companion, so Companion.getFactory never
     * returns null.
     */
    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);

    public static final Factory accessFactory() {
        return factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return MatchedPlaylistListItem.accessFactory();
        }
    }


}
