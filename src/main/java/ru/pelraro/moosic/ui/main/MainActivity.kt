package ru.pelraro.moosic.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.pelraro.moosic.model.entities.MusicActivityId
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.ui.playlist.dialog.CreatePlaylistDialogFragment.Companion as CreatePlaylistDialogs
import ru.pelraro.moosic.ui.artist.UpdatesFeedRecommendedArtistsFragment
import ru.pelraro.moosic.ui.playlist.MyPlaylistsFragment
import unnamed.ToastMessage
import android.view.View
import android.view.WindowInsets
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.ui.playlist.dialog.PlaylistDeleteConfirmationDialogFragment
import ru.pelraro.moosic.ui.tutorial.TutorialActivity
import unnamed.AlbumMenuCallback
import unnamed.AlbumMenuDialog
import unnamed.PlaylistActionsListener
import unnamed.PlaylistMenuDialog
import unnamed.TrackActions
import unnamed.TrackMenuDialog
import unnamed.TrackPermissionHelper
import unnamed.TutorialTooltip
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.GenreId
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.HomeMusicPageId
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicUnitId
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.PlaylistBySocialUnit
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.SpecialProjectId
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.album.AlbumFragment
import ru.pelraro.moosic.ui.album.AlbumListFragment
import ru.pelraro.moosic.ui.album.MyAlbumFragment
import ru.pelraro.moosic.ui.artist.ArtistFragment
import ru.pelraro.moosic.ui.artist.ArtistsFragment
import ru.pelraro.moosic.ui.artist.MyArtistFragment
import ru.pelraro.moosic.ui.genre.GenreScreenFragment
import ru.pelraro.moosic.ui.listeners.ListenersFragment
import ru.pelraro.moosic.ui.main.feed.FeedFragment
import ru.pelraro.moosic.ui.main.home.chart.ChartFragment
import ru.pelraro.moosic.ui.main.home.compilation.CompilationsAndActivitiesFragment
import ru.pelraro.moosic.ui.main.home.matchedplaylists.MatchedPlaylistsFragment
import ru.pelraro.moosic.ui.main.home.weeklynews.WeeklyNewsFragment
import ru.pelraro.moosic.ui.main.search.v1.SearchFragmentV1
import ru.pelraro.moosic.ui.main.search.v1.SearchResultsFragmentV1
import ru.pelraro.moosic.ui.main.search.v2.SearchFragmentV2
import ru.pelraro.moosic.ui.main.search.v2.SearchResultsFragmentV2
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedFragment
import ru.pelraro.moosic.ui.playlist.EditPlaylistFragment
import ru.pelraro.moosic.ui.playlist.MyPlaylistFragment
import ru.pelraro.moosic.ui.playlist.PlaylistFragment
import ru.pelraro.moosic.ui.playlist.PlaylistListFragment
import ru.pelraro.moosic.ui.playlists_albums.PlaylistsAlbumsListFragment
import ru.pelraro.moosic.ui.profile.ProfileFragment
import ru.pelraro.moosic.ui.settings.SettingsFragment
import ru.pelraro.moosic.ui.specialproject.SpecialProjectFragment
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter
import ru.pelraro.moosic.ui.tracks.TracklistFragment
import unnamed.ConfirmDialog
import unnamed.DownloadState
import unnamed.ListeningSource
import unnamed.TracklistSourceParams
import com.uma.musicvl.R
import ru.pelraro.moosic.ui.ThemeWrapper
import ru.pelraro.moosic.ui.base.BaseActivity
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.login.LoginActivity
import ru.pelraro.moosic.ui.main.home.HomeFragment
import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment
import ru.pelraro.moosic.ui.main.radio.RadioFragment
import ru.pelraro.moosic.ui.migration.AppUpdateAlertActivity
import ru.pelraro.moosic.ui.migration.MigrationActivity
import ru.pelraro.moosic.ui.settings.AccentColorSettingsFragment
import ru.pelraro.moosic.ui.settings.FeedbackTypeChooser
import ru.pelraro.moosic.ui.settings.NotificationSettingsFragment
import ru.pelraro.moosic.ui.subscription.PurchaseSubscriptionActivity
import unnamed.AudioFxDialog
import unnamed.FeedbackSender

