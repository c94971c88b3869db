/*
 * A background task that asks the music API for a photo's average color and stores the result on
 * that photo.
 */
package unnamed

import android.graphics.Color
import ru.pelraro.moosic.api.model.GsonAvgColorResponse
import ru.pelraro.moosic.model.entities.Photo
import kotlin.jvm.internal.Lambda

internal class AccentColorLoader(private val photo: Photo) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        loadAccentColor()
    }

    fun loadAccentColor() {
        try {
            // execute() runs the request synchronously and blocks the calling thread; any
            // exception, including Color.parseColor rejecting a malformed string, is caught and
            // logged below.
            val response = App2.getMusicApi().getAverageColor(photo.getUrl()).execute()
            // A response other than 200 leaves the photo unchanged.
            if (response.code() == 200) {
                var res: GsonAvgColorResponse? = response.body()
                val colorStr = res?.avgColor
                if (colorStr == null || colorStr.isEmpty()) {
                    // The fallback color is neither marked ready nor saved, so PhotoQueueUpdater
                    // schedules another fetch on its next pass.
                    photo.setAccentColor(CoverPhotoHelper.instance.getDefaultCover().getAccentColor())
                } else {
                    photo.setAccentColor(Color.parseColor(colorStr))
                    photo.setAccentColorReady(true)
                    App2.getDatabase().photoDao.update(photo)
                }
            }
        } catch (e: Exception) {
            Logger2.logError("PLAYER_QUEUE", e.message)
        }
    }
}
