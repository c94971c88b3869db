/*
 * Shows a menu dialog for one album with its name, artist, type and cover, and offers two actions.
 * Construction loads the album, inflates the layout, then fills the views and wires the buttons.
 * Each button dismisses the dialog before it acts.
 */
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
     * A missing album falls back to the empty view, so the bindings below never see null.
     */
    private val album = App2.getDatabase().albumRepository.getByAlbumId(albumId) ?: AlbumView.getEMPTY()
    private val binding = DialogDeleteMenuBinding.inflate(layoutInflater)

    init {
        val content = binding.root
        setContentView(content)
        bindData()
        setClickListeners()
    }

    private fun bindData() {
        binding.title.text = album.name
        binding.subtitle.text = TextFormatter.INSTANCE.withExplicitMark(album.artistName, album.flags.contains(Album.Flags.EXPLICIT), true)
        binding.entityType.setText(if (album.flags.contains(Album.Flags.COMPILATION)) R.string.compilation else R.string.album)
        App2.getPhotoCache().loadInto(binding.cover, album.cover)
            .placeholderRes(R.drawable.ic_album_24)
            .setSize(App2.getLayoutDimensions().menuDialogCover)
            .start()
        // 0x33 is alpha 51 of 255, so the cover's accent colour tints the background at about 20%
        // opacity.
        binding.entityWindowBg.foreground.mutate().setTint(androidx.core.graphics.ColorUtils.setAlphaComponent(album.cover.accentColor, 0x33))
    }

    private fun setClickListeners() {
        binding.delete.setOnClickListener {
            dismiss()
            // Passes the id on to the callback, which does the work for this action.
            callback.openMyMusic(albumId)
        }
        binding.deleteFromDevice.setOnClickListener {
            dismiss()
            (albumId.asEntity(App2.getDatabase()) as DownloadableEntityBasedTracklist?)?.let {
                App2.getDataManager().tracklistStore.removeTracklist(it)
            }
        }
    }
}
