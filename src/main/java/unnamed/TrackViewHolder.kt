/*
 * Binds one track row. It shows the name, the artist with an explicit mark and the duration, dims
 * the row when the track is empty, unavailable or not allowed to play, shows or hides the action
 * button, and marks the row selected while its track is playing. While attached it listens to
 * player, authorization, launch and track-change events, and each handler rebinds the row or
 * refreshes its selected state. A click is routed to the TrackMenuView callback according to which
 * of the three views was tapped.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.TrackContentManager
import ru.pelraro.moosic.ui.base.TrackActionHolder

/**
 * Binds one TracklistItem row. Listeners added in onViewAttached() must be removed in onViewDetached(), or the
 * holder keeps getting events after its row is gone.
 */
open class TrackViewHolder(root: View, val callback: TrackMenuView) : BaseViewHolder4(root), ViewCallbacks, View.OnClickListener, MusicPlayer.ReadyListener, OnDemandPlayerController.OnDemandListener, SubscriptionPresenter.OnAuthorizedListener, TrackContentManager.TrackIdHandler {

    /**
     * The !! makes the layout's name and line2 views required; the other views are optional and
     * every use of them is null-safe.
     */
    private val nameView: TextView = root.findViewById<TextView>(R.id.name)!!
    private val subtitleView: TextView = root.findViewById<TextView>(R.id.line2)!!
    private val durationView: TextView? = root.findViewById(R.id.duration)
    protected val actionButton: ImageView? = root.findViewById(R.id.actionButton)
    /**
     * Created only when the layout has an action button.
     */
    private val actionHolder: TrackActionHolder? = actionButton?.let { TrackActionHolder(it, R.attr.themeColorAccent) }

    val menuButton: ImageView? = root.findViewById(R.id.menuButton)

    /**
     * No per-user feature switches exist in this build: playlist actions are on, and VK Pay (a
     * payment service, not provided here) is off.
     */
    private val playlistActionsEnabled: Boolean = true
    /**
     * Because this is false, the action button's visibility depends only on isSingleTracklist().
     */
    private val vkPayEnabled = false


    init {
        // One listener serves all three views; onClick tells them apart by identity.
        actionButton?.setOnClickListener(this)
        menuButton?.setOnClickListener(this)
        root.setOnClickListener(this)
    }

    /**
     * Rebinds only if the holder still shows an equal item. Between the background reload and the
     * posted runnable, the holder may have been rebound to another row, and that row must not be
     * overwritten.
     */
    private fun updateTrackIfCurrent(newData: TracklistItem) {
        if ((data as TracklistItem) == newData) {
            bindData(newData, dataPosition)
        }
    }

    override fun onViewAttached() {
        // These three registrations are paired one-to-one with the removals in onViewDetached(). Change
        // both together.
        App2.getPlayer().voidEvent += this
        App2.getDataManager().subscriptionManager.authorizedSignal += this

        App2.getPlayer().playbackData.launchListeners += this
        // Called once right away so the selected state is correct before any player event arrives.
        onReady()
    }

    override fun restoreSavedState(obj: Any?) {
        super<ViewCallbacks>.restoreSavedState(obj)
    }

    override fun onAuthorized(fullRefresh: Boolean) {
        // The profile sync fires this on its own thread; the rows are rebound on the UI thread.
        itemView.post { bindData(data as TracklistItem, dataPosition) }
    }

    /**
     * Matches by get_id rather than object equality. Subclasses may override the rule.
     */
    protected open fun isTrackPlaying(data: TracklistItem): Boolean {
        val currentTrack = App2.getPlayer().playbackData.currentTrack
        return currentTrack != null && currentTrack.get_id() == data.get_id()
    }

    override fun bind2(data: Any, position: Int) {
        bindData(data as TracklistItem, position)
    }

    protected open fun bindData(data: TracklistItem, position: Int) {
        super.bind2(data, position)

        nameView.text = data.name
        subtitleView.text = TextFormatter.INSTANCE.withExplicitMark(data.artistName, data.flags.contains(MusicTrack.Flags.EXPLICIT), false)
        durationView?.text = TextFormatter.INSTANCE.formatTrackDuration(data.duration)

        // A single tracklist shows the button and binds it through actionHolder; otherwise it is
        // hidden.
        if (callback.isSingleTracklist() || vkPayEnabled) {
            actionButton?.visibility = View.VISIBLE
            actionHolder?.bindItem(data, callback.isSingleTracklist())
        } else {
            actionButton?.visibility = View.GONE
        }

        // An empty item disables and dims the menu, dims the text, and returns before the
        // availability check, so the menu stays disabled until a non-empty item is bound.
        if (data.isEmpty) {
            menuButton?.isEnabled = false
            menuButton?.alpha = 0.3f

            nameView.alpha = 0.3f
            subtitleView.alpha = 0.3f
            durationView?.alpha = 0.3f
            return
        }

        // Holders are reused, so every path sets enabled and alpha explicitly; otherwise the
        // dimming from a previous item would carry over.
        menuButton?.isEnabled = true
        menuButton?.alpha = 1f
        // An unavailable or disallowed track is dimmed but keeps its menu enabled.
        if (!data.available || !TrackPermissionHelper.isPlayAllowed((data).tracklist)) {
            nameView.alpha = 0.3f
            subtitleView.alpha = 0.3f
            durationView?.alpha = 0.3f
        } else {
            nameView.alpha = 1f
            subtitleView.alpha = 1f
            durationView?.alpha = 1f
        }
    }

    override fun onReady() {
        val isPlaying = isTrackPlaying(data as TracklistItem)
        // The selected state is driven only by whether this row's track is playing.
        itemView.isSelected = isPlaying
    }

    override fun onLaunchesChanged() {
        bindData(data as TracklistItem, dataPosition)
    }

    override fun onViewDetached() {
        App2.getPlayer().voidEvent -= this
        App2.getDataManager().subscriptionManager.authorizedSignal -= this
        App2.getPlayer().playbackData.launchListeners -= this
    }

    override fun getSavedState(): Parcelable? {
        return super<ViewCallbacks>.getSavedState()
    }

    override fun onClick(v: View) {
        // These two calls run for every click, before the tapped view is checked. Clicks on any
        // other view do nothing more.
        Logger2.reset()
        callback.onTabSelected(dataPosition)
        val item = (data as TracklistItem)
        if (v === itemView) {
            callback.playTracklist(item, dataPosition)
        } else if (v === menuButton) {
            callback.onTrackClick(item, item.position, dataPosition, false)
        } else if (v === actionButton) {
            // With playlistActionsEnabled true, this branch turns on isSingleTracklist alone: a
            // single tracklist opens the long-click action, and any other list toggles the like.
            if (callback.isSingleTracklist() || !playlistActionsEnabled) {
                callback.onTrackLongClick(item, item.position, dataPosition)
            } else {
                val id: TracklistId = callback.getTracklistIdAt(dataPosition)
                val block = callback.getListeningSource(dataPosition)
                val hc = TracklistSourceParams(block, id, item.position, null, null, null)
                // The tracklist id is passed as a PlaylistId only when it is one, and as null
                // otherwise.
                callback.toggleLike(item, hc, id as? PlaylistId)
            }
        }
    }

    override fun onTrackChanged(trackId: TrackId) {
        val item = data as TracklistItem
        if (trackId.get_id() == item.get_id()) {
            Logger2.logDebug(item.name)
            // The reload runs on the notifying thread; only the rebind is posted to the UI thread.
            val newData = App2.getDatabase().trackDao.reloadTrack(item)
            itemView.post { updateTrackIfCurrent(newData) }
        }
    }
}
