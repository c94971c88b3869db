/*
 * Shows the rows of a DataSource3 in a RecyclerView, with an optional extra progress row after the
 * data. Each row's view type is the viewType of its item's factory. That value is also the key
 * into a SparseArray of factories, shared by all instances and filled once in the companion init.
 * Holders that implement ViewCallbacks get per-position Parcelable states: these are saved when
 * the holder leaves the window or when collectSavedStates runs, and restored after the next bind
 * at that position. Between attach and detach from a RecyclerView, the adapter listens for track
 * id and artist updates and passes them to the data source on the main handler. The attach step
 * also creates the inflater that holder creation needs, and dataSource must be assigned before the
 * RecyclerView asks for counts or binds.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.TrackContentManager
import ru.pelraro.moosic.ui.artist.ArtistHeaderItem
import ru.pelraro.moosic.ui.artist.ChooseArtistMenuItem
import ru.pelraro.moosic.ui.artist.LastReleaseItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselArtistItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselGenreItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselRadioItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.WeeklyNewsCarouselItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselAlbumItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselArtistItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselPlaylistItem
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListen
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenAlbum
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenAlbumRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenArtist
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenArtistRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenMyDownloads
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenMyTracks
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenPersonalRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenPlaylist
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenPlaylistRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenRadioTag
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenTrackHistory
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenTrackRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenUser
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenUserRadio
import ru.pelraro.moosic.ui.base.views.TextViewItem
import ru.pelraro.moosic.ui.main.feed.BlockFeedPostItem
import ru.pelraro.moosic.ui.main.feed.BlockSubscriptionItem
import ru.pelraro.moosic.ui.main.home.HomeProfileItem
import ru.pelraro.moosic.ui.main.home.chart.VerticalAlbumChartItem
import ru.pelraro.moosic.ui.main.home.compilation.MusicActivityItem
import ru.pelraro.moosic.ui.main.home.feat.FeatAlbumItem
import ru.pelraro.moosic.ui.main.home.feat.FeatArtistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPersonalRadioItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPlaylistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoAlbumItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoArtistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoPlaylistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoSpecialItem
import ru.pelraro.moosic.ui.main.home.feat.FeatRadioItem
import ru.pelraro.moosic.ui.main.home.lastsingles.GridCarouselItem
import ru.pelraro.moosic.ui.main.home.weeklynews.WeeklyNewsListItem
import ru.pelraro.moosic.ui.main.mymusic.CustomBannerItem
import ru.pelraro.moosic.ui.main.mymusic.MyMusicHeaderItem
import ru.pelraro.moosic.ui.main.search.SearchQueryItem
import ru.pelraro.moosic.ui.main.search.v1.SearchHistoryHeaderItemV1
import ru.pelraro.moosic.ui.main.search.v2.SearchHistoryAlbumItem
import ru.pelraro.moosic.ui.main.search.v2.SearchHistoryArtistItem
import ru.pelraro.moosic.ui.main.search.v2.SearchHistoryHeaderItemV2
import ru.pelraro.moosic.ui.main.search.v2.SearchHistoryPlaylistItem
import ru.pelraro.moosic.ui.main.search.v2.SearchHistoryTrackItem
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedAlbumItem
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedEventFooter
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedEventHeaderItem
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedPlaylistItem
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedRecommendBlockItem
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedTrackItem
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedUpdatedPlaylistItem
import ru.pelraro.moosic.ui.playlist.ShareCelebrityItem
import ru.pelraro.moosic.ui.profile.ProfileHeaderItem
import ru.pelraro.moosic.ui.specialproject.BlockTitleSpecialItem
import ru.pelraro.moosic.ui.specialproject.SpecialSubtitleItem
import ru.pelraro.moosic.ui.specialproject.album.CarouselSpecialAlbumItem
import ru.pelraro.moosic.ui.specialproject.album.OneAlbumItem
import ru.pelraro.moosic.ui.specialproject.artist.CarouselSpecialArtistItem
import ru.pelraro.moosic.ui.specialproject.playlist.CarouselSpecialPlaylistItem
import ru.pelraro.moosic.ui.specialproject.playlist.OnePlaylistItem

import unnamed.ArtistManager
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.CrashReporter
import unnamed.DataSource3
import unnamed.PriorityExecutors
import unnamed.TrackItemHolder
import unnamed.TracklistIdProvider
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

/**
 * The primary constructor leaves the lateinit dataSource unassigned, so the caller must set it
 * before the adapter is given to a RecyclerView.
 */
