/*
 * Binds one album row. The constructor attaches a view binding to the row root and registers this
 * holder as the root's click listener. bind2 stores the AlbumListItemView and its position, then
 * fills the name and subtitle text. A click on the root reports the stored album and position to
 * the AlbumClickListener. bind2 must run before any click, because getAlbumView throws while no
 * album is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumListItemView;

public class AlbumViewHolder3 extends BaseViewHolder4 implements View.OnClickListener {

    private final AlbumItemBinding binding;
    private final AlbumClickListener callback;
    public AlbumListItemView albumView;

    public AlbumViewHolder3(View root, AlbumClickListener listener) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(listener, "callback");
        this.callback = listener;
        AlbumItemBinding albumItemBinding = AlbumItemBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(albumItemBinding, "bind(root)");
        this.binding = albumItemBinding;
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only clicks whose source is this holder's own item view are forwarded. They go to
        // onAlbumShareClick with the position saved by the last bind2.
        if (Intrinsics.areEqual(v, this.getItemView())) {
            this.callback.onAlbumShareClick(this.getAlbumView(), this.getDataPosition());
        }
    }

    @Override
    public void bind2(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.setDataPosition(position);
        // The cast requires callers to pass an AlbumListItemView; any other type raises
        // ClassCastException here.
        this.setAlbumView((AlbumListItemView) data);
        this.binding.albumName.setText(this.getAlbumView().getName());
        // The subtitle is the artist name passed through TextFormatter, with a flag that is true
        // only when the album's flags contain EXPLICIT. Mask 4 asks for the default of the third
        // argument in place of the passed false.
        this.binding.albumSubtitle.setText(TextFormatter.withExplicitMark$default(TextFormatter.INSTANCE,
                this.getAlbumView().getArtistName(), this.getAlbumView().getFlags().contains(Album.Flags.EXPLICIT), false, 4, null));
    }

    protected final AlbumItemBinding getBinding() {
        return this.binding;
    }

    public final AlbumClickListener getCallback() {
        return this.callback;
    }

    public final AlbumListItemView getAlbumView() {
        // Reading this before setAlbumView or bind2 has run throws an uninitialized-property
        // exception rather than returning null; the following return null is not reached.
        AlbumListItemView albumView = this.albumView;
        if (albumView != null) {
            return albumView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("albumView");
            return null;
        }
    }

    public final void setAlbumView(AlbumListItemView albumView) {
        Intrinsics.checkNotNullParameter(albumView, "<set-?>");
        this.albumView = albumView;
    }
}
