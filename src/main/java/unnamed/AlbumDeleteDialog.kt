package unnamed

import android.app.Dialog
import android.content.Context

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist

class AlbumDeleteDialog(
    context: Context,
    private val albumId: AlbumId,
    private val sourceScreen: ListeningSource,
    private val callback: AlbumMenuCallback,
    prevDialog: Dialog?
) : BaseDialog(context, "DeleteAlbumDialog", prevDialog) {
    /**
     * Falls back to AlbumView.EMPTY when no view is found, so bindData never handles null.
     */
    private val album = App2.getCurrentUser().getPaymentManager().getAlbumView(albumId) ?: AlbumView.EMPTY
    private val binding = DialogDeleteMenuBinding.inflate(layoutInflater)

    init {
        val content = binding.root
        setContentView(content)
        bindData()
        setClickListeners()
    }

    private fun bindData() {
        binding.title.text = album.name
        binding.subtitle.text = TextFormatter.withExplicitMark(album.artistName, album.flags.contains(Album.Flags.EXPLICIT))
        binding.entityType.setText(if (album.flags.contains(Album.Flags.COMPILATION)) R.string.compilation else R.string.album)
        App2.getRadioService().load(binding.cover, album.cover)
            .placeholder(App2.getSyncService().getDefaultCover())
            .error(R.drawable.ic_album_24)
            .size(App2.getSyncService().getCoverSize(), App2.getSyncService().getCoverSize())
            .into()
        // mutate() gives this view its own drawable state, so the tint stays off other users of
        // the drawable. 0x33 is 51 of 255 alpha.
        binding.entityWindowBg.foreground.mutate().setTint(album.cover.accentColor.withAlpha(0x33))
    }

    private fun setClickListeners() {
        binding.delete.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the callback runs.
            callback.onAlbumDeleteConfirmed(albumId)
        }
        binding.deleteFromDevice.setOnClickListener {
            dismiss()
            (albumId.asEntity() as DownloadableEntityBasedTracklist?)?.let {
                App2.getDataManager().tracklistStore.removeTracklist(it)
            }
        }
    }
}