class MusicListAdapter() : RecyclerView.Adapter<BaseViewHolder4>(), TrackContentManager.TrackIdHandler,
    ArtistManager.ArtistUpdateListener {

    /**
     * Assigns dataSource right away, so an adapter built this way can be queried as soon as it is
     * attached.
     */
    constructor(dataSource: DataSource3) : this() {
        this.dataSource = dataSource
    }

    /**
     * A single exception instance created once per adapter; getItemCount reports it whenever
     * reading dataSource.count throws, for example while dataSource is still unassigned.
     */
    private val nullDataSourceError = Exception("dataSource is null")

    lateinit var dataSource: DataSource3
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView;
     * onCreateViewHolder dereferences it with !!, so holders can only be created while attached.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Indexed by data position, with null slots where nothing has been saved; it can be shorter
     * than the item count, and saveHolderState grows it when needed.
     */
    private var savedStates: Array<Parcelable?> = arrayOf()
    /**
     * Non-null only while attached; collectSavedStates and onTrackChanged use it to tell whether
     * the adapter is still attached.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * When true, getItemCount reports one extra row at index dataSource.count, which is shown with
     * R.layout.item_progress.
     */
    private var progressShown = false

    /**
     * After this, binds restore nothing until holders save state again, through a detach or
     * collectSavedStates.
     */
    fun clearSavedStates() {
        savedStates = emptyArray()
    }

    /**
     * Any position at or past dataSource.count is the progress row. For example, with 20 data
     * items and progress shown, itemCount is 21, and position 20 gives R.layout.item_progress,
     * while positions 0 to 19 give their factories' viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < dataSource.count) {
            dataSource[position].factory.viewType
        } else {
            R.layout.item_progress
        }
    }

    /**
     * A TracklistIdProvider item wins and returns its data; otherwise a TrackItemHolder gives its
     * track's tracklist; anything else gives null. The index is not range-checked here, so it must
     * be a data position.
     */
    fun getTracklistId(index: Int): TracklistId? {
        val item = dataSource.get(index)
        (item as? TracklistIdProvider)?.let { return it.data }

        return (item as? TrackItemHolder)?.track?.tracklist
    }

    /**
     * The progress layout is inflated directly, without a factory. Every other viewType must have
     * been registered in the companion init. An unknown one throws with the type in hex and its
     * resource entry name, which works because view types are resource ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
        if (viewType == R.layout.item_progress) {
            return ProgressViewHolder(inflater!!.inflate(viewType, parent, false))
        }
        val factory = viewFactories[viewType]
        if (factory == null) {
            val resourceName = parent.resources.getResourceEntryName(viewType)
            throw NullPointerException(java.lang.String.format("Factory not found for viewType %X (%s)", viewType, resourceName))
        } else {
            // Each holder receives dataSource.callback when it is created, so the callback in use
            // at creation time stays with a recycled holder.
            return factory.createViewHolder(inflater!!, parent, dataSource.callback)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder4, position: Int) {
        // The progress row has no data item to bind, so it is skipped.
        if (position >= dataSource.count) return
        try {
            holder.bind(dataSource.get(position), position)
        } catch (e: ClassCastException) {
            CrashReporter.INSTANCE.logException(e, true)
        }

        try {
            // A state is restored only when the array reaches this position, the slot is non-null
            // and the holder implements ViewCallbacks; any exception during the restore is
            // swallowed.
            if (savedStates.size > position && savedStates[position] != null && holder is ViewCallbacks) {
                holder.restoreSavedState(savedStates[position])
            }
        } catch (ignore: Exception) {
            /*do nothing*/
        }
    }

    /**
     * Equals dataSource.count, plus one while the progress row is shown.
     */
    override fun getItemCount(): Int {
        // Reading count throws while the lateinit dataSource is unassigned; in that case the call
        // logs and returns 0, so the list shows no rows at all.
        try {
            var count = dataSource.count
            if (progressShown) {
                count++
            }
            return count
        } catch (e: Exception) {
            CrashReporter.INSTANCE.logException(nullDataSourceError, true)
            return 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // These two fields are set here and cleared in onDetachedFromRecyclerView.
        this.recyclerView = recyclerView
        inflater = LayoutInflater.from(recyclerView.context)
        // Registers for track id and artist update notifications; the matching removals in
        // onDetachedFromRecyclerView stop notifications from reaching this adapter once it is
        // detached.
        App2.getDataManager().appServices.trackContentManager.trackIdNotifier += this
        App2.getDataManager().appServices.artistManager.updateNotifier += this
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        inflater = null
        App2.getDataManager().appServices.trackContentManager.trackIdNotifier -= this
        App2.getDataManager().appServices.artistManager.updateNotifier -= this
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder4) {
        // Holders that do not implement ViewCallbacks get no attach callback.
        if (holder is ViewCallbacks) {
            holder.onViewAttached()
        }
    }

    /**
     * State is saved before onViewDetached() runs, so it captures what the holder showed while visible.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder4) {
        if (holder is ViewCallbacks) {
            saveHolderState(holder)
            holder.onViewDetached()
        }
    }

    override fun toString(): String {
        // itemCount goes through getItemCount, so this count includes the progress row when it is
        // shown.
        return "MusicListAdapter(dataSource=$dataSource, count=$itemCount)"
    }

    /**
     * When detached, returns the current array unchanged. When attached, it saves the state of
     * each child holder that implements ViewCallbacks, and slots for positions not on screen keep
     * their earlier values. The adapter's own array is returned rather than a copy.
     */
    fun collectSavedStates(): Array<Parcelable?> {
        val listView = recyclerView ?: return savedStates
        val childCount = listView.childCount
        for (i in 0 until childCount) {
            // Every child of the list belongs to this adapter, so each child's holder is a
            // BaseViewHolder4.
            val holder = listView.getChildViewHolder(listView.getChildAt(i)) as BaseViewHolder4
            if (holder is ViewCallbacks) {
                saveHolderState(holder)
            }
        }

        return savedStates
    }

    private fun saveHolderState(holder: BaseViewHolder4) {
        // Callers must pass a ViewCallbacks holder; any other holder makes this cast throw.
        val view = holder as ViewCallbacks
        val position = holder.dataPosition
        // Positions that are negative or at or past the data count are ignored, so the array only
        // ever holds slots for data rows.
        if (position < 0 || position >= dataSource.count) return

        savedStates.let {
            // Grows to itemCount, which is never smaller than dataSource.count and therefore always
            // fits the position. For example, size 3, 10 items and position 5 give a copy of
            // length 10 or 11 with new slots null.
            if (it.size <= position) {
                savedStates = it.copyOf(itemCount)
            }
        }

        // Stores whatever savedState returns, including null, which clears an earlier state saved
        // for that position.
        savedStates[position] = view.savedState
    }

    override fun onTrackChanged(trackId: TrackId) {
        // The data source is only touched on the main thread; the adapter may have detached
        // between the post and its run, so the recyclerView check is made inside the posted block.
        PriorityExecutors.mainHandler.post {
            if (recyclerView == null) return@post
            dataSource.onTrackChanged(trackId)
        }
    }

    /**
     * The array is kept as given, not copied. Later saves write into it until it has to grow, at
     * which point copyOf replaces it with a new array.
     */
    fun setSavedStates(savedStates: Array<Parcelable?>) {
        this.savedStates = savedStates
    }

    fun setProgressShown(progressShown: Boolean) {
        // Calls that do not change the value do nothing. A call from another thread reposts
        // itself, so the field change and notifyDataSetChanged always happen on the main thread.
        // The comparison runs again after the post, so opposite posted calls end on the last one.
        // For example, a false-to-true call from a background thread sets the field on the main
        // thread and rebinds the whole list.
        if (progressShown != this.progressShown) {
            if (!PriorityExecutors.isMainThread()) {
                PriorityExecutors.mainHandler.post {
                    setProgressShown(progressShown)
                }
            } else {
                this.progressShown = progressShown
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The reason is not used; every update passes its artistId to the data source on the main
     * thread.
     */
    override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
        PriorityExecutors.mainHandler.post {
            dataSource.onArtistChanged(artistId)
        }
    }

    companion object {
        /**
         * Keyed by each factory's viewType, a resource id, and shared by every adapter instance.
         * getItemViewType returns these keys and onCreateViewHolder looks them up.
         */
        private val viewFactories = SparseArray<ViewHolderFactory>()

        /**
         * Runs once when the companion is first used. A new item type can only be created by this
         * adapter once its factory is registered here. If two factories report the same viewType,
         * the one registered later replaces the earlier one.
         */
        init {
            registerFactory(viewFactories, BlockTitleItem.factory)
            registerFactory(viewFactories, BlockFooter.factory)
            registerFactory(viewFactories, HomeProfileItem.getFactory())
            registerFactory(viewFactories, BlockFeedPostItem.factory)
            registerFactory(viewFactories, BlockSubscriptionItem.getFactory())
            registerFactory(viewFactories, AlbumListBigItem.getFactory())
            registerFactory(viewFactories, FeatItem.factory)
            registerFactory(viewFactories, FeatAlbumItem.getFactory())
            registerFactory(viewFactories, FeatArtistItem.getFactory())
            registerFactory(viewFactories, FeatPlaylistItem.getFactory())
            registerFactory(viewFactories, FeatRadioItem.getFactory())
            registerFactory(viewFactories, FeatPersonalRadioItem.getFactory())
            registerFactory(viewFactories, FeatPromoArtistItem.factory)
            registerFactory(viewFactories, FeatPromoAlbumItem.factory)
            registerFactory(viewFactories, FeatPromoPlaylistItem.getFactory())
            registerFactory(viewFactories, FeatPromoSpecialItem.getFactory())
            registerFactory(viewFactories, TextViewItem.factory)
            registerFactory(viewFactories, WeeklyNewsCarouselItem.factory)
            registerFactory(viewFactories, DecoratedTrackItem.factory)
            registerFactory(viewFactories, PersonLastTrackItem.companion.factory)
            registerFactory(viewFactories, CarouselItem.factory)
            registerFactory(viewFactories, CarouselPlaylistItem.getFactory())
            registerFactory(viewFactories, CarouselAlbumItem.getFactory())
            registerFactory(viewFactories, CarouselArtistItem.factory)
            registerFactory(viewFactories, CarouselRadioItem.getFactory())
            registerFactory(viewFactories, CarouselCompilationPlaylistItem.companion.factory)
            registerFactory(viewFactories, CarouselGenreItem.factory)
            registerFactory(viewFactories, HugeCarouselItem.factory)
            registerFactory(viewFactories, HugeCarouselPlaylistItem.getFactory())
            registerFactory(viewFactories, HugeCarouselAlbumItem.getFactory())
            registerFactory(viewFactories, HugeCarouselArtistItem.getFactory())
            registerFactory(viewFactories, ArtistHeaderItem.getFactory())
            registerFactory(viewFactories, OrderedTrackItem.getFactory())
            registerFactory(viewFactories, AlbumTrackItem.factory)
            registerFactory(viewFactories, ListenerItem.companion.factory)
            registerFactory(viewFactories, MyMusicHeaderItem.factory)
            registerFactory(viewFactories, MessageItem.factory)
            registerFactory(viewFactories, EmptyStateListItem.factory)
            registerFactory(viewFactories, CommentItem.companion.factory)
            registerFactory(viewFactories, MyPlaylistItem.factory)
            registerFactory(viewFactories, MyArtistItem.factory)
            registerFactory(viewFactories, MyAlbumItem.factory)
            registerFactory(viewFactories, AlbumListItem.getFactory())
            registerFactory(viewFactories, PlaylistListItem.companion.factory)
            registerFactory(viewFactories, PlaylistSelectorItem.companion.factory)
            registerFactory(viewFactories, MyArtistHeaderItem.getFactory())
            registerFactory(viewFactories, MyAlbumHeaderItem.getFactory())
            registerFactory(viewFactories, MyPlaylistHeaderItem.getFactory())
            registerFactory(viewFactories, DownloadTracksBarItem.factory)
            registerFactory(viewFactories, CustomBannerItem.factory)
            registerFactory(viewFactories, AddToNewPlaylistItem.getFactory())
            registerFactory(viewFactories, EmptyItem.companion.factory)
            registerFactory(viewFactories, DividerItem.companion.factory)
            registerFactory(viewFactories, ProfileHeaderItem.companion.factory)
            registerFactory(viewFactories, OrderedArtistItem.factory)
            registerFactory(viewFactories, SearchQueryItem.getFactory())
            registerFactory(viewFactories, SearchHistoryHeaderItemV1.factory)
            registerFactory(viewFactories, SearchHistoryHeaderItemV2.factory)
            registerFactory(viewFactories, SearchHistoryTrackItem.factory)
            registerFactory(viewFactories, SearchHistoryArtistItem.getFactory())
            registerFactory(viewFactories, SearchHistoryAlbumItem.getFactory())
            registerFactory(viewFactories, SearchHistoryPlaylistItem.getFactory())
            registerFactory(viewFactories, ArtistSimpleItem.getFactory())
            registerFactory(viewFactories, GridCarouselItem.factory)
            registerFactory(viewFactories, PersonalRadioItem.companion.factory)
            registerFactory(viewFactories, ChooseArtistMenuItem.getFactory())
            registerFactory(viewFactories, AlbumDiscHeader.getFactory())
            registerFactory(viewFactories, RecommendedTrackListItem.factory)
            registerFactory(viewFactories, RecommendedPlaylistListItem.factory)
            registerFactory(viewFactories, RecommendedArtistListItem.factory)
            registerFactory(viewFactories, RecommendedAlbumListItem.factory)
            registerFactory(viewFactories, RecentlyListenAlbum.factory)
            registerFactory(viewFactories, RecentlyListenArtist.factory)
            registerFactory(viewFactories, RecentlyListenPlaylist.factory)
            registerFactory(viewFactories, RecentlyListenPersonalRadio.companion.factory)
            registerFactory(viewFactories, RecentlyListenTrackRadio.factory)
            registerFactory(viewFactories, RecentlyListenPlaylistRadio.factory)
            registerFactory(viewFactories, RecentlyListenUserRadio.factory)
            registerFactory(viewFactories, RecentlyListenAlbumRadio.factory)
            registerFactory(viewFactories, RecentlyListenArtistRadio.factory)
            registerFactory(viewFactories, RecentlyListenRadioTag.factory)
            registerFactory(viewFactories, RecentlyListenUser.factory)
            registerFactory(viewFactories, RecentlyListen.companion.factory)
            registerFactory(viewFactories, RecentlyListenMyDownloads.factory)
            registerFactory(viewFactories, RecentlyListenTrackHistory.companion.factory)
            registerFactory(viewFactories, LastReleaseItem.factory)
            registerFactory(viewFactories, ChartTrackItem.factory)
            registerFactory(viewFactories, AlbumChartItem.getFactory())
            registerFactory(viewFactories, VerticalAlbumChartItem.factory)
            registerFactory(viewFactories, SubscriptionSuggestionItem.companion.factory)
            registerFactory(viewFactories, RecentlyListenMyTracks.factory)
            registerFactory(viewFactories, OldBoomPlaylistWindow.factory)
            registerFactory(viewFactories, ArtistSocialContactItem.factory)
            registerFactory(viewFactories, MusicActivityItem.factory)
            registerFactory(viewFactories, SpecialSubtitleItem.FACTORY)
            registerFactory(viewFactories, BlockTitleSpecialItem.factory)
            registerFactory(viewFactories, CarouselSpecialAlbumItem.getFactory())
            registerFactory(viewFactories, CarouselSpecialPlaylistItem.getFactory())
            registerFactory(viewFactories, CarouselSpecialArtistItem.FACTORY)
            registerFactory(viewFactories, OneAlbumItem.FACTORY)
            registerFactory(viewFactories, OnePlaylistItem.factory)
            registerFactory(viewFactories, FeedPromoPostPlaylistItem.factory)
            registerFactory(viewFactories, FeedPromoPostAlbumItem.factory)
            registerFactory(viewFactories, FeedPromoPostSpecialProjectItem.factory)
            registerFactory(viewFactories, RelevantArtistItem.factory)
            registerFactory(viewFactories, DateDividerItem.companion.factory)
            registerFactory(viewFactories, WeeklyNewsListItem.factory)
            registerFactory(viewFactories, CarouselMatchedPlaylistItem.factory)
            registerFactory(viewFactories, MatchedPlaylistListItem.companion.factory)
            registerFactory(viewFactories, UpdatesFeedEventHeaderItem.getFactory())
            registerFactory(viewFactories, UpdatesFeedAlbumItem.factory)
            registerFactory(viewFactories, UpdatesFeedPlaylistItem.factory)
            registerFactory(viewFactories, UpdatesFeedTrackItem.getFactory())
            registerFactory(viewFactories, UpdatesFeedEventFooter.factory)
            registerFactory(viewFactories, UpdatesFeedUpdatedPlaylistItem.getFactory())
            registerFactory(viewFactories, UpdatesFeedRecommendBlockItem.getFactory())
            registerFactory(viewFactories, ShareCelebrityItem.companion.factory)
        }

        /**
         * SparseArray.put overwrites an existing key, so registering twice with the same viewType
         * keeps only the last factory.
         */
        private fun registerFactory(array: SparseArray<ViewHolderFactory>, factory: ViewHolderFactory) {
            array.put(factory.viewType, factory)
        }
    }
}