import ru.pelraro.moosic.ui.player.PlayerViewHolder
import unnamed.ActivityMainBinding
import unnamed.App2
import unnamed.ContentMerger
import unnamed.MusicDatabase
import unnamed.NetworkTask
import unnamed.PriorityExecutors
import unnamed.VkMigration

/**
 * The launcher. A profile that is not signed in goes to migration or sign-in (the rule
 * DeepLinkResolveActivity follows); a signed-in one sees the main screen: one navigation stack per
 * bottom tab, the top frame of the current tab shown in R.id.content.
 */
class MainActivity : BaseActivity(), MainActivityFrameManager.FrameManagerListener, unnamed.SnackbarHost, ThemeWrapper.ThemeListener {
    lateinit var binding: ActivityMainBinding
    private lateinit var frameManager: MainActivityFrameManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!App2.getAppVersion().authorized) {
            val target = if (VkMigration.instance.isMigrationEnabled) MigrationActivity::class.java else LoginActivity::class.java
            startActivity(Intent(this, target))
            finish()
            return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)
        // The player's swipe layout, and so its expanding, waits for the window's insets (the decor's own layout consumes them).
        window.decorView.setOnApplyWindowInsetsListener { decor, insets -> playerViewHolder.applyInsets(insets); decor.onApplyWindowInsets(insets) }
        frameManager = savedInstanceState?.getParcelable<MainActivityFrameManager>(FRAMES) ?: MainActivityFrameManager(pages())
        frameManager.attach(this)
        App2.getApp().startupHelper.start() // the app's periodic work (clean-up, permissions sync)
        binding.navbar.menu.findItem(R.id.navigation_feed).setTitle(if (isFeedMode()) R.string.feed else R.string.updates)
        binding.navbar.setOnItemSelectedListener { item ->
            frameManager.navigateToPage(TABS.indexOf(item.itemId))
            true
        }
        if (savedInstanceState == null) {
            frameManager.navigateToPage(0)
            supportFragmentManager.executePendingTransactions() // the tab's root is in before a screen goes over it
            handleIntent(intent)
            showUpdateAlert()
        }
    }

    /**
     * The what's-new alert that the profile's flags ask for (the feed-following one is asked for at sign-in), over the
     * main screen; the non-interactive alerts record that they were shown, the feed-following one is cleared here.
     */
    private fun showUpdateAlert() {
        val profile = App2.getProfileVersion()
        val alerts = profile.alerts
        val type = when {
            alerts.mustShowFeedFollowingAlert -> AppUpdateAlertActivity.UpdateType.FEED_FOLLOWING.also {
                profile.edit().use { alerts.mustShowFeedFollowingAlert = false }
            }
            alerts.mustShowNonInteractiveModeDisabledAlert -> AppUpdateAlertActivity.UpdateType.NON_INTERACTIVE_DISABLED
            alerts.mustShowNonInteractiveModeEnabledAlert && !alerts.isNonInteractiveModeEnabledAlertShown ->
                AppUpdateAlertActivity.UpdateType.NON_INTERACTIVE_ENABLED
            else -> return
        }
        AppUpdateAlertActivity.companion.launchInActivity(this, type)
    }

    /** The player follows the playback, and the screen the theme chosen in Settings, while the screen is visible. */
    override fun onStart() {
        super.onStart()
        if (::frameManager.isInitialized) {
            playerViewHolder.subscribeListeners()
            App2.getApp().themeWrapper.themeChangedEvent.plusAssign(this)
        }
    }

    /** Each return to the main screen may ask for a rating: RateUsManager counts the returns and decides. */
    override fun onResume() {
        super.onResume()
        if (::frameManager.isInitialized) App2.getApp().rateUs.tryShowRateUs()
    }

    override fun onStop() {
        if (::frameManager.isInitialized) {
            playerViewHolder.unsubscribeListeners()
            App2.getApp().themeWrapper.themeChangedEvent.minusAssign(this)
        }
        super.onStop()
    }

    /**
     * A new theme: the activity starts again as at a fresh start (onCreate sets the theme on a new one; the tabs' stacks
     * come back from the saved state), so the window, the tab bar, the screens and the player draw in it from scratch.
     */
    override fun onThemeChanged() {
        recreate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (::frameManager.isInitialized) handleIntent(intent)
    }

    /** The app's messages (ToastMessage) show over the main screen while it is resumed. */
    override fun getSnackbarContainer(): android.view.ViewGroup? = if (isResumed && ::binding.isInitialized) binding.coordinator else null

    override fun configureSnackbar(snackbar: ru.pelraro.moosic.ui.snackbar.CustomSnackbar) {}

    val currentFragment: Fragment?
        get() = frameManager.currentFragment

    /** The screen on top of the current tab (the menus ask which screen they were opened from). */
    fun currentFragment(): Fragment? = currentFragment

    override fun onSaveInstanceState(outState: Bundle) {
        if (::frameManager.isInitialized) {
            frameManager.saveCurrentState()
            outState.putParcelable(FRAMES, frameManager)
        }
        super.onSaveInstanceState(outState)
    }

    @Deprecated("Back closes the full player, then goes down the current tab's stack")
    override fun onBackPressed() {
        // An open full player closes to the mini player first.
        if (::frameManager.isInitialized && playerViewHolder.collapseIfPossible()) return
        if (!::frameManager.isInitialized || !frameManager.navigateBack()) {
            super.onBackPressed()
        }
    }

    override fun onPageChanging() {}

    override fun onPageChanged() {
        val tab = TABS[frameManager.currentPage]
        if (binding.navbar.selectedItemId != tab) {
            binding.navbar.menu.findItem(tab).isChecked = true
        }
    }

    private companion object {
        const val FRAMES = "frames"
        val TABS = intArrayOf(R.id.navigation_home, R.id.navigation_feed, R.id.navigation_radio, R.id.navigation_search, R.id.navigation_music)
        val PAGES: Array<Class<out BaseFragment>> = arrayOf(HomeFragment::class.java, FeedFragment::class.java, RadioFragment::class.java, SearchFragmentV2::class.java, MyMusicFragment::class.java)
    }

    /** The tab pages: the Feed tab is the feed in feed mode, else the updates feed; the search start screen follows its experiment. */
    private fun pages(): Array<Class<out BaseFragment>> = PAGES.copyOf().also {
        if (!isFeedMode()) it[1] = UpdatesFeedFragment::class.java
        if (!App2.getDataManager().experimentFlags.searchFlags.isNewSearchStart()) it[3] = SearchFragmentV1::class.java
    }

    /** Feed mode: the feed-following experiment puts the feed in its own tab. */
    fun isFeedMode(): Boolean = App2.getDataManager().experimentFlags.feedFlags.isFeedFollowingReverse()

    // Settings screens (u4): the settings pages open over the current tab's stack.
    /** Opens the fragment on top of the current tab; back returns to the one below. */
    fun openFragment(fragment: Fragment) {
        frameManager.pushFragment(fragment)
    }

    fun openAccentColorSettings() = openFragment(AccentColorSettingsFragment())

    fun openNotificationSettings() = openFragment(NotificationSettingsFragment())

    /** The feedback dialog, where the user picks what the feedback is about. */
    fun openFeedbackChooser() = FeedbackTypeChooser(this).show()

    /** A letter to support in the user's mail app, with the app, device and account details filled in. */
    fun sendSupportEmail() {
        val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:support@help.example"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_support))
            .putExtra(Intent.EXTRA_TEXT, FeedbackSender().buildEmailBody())
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    /** The subscription purchase screen. */
    fun openPurchaseSubscription() = startActivity(Intent(this, PurchaseSubscriptionActivity::class.java))

    /** The audio effects dialog, opened from the given place (its statistics source). */
    fun showFeedbackDialog(source: String) = AudioFxDialog(this, source, null).show()

    // Player screens (u5): the mini player and the full player in R.id.playerHolder.
    val playerViewHolder: PlayerViewHolder by lazy { PlayerViewHolder(this) }

    /** Tablets (smallest width 600 dp and up) get the large player layout. */
    val isLargeLayout: Boolean
        get() = resources.configuration.smallestScreenWidthDp >= 600

    /** The queue ran empty and the player holder is gone: the navigation bar slides back. */
    fun onNavigationItemReselected() {
        binding.navbar.animate().translationY(0f).start()
    }

    /** The player holder is gone: the content and the shown list take the freed height. */
    fun onSubscriptionExpired() {
        binding.content.requestLayout()
        setupRecyclerPadding(paddedList)
    }

    /** The player holder is shown again: the content and the shown list make room for it. */
    fun onFeedRefreshRequested() {
        binding.content.requestLayout()
        setupRecyclerPadding(paddedList)
    }

    /** The full player closed to the mini player: the navigation bar slides back in. */
    fun onPlayerCollapsed(velocity: Float) {
        binding.navbar.animate().translationY(0f).start()
    }

    /** The full player opened: the navigation bar slides out below it. */
    fun onPlayerExpanded(velocity: Float) {
        binding.navbar.animate().translationY(binding.navbar.height.toFloat()).start()
    }

    // The screens the app's lists and menus open (A2): each goes on top of the current tab's stack.

    /** The artist's page; promo and qid are the promo unit and search query the page reports plays under. */
    @JvmOverloads
    fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource, promo: MusicUnitId? = null, qid: String? = null) =
        openFragment(ArtistFragment.newInstance(artistId, promo, qid))

    /** The full list of the entity's artists (ListOpener's ARTISTS). */
    fun openArtist(entityId: EntityId) = openArtists(entityId, null)

    fun openArtists(entityId: EntityId, qid: String?) = openFragment(ArtistsFragment.newInstance(entityId, qid))

    /** The search start screen's way to an artist: the artist's page. */
    fun showArtist(artistId: ArtistId, sourceScreen: ListeningSource) = openArtist(artistId, sourceScreen)

    @JvmOverloads
    fun openAlbum(albumId: AlbumId, sourceScreen: ListeningSource, qid: String? = null) =
        openFragment(AlbumFragment.newInstance(albumId, qid))

    /** The search start screen's way to an album: the album's page. */
    fun showAlbum(albumId: AlbumId, sourceScreen: ListeningSource) = openAlbum(albumId, sourceScreen)

    fun openMyAlbum(albumId: AlbumId) = openFragment(MyAlbumFragment.newInstance(albumId))

    fun openMyArtist(artistId: ArtistId) = openFragment(MyArtistFragment.newInstance(artistId))

    fun openMyPlaylist(playlistId: PlaylistId) = openFragment(MyPlaylistFragment.newInstance(playlistId))

    /** A playlist just made from a recommendation: it is the user's own. */
    fun showPlaylist(playlistId: PlaylistId) = openMyPlaylist(playlistId)

    /** The playlist's page; promo is the promo unit it was opened from. */
    @JvmOverloads
    fun openPlaylist(playlistId: PlaylistId, promo: MusicUnitId? = null) =
        openFragment(PlaylistFragment.newInstance(playlistId, promo))

    /** The full list of the entity's playlists. */
    @JvmOverloads
    fun openPlaylist(entityId: EntityId, qid: String? = null) =
        openFragment(PlaylistListFragment.COMPANION.newInstance(entityId, qid))

    /** A tracklist's own screen (the download bar's rows): downloads and all my tracks have theirs, entities their pages. */
    fun openTracklist(tracklist: TracklistId, sourceScreen: ListeningSource) = when (tracklist.tracklistType) {
        Tracklist.Type.MY_DOWNLOADS -> openDownloads()
        Tracklist.Type.ALL_MY -> openAllMyTracks()
        else -> openEntity(tracklist, sourceScreen)
    }

    @JvmOverloads
    fun openTracklist(tracklist: TracklistId, type: MusicPage.ListType, qid: String? = null) =
        openFragment(TracklistFragment.newInstance(tracklist, false, type, qid))

    @JvmOverloads
    fun openAlbumList(entityId: EntityId, type: MusicPage.ListType, qid: String? = null) =
        openFragment(AlbumListFragment.newInstance(entityId, type, qid))

    fun openListeners(entityId: EntityId) = openFragment(ListenersFragment.newInstance(entityId))

    fun openDownloads() = openFragment(
        TracklistFragment.newInstance(App2.getDatabase().playlistDao.myDownloads, true, MusicPage.ListType.DOWNLOADS))

    fun openAllMyTracks() = openFragment(TracklistFragment.newInstance(AllMyTracks.INSTANCE, true, MusicPage.ListType.ALL_MY))

    fun openChart(page: HomeMusicPage) = openFragment(ChartFragment.factory.newInstance(page))

    fun openCompilations() = openFragment(CompilationsAndActivitiesFragment.newInstance())

    fun openWeeklyNews(page: HomeMusicPage) = openFragment(WeeklyNewsFragment.newInstance(page))

    fun openMatchedPlaylists(pageId: HomeMusicPageId) = openFragment(MatchedPlaylistsFragment.Companion(null).newInstance(pageId))

    fun openPlaylistsAlbums(blockId: UpdatesFeedEventBlockId) =
        openFragment(PlaylistsAlbumsListFragment.Companion(null).newInstance(blockId))

    fun openGenre(genre: GenreId) = openFragment(GenreScreenFragment.newInstance(genre))

    fun openSpecialProject(specialProject: SpecialProjectId) = openFragment(SpecialProjectFragment.newInstance(specialProject))

    fun openSettings() = openFragment(SettingsFragment.create())

    fun openProfile(personId: PersonId) = openFragment(ProfileFragment.newInstance(personId))

    fun openEditPlaylist(playlistId: PlaylistId) = openFragment(EditPlaylistFragment.newInstance(playlistId))

    /** Search results for the query (null: an empty search field), in the search version the experiment picks. */
    fun openSearchResults(query: String?) = openFragment(
        if (App2.getDataManager().experimentFlags.searchFlags.isNewSearchStart()) SearchResultsFragmentV2.newInstance(query ?: "")
        else SearchResultsFragmentV1.newInstance(query))

    /** The feed tab: the feed in feed mode, the updates feed otherwise. */
    fun openFeedOrUpdates() = selectTab(R.id.navigation_feed)

    fun openMyMusicTab() = selectTab(R.id.navigation_music)

    private fun selectTab(tab: Int) {
        binding.navbar.selectedItemId = tab
    }

    // The bars around the content.

    /** Screens with a picture under the status bar make its background transparent. */
    fun setStatusBarTransparent(transparent: Boolean) = binding.statusBarBackground.setTransparent(transparent)

    /** A white tint over the status bar, 0 (none) to 1 (full), as the screen's header scrolls under it. */
    fun setStatusBarTint(fraction: Float) {
        binding.statusBarBackground.tintAlpha = (fraction.coerceIn(0f, 1f) * 255).toInt()
    }

    /** Moves the status bar background with the screen's collapsing app bar (0: back in place). */
    fun setAppBarOffset(offset: Float) {
        binding.statusBarBackground.translationY = offset
    }

    /** The list of the screen that resumed last; its padding follows the mini player as it shows and hides. */
    private var paddedList: RecyclerView? = null

    /** Lists scroll under the mini player: their last items get room above it (a screen that made no view has no list). */
    fun setupRecyclerPadding(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        paddedList = recyclerView
        recyclerView.clipToPadding = false
        val bottom = if (!isLargeLayout && binding.playerHolder.isVisible) resources.getDimensionPixelSize(R.dimen.miniplayer_height) else 0
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottom)
    }

    // Restrictions and downloads.

    /** Why the track may not be played or saved, on the restriction screen. */
    fun showTrackRestriction(track: AbsTrackImpl, is_track_playable: Boolean, permission: MusicTrack.TrackPermission) {
        val reason = when (permission) {
            MusicTrack.TrackPermission.COPYRIGHT_BLOCK, MusicTrack.TrackPermission.NOT_LEGAL -> RestrictionAlertActivity.RestrictionReason.COPYRIGHT_BLOCK
            MusicTrack.TrackPermission.REGION_BLOCK -> RestrictionAlertActivity.RestrictionReason.REGION_BLOCK
            MusicTrack.TrackPermission.GOVERNMENT_BLOCK -> RestrictionAlertActivity.RestrictionReason.GOVERNMENT_BLOCK
            MusicTrack.TrackPermission.REGION_NOT_DETECTED -> RestrictionAlertActivity.RestrictionReason.REGION_NOT_DETECTED
            MusicTrack.TrackPermission.PAYMENT_REQUIRED -> RestrictionAlertActivity.RestrictionReason.SUBSCRIPTION_ONLY_TRACK
            MusicTrack.TrackPermission.UNAVAILABLE -> RestrictionAlertActivity.RestrictionReason.UNAVAILABLE
            // An available track that is not free to play: a preview where it plays, else subscribers only.
            MusicTrack.TrackPermission.AVAILABLE -> if (is_track_playable) RestrictionAlertActivity.RestrictionReason.PREVIEW_ONLY
                else RestrictionAlertActivity.RestrictionReason.SUBSCRIPTION_ONLY_TRACK
        }
        RestrictionAlertRouter.instance.routeRestriction(this, reason, RestrictionAlertActivity.RestrictionType.TRACK)
    }

    /** Why the album may not be opened or saved; an available album has none. */
    fun showAlbumRestriction(permission: Album.AlbumPermission) {
        val reason = when (permission) {
            Album.AlbumPermission.REGION_BLOCK -> RestrictionAlertActivity.RestrictionReason.REGION_BLOCK
            Album.AlbumPermission.UNAVAILABLE -> RestrictionAlertActivity.RestrictionReason.UNAVAILABLE
            Album.AlbumPermission.AVAILABLE -> return
        }
        RestrictionAlertRouter.instance.routeRestriction(this, reason, RestrictionAlertActivity.RestrictionType.ALBUM)
    }

    /** Downloads tracks that wait in My Downloads (from another device), once the user agrees. */
    fun showDownloadSyncDialog(sourceScreen: ListeningSource) {
        ConfirmDialog.Builder(this, getString(R.string.download_sync_message))
            .setTitle(getString(R.string.download_sync_title))
            .setPositiveButtonRes(R.string.download)
            .setConfirmListener {
                App2.getDataManager().tracklistStore.downloadTracklist(
                    App2.getDatabase().playlistDao.myDownloads, TracklistSourceParams(sourceScreen))
            }
            .build().show()
    }

    fun downloadAlbum(album: AlbumView, statInfo: TracklistSourceParams, onDone: () -> Unit) {
        if (!album.available && album.downloadState != DownloadState.SUCCESS) {
            showAlbumRestriction(album.albumPermission)
            return
        }
        downloadTracklist(album, statInfo, onDone)
    }

    fun downloadPlaylist(playlist: PlaylistView, statInfo: TracklistSourceParams, onDone: () -> Unit) =
        downloadTracklist(playlist, statInfo, onDone)

    /**
     * The tracklist's download button: saved ones are removed after a confirmation, one in progress is
     * cancelled, else it is queued, which takes a subscription (DownloadController2.downloadTracklist).
     */
    private fun downloadTracklist(tracklist: DownloadableTracklist, statInfo: TracklistSourceParams, onDone: () -> Unit) {
        val downloads = App2.getDataManager().tracklistStore
        when (tracklist.downloadState) {
            DownloadState.SUCCESS -> {
                ConfirmDialog.Builder(this, String.format(getString(R.string.delete_tracklist), tracklist.name()))
                    .setConfirmListener { downloads.removeTracklist(tracklist); onDone() }
                    .build().show()
                return
            }
            DownloadState.IN_PROGRESS -> downloads.cancelTracklistDownload(tracklist)
            else -> downloads.downloadTracklist(tracklist, statInfo)
        }
        onDone()
    }

    // The intents that notifications, the widget and the restriction screens send (G2).

    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            "com.uma.musicvl.OPEN_ENTITY", "com.uma.musicvl.OPEN_AND_LIKE_ENTITY" -> {
                val type = intent.getSerializableExtra("entity_type") as? Tracklist.Type ?: return
                val entity = TracklistId.fromDescriptor(type, intent.getLongExtra("entity_id", 0)) ?: return
                // The server id the notification carries: adding to My Music is a server call.
                (entity as? ru.pelraro.moosic.model.entities.ServerBasedEntity)?.serverId = intent.getStringExtra("entity_server_id")
                if (intent.action == "com.uma.musicvl.OPEN_AND_LIKE_ENTITY") addToMyMusic(entity)
                openEntity(entity, ListeningSource.notification)
            }
            "com.uma.musicvl.OPEN_BOOMIX" -> selectTab(R.id.navigation_radio)
            "com.uma.musicvl.OPEN_EXTERNAL_LINK" -> intent.getStringExtra("external_link")?.let {
                val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))
                if (view.resolveActivity(packageManager) != null) startActivity(view)
            }
            "com.uma.musicvl.EXPAND_PLAYER" -> playerViewHolder.expand()
            "com.uma.musicvl.DOWNLOADS" -> openDownloads()
            "com.uma.musicvl.SETTINGS" -> openSettings()
            "com.uma.musicvl.START_SHUFFLER" -> {
                val type = intent.getSerializableExtra("entity_type") as? Tracklist.Type ?: return
                val entity = TracklistId.fromDescriptor(type, intent.getLongExtra("entity_id", -1)) ?: return
                App2.getPlayer().startTracklist(entity, true, ListeningSource.None, 0L, false, null)
            }
            // PLAYER (notification, widget): the main screen with its player is all it asks for.
            // The deep links DeepLinkProcessor resolved to a screen of this activity.
            "com.uma.musicvl.DEEP_LINK_OPEN_SETTINGS" -> openSettings()
            "com.uma.musicvl.DEEP_LINK_OPEN_MY_MUSIC" -> openMyMusicTab()
            "com.uma.musicvl.DEEP_LINK_OPEN_MY_PLAYLISTS" -> openFragment(MyPlaylistsFragment.newInstance())
            "com.uma.musicvl.DEEP_LINK_OPEN_RECOMMENDED_ARTISTS" -> openFragment(UpdatesFeedRecommendedArtistsFragment())
            "com.uma.musicvl.DEEP_LINK_OPEN_TARIFFS" -> openPurchaseSubscription()
            // The store links: the server finds the social playlist, whose page opens and whose download starts.
            "com.uma.musicvl.DEEP_LINK_DOWNLOAD_PLAYLIST" -> intent.dataString?.let { id ->
                App2.getDataManager().appServices.playlistRepository.requestPlaylistBySocial(PlaylistBySocialUnit(id), true) { unit ->
                    val found = (unit.playlist ?: unit.album) as? DownloadableEntityBasedTracklist ?: return@requestPlaylistBySocial
                    runOnUiThread {
                        openEntity(found, ListeningSource.deeplink)
                        downloadTracklist(found, TracklistSourceParams(ListeningSource.deeplink)) {}
                    }
                }
            }
            // ... or maps the VK or OK track to its own, which is stored and downloaded.
            "com.uma.musicvl.DEEP_LINK_DOWNLOAD_VK_TRACK", "com.uma.musicvl.DEEP_LINK_DOWNLOAD_OK_TRACK" -> intent.dataString?.let { id ->
                val vk = intent.action == "com.uma.musicvl.DEEP_LINK_DOWNLOAD_VK_TRACK"
                PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : NetworkTask(false) {
                    override fun doRequest(appData: MusicDatabase) {
                        val api = App2.getMusicApi()
                        val mapped = (if (vk) api.mapVkTracks(setOf(id), false) else api.mapOkTracks(setOf(id), false))
                            .execute().body()?.data?.mapping?.firstOrNull()?.track ?: return
                        val track = appData.trackDao.findByServerId(mapped.apiId) ?: MusicTrack()
                        appData.beginTransaction().use { ContentMerger.instance.mergeTrack(appData, track, mapped); it.commit() }
                        App2.getDataManager().tracklistStore.downloadTrack(track, null, TracklistSourceParams(ListeningSource.deeplink))
                    }
                })
            }
            // Shown once the screen is up: messages go to the resumed activity.
            "com.uma.musicvl.DEEP_LINK_ERROR" -> binding.coordinator.post { ToastMessage(R.string.unsupported_deep_link).show() }
        }
    }

    /** The entity's own screen. */
    private fun openEntity(entity: TracklistId, sourceScreen: ListeningSource) {
        when (entity) {
            is AlbumId -> openAlbum(entity, sourceScreen)
            is ArtistId -> openArtist(entity, sourceScreen)
            is PlaylistId -> if (entity.isMy) openMyPlaylist(entity) else openPlaylist(entity)
            is PersonId -> openProfile(entity)
            else -> openTracklist(entity, MusicPage.ListType.TRACKS)
        }
    }

    /** The notification's "add" button: the album, artist or playlist goes to My Music. */
    private fun addToMyMusic(entity: TracklistId) {
        val statInfo = TracklistSourceParams(ListeningSource.notification)
        val services = App2.getDataManager().appServices
        when (entity) {
            is AlbumId -> services.albumRepository.addToMyMusic(entity, statInfo)
            is ArtistId -> services.artistManager.addToMyMusic(entity, statInfo)
            is PlaylistId -> services.playlistRepository.sendPlaylistStats(entity, statInfo)
        }
    }

    // The menus, dialogs and player actions the lists and the player ask for.

    /** The current screen answers the menu's actions. */
    private inline fun <reified T> screenAs(): T? = currentFragment as? T

    /** The playlist's menu; the callback is the current screen when none is given. */
    fun openPlaylistActions(playlistId: PlaylistId, statInfo: TracklistSourceParams, callback: PlaylistActionsListener?) {
        PlaylistMenuDialog(this, playlistId, statInfo, callback ?: screenAs<PlaylistActionsListener>() ?: return).show()
    }

    fun showTracklistMenu(playlistId: PlaylistId, statInfo: TracklistSourceParams, id: PlaylistId?) =
        openPlaylistActions(playlistId, statInfo, null)

    /** The album's menu; the callback is the current screen when none is given, else the menu's own defaults. */
    fun openAlbumMenu(albumId: AlbumId, statInfo: TracklistSourceParams, callback: AlbumMenuCallback?) {
        AlbumMenuDialog(this, albumId, statInfo, callback ?: screenAs<AlbumMenuCallback>() ?: object : AlbumMenuCallback {
            override fun getActivity() = this@MainActivity
        }).show()
    }

    /** The track's menu, answered by the current screen. */
    fun showTrackMenu(trackId: TrackId, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        TrackMenuDialog.Builder(this, trackId, statInfo, screenAs<TrackActions>() ?: return).build().show()
    }

    /** Plays the track from its list, or says why it may not be played. */
    fun playTrack(track: MusicTrack, tracklistId: TracklistId?, statInfo: TracklistSourceParams) {
        if (!TrackPermissionHelper.canPlayTrack(track, tracklistId)) {
            showTrackRestriction(track, false, track.trackPermission)
            return
        }
        App2.getPlayer().playTrack(track, tracklistId, statInfo.listeningSource, false, null)
    }

    /** The playlist's page from its menu and lists. */
    @JvmOverloads
    fun openPlaylistInfo(playlistId: PlaylistId, promo: MusicUnitId? = null) = openPlaylist(playlistId, promo)

    fun showDeletePlaylistDialog(playlistId: PlaylistId) {
        PlaylistDeleteConfirmationDialogFragment().apply {
            arguments = Bundle().apply { putLong("playlist_id", playlistId._id) }
        }.show(supportFragmentManager, "delete_playlist")
    }

    fun showRateUsDialog() = RateUsFragment().show(supportFragmentManager, "rate_us")

    fun openFeedback() = openFragment(FeedbackFragment())

    /** The store's purchases are looked up again and the subscription they hold is restored. */
    fun restoreSubscription() = App2.getDataManager().subscriptionManager.initAndLoadSkus()

    /** The tutorial tooltip over the view. */
    @JvmOverloads
    fun showTutorial(view: View, page: TutorialTooltip, dismissible: Boolean = true) =
        TutorialActivity.Companion(null).show(view, page)

    /** The user's own tracks (the queue's "recently added"), in My Music. */
    fun openMyMusicRoute() {
        openMyMusicTab()
        openFragment(TracklistFragment.newInstance(App2.getDatabase().playlistDao.recentlyAdded, true, MusicPage.ListType.TRACKS))
    }

    fun animateNavbarHide(velocity: Float) = onPlayerExpanded(velocity)

    fun animateNavbarShow(velocity: Float) = onPlayerCollapsed(velocity)

    /** A compilation's (music activity's) playlists. */
    fun openMusicActivity(musicActivityId: MusicActivityId, qid: String?) = openPlaylist(musicActivityId, qid)

    fun openPlaybackHistory() = openFragment(TracklistFragment.newInstance(PlaybackHistory.INSTANCE, true, MusicPage.ListType.TRACKS))

    /** A new playlist made with the entity (a track, album or playlist) in it. */
    fun showCreatePlaylistDialog(entityId: EntityId, statInfo: TracklistSourceParams, sourcePlaylist: PlaylistId?) =
        CreatePlaylistDialogs.newInstance(entityId, statInfo, sourcePlaylist).show(supportFragmentManager, "create_playlist")

    /** The insets of the window (status bar, navigation bar), for sheets and banners that lay out around them. */
    val windowInsets: WindowInsets?
        get() = window.decorView.rootWindowInsets

    /** A mix just started from a list: the full player opens to follow it. */
    fun addPlaybackListener() = playerViewHolder.expand()
}
