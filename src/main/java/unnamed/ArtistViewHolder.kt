/*
 * Shows an ArtistView row and forwards taps on it to an ArtistClickListener; the row registers
 * itself as its own click listener when it is constructed.
 */
package unnamed

import android.view.View
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView

open class ArtistViewHolder(root: View, protected open val callback: ArtistClickListener)
    : CallbackViewHolder(root, callback), View.OnClickListener {

    override fun bind2(data: Any, position: Int) {
        // Other data types are reported and skipped without calling the superclass bind, so artist
        // stays uninitialized.
        if (data !is ArtistView ) {
            CrashReporter.INSTANCE.recordCrash(ClassCastException("$data"))
            return
        }
        artist = data
        super.bind2(data, position)
    }

    protected lateinit var artist: ArtistView

    init {
        root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // onTabSelected fires before the view check.
        callback.onTabSelected(dataPosition)
        when (v) {
            root -> {
                callback.onArtistClick(data as ArtistId, dataPosition, null, null)
            }
        }
    }
}
