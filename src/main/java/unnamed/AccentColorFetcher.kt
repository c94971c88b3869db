/*
 * Fetches an average color for a photo's url through the music API and stores it as the photo's
 * accent color. The photo is saved to the database only when a non-empty color comes back.
 */
package unnamed

import android.graphics.Color
import ru.pelraro.moosic.model.entities.Photo

internal class AccentColorFetcher(private val photo: Photo):Function0<Unit>{
    override operator fun invoke(){
        try {
            val resp = App2.getMusicApi().getAverageColor(photo.url).execute()
            if (resp.code()==200) {
                val avgColor = resp.body()?.avgColor
                // A missing or empty color takes the default cover's accent but stays not ready
                // and unsaved. Non-200 responses change nothing, and a color that parseColor
                // rejects is caught and logged.
                if (avgColor.isNullOrEmpty()) {
                    photo.accentColor = CoverPhotoHelper.instance.defaultCover.accentColor
                } else {
                    photo.accentColor = Color.parseColor(avgColor)
                    photo.accentColorReady = true
                    App2.getDatabase().photoDao.update(photo)
                }
            }

        }
        catch (e:Exception){
            Logger2.logError("PLAYER_QUEUE",e.message)
        }
    }
}
