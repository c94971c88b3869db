/*
 * A list row for celebrity playlists that shows the playlist's match percentage in its title.
 * Factory inflates the ShareCelebrityHolder layout and builds a CelebrityViewHolder, and the
 * holder listens for clicks on its own row. bind receives a PlaylistData, keeps its PlaylistView
 * and either shows or hides the row; a click passes the last bound playlist view to the list's
 * callback and records a share tap in analytics. Every PlaylistData item is tied to the single
 * Factory that Companion exposes.
 */
package ru.pelraro.moosic.ui.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlaylistEventListener;
import unnamed.ShareCelebrityHolder;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class ShareCelebrityItem {
    public static final Companion companion = new Companion();
    private static final Factory factory = new Factory();

    /**
     * playlistView is assigned only in bind, so a click before the first bind throws an
     * uninitialized-property exception.
     */
    public static final class CelebrityViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final ShareCelebrityHolder binding;
        private final PlaylistEventListener callback;
        private PlaylistView playlistView;

        public CelebrityViewHolder(ShareCelebrityHolder shareCelebrityHolder, PlaylistEventListener playlistEventListener) {
            super(shareCelebrityHolder.getRoot());
            Intrinsics.checkNotNullParameter(shareCelebrityHolder, "binding");
            Intrinsics.checkNotNullParameter(playlistEventListener, "callback");
            this.binding = shareCelebrityHolder;
            this.callback = playlistEventListener;
            // The whole row is the click target, and this holder handles the click in onClick.
            getItemView().setOnClickListener(this);
        }

        @Override
        public void bind(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The cast requires items from this factory to be PlaylistData; any other item type
            // throws ClassCastException.
            this.playlistView = ((PlaylistData) data).getPlaylistView();
            PlaylistView playlistView = this.playlistView;
            if (playlistView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlistView");
                playlistView = null;
            }
            // Only celebrity playlists with a known match percentage show this item.
            if (playlistView.getFlags().contains(Playlist.Flags.CELEBRITY_PLAYLIST)) {
                PlaylistView playlistView2 = this.playlistView;
                if (playlistView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playlistView");
                    playlistView2 = null;
                }
                // A match of 0 still shows the row with 0 in the title, while a negative value
                // such as -1 hides it.
                if (playlistView2.getMatchPlaylistPercentage() >= 0) {
                    TextView textView = this.binding.title;
                    Context context = getItemView().getContext();
                    Object[] objArr = new Object[1];
                    PlaylistView playlistView3 = this.playlistView;
                    if (playlistView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playlistView");
                        playlistView3 = null;
                    }
                    objArr[0] = Integer.valueOf(playlistView3.getMatchPlaylistPercentage());
                    // The percentage fills the single format argument of the celebrity_share_title
                    // string.
                    textView.setText(context.getString(R.string.celebrity_share_title, objArr));
                    // Visibility is set in both branches because a recycled holder may still be
                    // hidden from an earlier bind.
                    getItemView().setVisibility(View.VISIBLE);
                    return;
                }
            }
            // The hidden row takes no space in the list.
            getItemView().setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            PlaylistEventListener playlistEventListener = this.callback;
            PlaylistView playlistView = this.playlistView;
            if (playlistView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlistView");
                playlistView = null;
            }
            // The callback receives the playlist view from the most recent bind, not a copy taken
            // at click time.
            playlistEventListener.onPlaylistViewClick(playlistView);
            App2.getAnalytics().getMainTapEvents().trackPlaylistTap(ClickTarget.share, false);
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_share_celebrity);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DataSourceCallback dataSourceCallback) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
            ShareCelebrityHolder inflate = ShareCelebrityHolder.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The adapter's callback must implement PlaylistEventListener; otherwise creating the
            // holder fails with ClassCastException.
            return new CelebrityViewHolder(inflate, (PlaylistEventListener) dataSourceCallback);
        }
    }

    public static final class PlaylistData extends TappableItem {
        private final PlaylistView playlistView;

        public PlaylistData(PlaylistView playlistView) {
            // Every item points at the same shared Factory, so all rows of this kind are built by
            // the same factory instance.
            super(companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(playlistView, "playlistView");
            this.playlistView = playlistView;
        }

        public final PlaylistView getPlaylistView() {
            return this.playlistView;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Factory getFactory() {
            return ShareCelebrityItem.factory;
        }
    }
}
