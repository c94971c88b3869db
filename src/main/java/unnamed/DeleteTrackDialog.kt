/*
 * Builds a menu dialog for one track. The views get the track's title, its artist with an explicit
 * mark, a type label, its cover and a tint from the cover's accent colour. One button passes the
 * track to the track content manager and the other to the callback's deleteTrack.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.TrackView
import ru.pelraro.moosic.model.types.TracklistId

/**
 * The delete choices for a downloaded track that the user's playlists hold (TrackMenuDialog): out
 * of My Music, or only its file off the device. Each dismisses the dialog before acting.
 */
class DeleteTrackDialog(
    context: Context,
    private val track: TrackView,
    title: String?,
    artist: String?,
    statInfo: TracklistSourceParams,
    tracklistId: TracklistId?,
    private val callback: TrackActions,
    prevDialog: Dialog?
) : BaseDialog(context, "DeleteTrackDialog", prevDialog) {
    private val binding = DialogDeleteMenuBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.title.text = title ?: track.name
        // A null artist falls back to the track's artist name, and the mark follows the track's
        // EXPLICIT flag.
        binding.subtitle.text = TextFormatter.INSTANCE.withExplicitMark(artist ?: track.artistName,
            track.flags.contains(MusicTrack.Flags.EXPLICIT), true)
        binding.entityType.setText(R.string.track)
        App2.getPhotoCache().loadInto(binding.cover, track.cover)
            .placeholderRes(R.drawable.ic_note_32)
            .setSize(App2.getLayoutDimensions().menuDialogCover)
            .start()
        // mutate keeps the tint off other users of the same drawable state; alpha 0x33 is 51 of
        // 255, about 20% of the accent colour.
        binding.entityWindowBg.foreground.mutate().setTint(
            androidx.core.graphics.ColorUtils.setAlphaComponent(track.cover.accentColor, 0x33))
        binding.delete.setOnClickListener {
            dismiss()
            App2.getDataManager().appServices.trackContentManager.removeTrackFromMyMusic(track)
        }
        binding.deleteFromDevice.setOnClickListener {
            dismiss()
            callback.deleteTrack(track) {}
        }
    }
}
