/*
 * Shows a person's profile screen: a collapsible header with the person's avatar, cover, name and
 * tags over a paged list of the person's tracks, artists and playlists. The person is looked up by
 * the id stored by `newInstance`, and `loadData` asks the person updater to fetch fresh data.
 * Listeners are registered in `onResume` and removed in `onPause`. While the screen is resumed,
 * update callbacks check that the change concerns the shown person, then post a rebind or reload
 * to the main handler. The own profile also follows profile and subscription changes, and its list
 * is built by a different data source factory.
 */
package ru.pelraro.moosic.ui.profile

import android.os.Bundle
import unnamed.App2
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.PersonIdImpl
import ru.pelraro.moosic.model.entities.PersonView
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.model.types.profile.ProfileUpdateEventHandler
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.main.MainActivity
import unnamed.AppServices
import unnamed.ArtistMenuHost
import unnamed.CompositeDataSource
import unnamed.CrashReporter
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.FragmentPersonProfileBinding
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PagedRequest
import unnamed.PersonDataUpdater
import unnamed.PersonMenuDialog
import unnamed.PersonSuggestionsFactory
import unnamed.PlayerScreenHost
import unnamed.PlaylistRepository
import unnamed.PriorityExecutors
import unnamed.SubscriptionPresenter
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup
import unnamed.TracklistSourceParams
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset

class ProfileFragment : BaseMusicFragment(),
    EntityActions,
    ArtistMenuHost,
    ListOpener,
    TrackActions,
    PersonDataUpdater.UpdateListener,
    PersonDataUpdater.PersonHandler,
    PersonDataUpdater.PersonTracksHandler,
    PersonDataUpdater.ArtistsHandler,
    PersonDataUpdater.PlaylistsHandler,
    PlaylistRepository.UpdateListener,
    PlayerScreenHost,
    SubscriptionPresenter.OnUpdateListener,
    ProfileUpdateEventHandler {
    companion object {
        /**
         * Stores only the raw id under "person_id"; `onCreate` reads the same key back from the
         * saved state or from these arguments.
         */
        fun newInstance(personId: PersonId): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.arguments = Bundle().apply {
                putLong("person_id", personId._id)
            }
            return fragment
        }
    }

    /**
     * Set between `onCreateView` and `onDestroyView`; `binding` throws outside that window, so
     * code that may run without a view checks `_binding` instead.
     */
    private var _binding: FragmentPersonProfileBinding? = null
    private val binding get() = _binding!!

    lateinit var person: PersonView

    /**
     * Backing values for the confirmation getter and setter pairs near the end of the class; they
     * are saved and restored across recreation.
     */
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

    private var isContentScrolledDown = false

    private var firstLayoutPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state wins over the arguments, and `onSaveInstanceState` always writes
        // "person_id", so both sources hold the same id.
        val personId = savedInstanceState?.getLong("person_id")
            ?: requireArguments().getLong("person_id")

        val person = App2.getDatabase().personDataSource.getPersonViewById(personId)
        if (person != null) {
            this.person = person
        } else {
            this.person = PersonView.getEMPTY()
            CrashReporter.INSTANCE.recordCrash(
                NullPointerException(
                    "Person has not been initialized. personId = $personId"
                )
            )
            PriorityExecutors.mainHandler.post { activity?.onBackPressed() }
            return
        }

        // Fresh data is requested only on first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            loadData()
        }

        if (savedInstanceState != null) {
            setDeleteConfirmationShown(savedInstanceState.getBoolean("delete_track_file_confirmed_state"))
        }

        setDontAskAgain(
            savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The actions menu is inflated only for other people's profiles.
        if (person.isMe) {
            // nop
        } else {
            inflater.inflate(R.menu.menu_person_profile, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actions -> {
                // With no main activity the click is still consumed, but no dialog is shown.
                val main = mainActivity ?: return true
                PersonMenuDialog(main, person).show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh gesture is turned off.
        binding.swipeRefresh.isEnabled = false

        // Both the expanded and collapsed constraint sets get the same top margin, so the status
        // bar spacer stays in place throughout the header transition.
        view.applyWindowInsetsListener { _, windowInsets ->
            binding.motionLayout
                .getConstraintSet(R.id.expanded)
                .setMargin(R.id.statusBarView, ConstraintSet.TOP, windowInsets.getBottomInset())
            binding.motionLayout
                .getConstraintSet(R.id.collapsed)
                .setMargin(R.id.statusBarView, ConstraintSet.TOP, windowInsets.getBottomInset())
            binding.motionLayout.requestLayout()
            // The saved collapse progress is restored only on the first insets pass
            if (firstLayoutPending) {
                savedInstanceState?.let {
                    binding.motionLayout.progress = it.getFloat("motion_layout_state")
                }
                firstLayoutPending = false
            }
        }
        // Reset for every new view, so the saved header progress is applied on this view's first
        // insets pass.
        firstLayoutPending = true

        setHasOptionsMenu(true)
        val toolbar = activity as AppCompatActivity
        toolbar.setSupportActionBar(binding.toolbar)
        toolbar.supportActionBar!!.run {
            title = null
            binding.toolbar.setNavigationIcon(R.drawable.ic_back)
            binding.toolbar.setNavigationOnClickListener { toolbar.onBackPressed() }
        }
        bindPersonInfo()
        // `isInvisible` keeps the label's space in the layout, so the header looks the same on
        // one's own profile.
        binding.profileLabel.isInvisible = person.isMe

        updatePlaceholders()
    }

    /**
     * The header progress and the list paging state are saved only while the view exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.let {
            outState.putFloat(
                "motion_layout_state",
                it.motionLayout.progress
            )
        }
        // The cast holds because `createDataSource` always returns a `TrackArtistListenerGroup`.
        adapter?.let {
            outState.putParcelable(
                "datasource_state",
                (it.dataSource as TrackArtistListenerGroup).saveState()
            )
        }
        outState.putBoolean(
            "delete_track_file_confirmed_state",
            isSingleTracklist()
        )
        outState.putBoolean(
            "delete_track_from_other_tracklists_confirmed_state",
            isDontShowAgain()
        )
        outState.putLong("person_id", person._id)
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.setStatusBarTransparent(true)
        // Every registration here has a matching removal in `onPause`, so the fragment only gets
        // updates while resumed.
        App2.getDataManager().appServices.personDataUpdater.personListeners += this
        App2.getDataManager().appServices.personDataUpdater.artistsListeners += this
        App2.getDataManager().appServices.personDataUpdater.playlistsListeners += this
        App2.getDataManager().appServices.personDataUpdater.tracklistListeners += this
        App2.getDataManager().appServices.personDataUpdater.updateNotifier += this
        App2.getDataManager().appServices.playlistRepository.updateNotifier += this

        // Only the own profile follows profile and subscription changes; `refreshPresentation`
        // asks the subscription state to be presented again, which may come back through
        // `onUpdate`.
        if (person.isMe) {
            App2.getProfileVersion().updateEvent += this
            App2.getDataManager().subscriptionManager.updateSignal += this
            App2.getDataManager().subscriptionManager.refreshPresentation()
        }
    }

    override fun onPause() {
        super.onPause()

        App2.getDataManager().appServices.personDataUpdater.personListeners -= this
        App2.getDataManager().appServices.personDataUpdater.artistsListeners -= this
        App2.getDataManager().appServices.personDataUpdater.playlistsListeners -= this
        App2.getDataManager().appServices.personDataUpdater.tracklistListeners -= this
        App2.getDataManager().appServices.personDataUpdater.updateNotifier -= this
        App2.getDataManager().appServices.playlistRepository.updateNotifier -= this

        if (person.isMe) {
            App2.getDataManager().subscriptionManager.updateSignal -= this
            App2.getProfileVersion().updateEvent -= this
        }
    }

    private fun bindPersonInfo() {
        // The same "first last" string fills both the large and small name views, which belong to
        // the expanded and collapsed header.
        val name = "${person.firstName} ${person.lastName}"
        binding.name.text = name
        binding.nameSmall.text = name

        // The same dimension is used for width and height, giving a square request that
        // `circleCrop` turns into a circle.
        val avatarRadius = resources.getDimensionPixelOffset(R.dimen.list_header_cover_size)
        App2.getPhotoCache().loadInto(binding.avatar, person.avatar)
            .setDimensions(avatarRadius, avatarRadius)
            .setTags(48F, person.firstName, person.lastName)
            .circleCrop()
            .start()
        // The cover's accent colour fills the background while the cover image loads.
        binding.background.setBackgroundColor(person.cover.accentColor)
        App2.getPhotoCache().loadInto(binding.backgroundImage, person.cover)
            .setSize(App2.getLayoutDimensions().screenSquare)
            .start()

        binding.tags.text = person.tags

        // The crown and subscription badge appear only on one's own profile with an active
        // subscription and a visible avatar.
        val isCrownVisible =
            person.isMe && App2.getProfileVersion().subscription.isActive() && binding.avatar.isVisible
        binding.avatarCrown.isVisible = isCrownVisible
        binding.avatarSubscriptionState.isVisible = isCrownVisible
    }

    override fun updatePlaceholders() {
        // On a private profile the collapsing transition is turned off and a message is shown with
        // no click listener.
        if (person.isPrivate) {
            binding.motionLayout.getTransition(R.id.profileTransition).setEnable(false)
            statefulHelpers.showState(R.string.user_hid_own_audio, R.string.try_again, 8, null)
        } else {
            val adapter = this.adapter
            // Only an empty, existing list shows a state; a null adapter falls through to the else
            // branch, which enables the header and hides any state.
            if (adapter != null && adapter.itemCount == 0) {
                binding.motionLayout.getTransition(R.id.profileTransition).setEnable(false)
                val listener = View.OnClickListener { loadData() }
                // With the search engine active, an empty list shows the empty message after a
                // refresh and otherwise the helper's default state. With it inactive, the
                // server-unavailable message is shown. Both messages retry through `loadData`.
                if (App2.getSearchEngine().isActive()) {
                    if (isRefreshed) {
                        statefulHelpers.showState(emptyFeedMessage, R.string.try_again, 8, listener)
                    } else {
                        statefulHelpers.show()
                    }
                } else {
                    statefulHelpers.showState(R.string.error_server_unavailable_2, R.string.try_again, 0, listener)
                }
            } else {
                binding.motionLayout.getTransition(R.id.profileTransition).setEnable(true)
                statefulHelpers.hide()
            }
        }
    }

    override fun createDataSource(
        adapter: MusicListAdapter,
        prevParams: DataSource3?,
        savedData: Bundle?
    ): DataSource3 {
        // Saved paging state from a bundle takes precedence; otherwise the state of the previous
        // data source is carried over, so rebuilding the list keeps its paging position.
        val state: CompositeDataSource.PagingState? = if (savedData != null) {
            savedData.getParcelable("datasource_state")
        } else {
            (prevParams as? TrackArtistListenerGroup)?.saveState()
        }
        // `isOwnProfile` compares the person with the profile person, unlike the `isMe` checks
        // elsewhere.
        val datasourceFactory =
            if (isOwnProfile()) PersonSuggestionsFactory(person, this)
            else PersonDatasourceFactory(person, this)
        return TrackArtistListenerGroup(datasourceFactory, adapter, this, state)
    }

    override fun onPlaylistsChanged(params: PagedRequest<PersonId>) {
        reloadIfSamePerson(params.entityId)
    }

    override fun onTracklistUpdated(playlistId: PlaylistId, reason: Tracklist.UpdateReason) {
        // A reload happens only if all of these hold: the tracks changed, the playlist is in the
        // database, it has the DEFAULT flag, and its owner is the shown person.
        if (reason != Tracklist.UpdateReason.TRACKS) return
        val tracklist = App2.getDatabase().playlistDao.getByEntity(playlistId) ?: return
        if (!tracklist.flags.contains(Playlist.Flags.DEFAULT)) return
        if (tracklist.ownerId != person._id) return
        reloadIfSamePerson(person)
    }

    /**
     * Called on subscription changes. `isAdded` is checked again inside the posted block because
     * the fragment may be detached before it runs.
     */
    override fun onUpdate(args: Unit) {
        if (isAdded && person.isMe) {
            PriorityExecutors.mainHandler.post {
                if (!isAdded) return@post
                bindPersonInfo()
                reloadData()
            }
        }
    }

    override fun onPersonChanged(personId: PersonId) {
        reloadIfSamePerson(personId)
    }

    override fun onArtistsChanged(personId: PersonId) {
        reloadIfSamePerson(personId)
    }

    override fun onPersonTracksChanged(personId: PersonId) {
        reloadIfSamePerson(personId)
    }

    override fun onTracklistUpdated(personId: PersonId, args: Tracklist.UpdateReason) {
        if (!isAdded) return
        // `person` is replaced on the calling thread before the rebind is posted. A META change
        // only refreshes the header and placeholders; any other reason also reloads the list.
        if (personId == person) {
            val person = App2.getDatabase().personDataSource.getPersonViewByPersonId(personId) ?: return
            this.person = person
            PriorityExecutors.mainHandler.post {
                if (!isAdded) return@post
                bindPersonInfo()
                if (args != Tracklist.UpdateReason.META) {
                    reloadData()
                } else {
                    updatePlaceholders()
                }
            }
        }
    }

    fun loadData() {
        // The own profile syncs and reschedules the profile; anyone else gets a person info load.
        if (person.isMe) {
            App2.getDataManager().appServices.personDataUpdater.loadProfile()
            App2.getDataManager().syncProfileAndReschedule()
        } else {
            App2.getDataManager().appServices.personDataUpdater.loadPersonInfo(person)
        }

        // Tracks, artists and playlists are loaded for the own profile and for non-private people;
        // a private stranger gets only the person info.
        if (person.isMe || person.isPrivate.not()) {
            App2.getDataManager().appServices.personDataUpdater.loadPersonData(person)
        }
    }

    /**
     * Every row reports the person as its tracklist, whatever the position.
     */
    override fun getTracklistIdAt(position: Int): TracklistId? = person

    override fun getSourceScreen(position: Int): ListeningSource {
        // Each position maps to one of the group's child data sources, and that child supplies the
        // listening source.
        return (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(position).sourceScreen
    }

    override fun showArtistMenu(artist: Artist, position: Int) {
        // Toggles the artist in the user's music instead of opening a menu: a liked artist is
        // removed, and any other artist is added with the listening source of its row.
        if (artist.flags.contains(Artist.Flags.LIKED)) {
            App2.getDataManager().appServices.artistManager.removeFromMyMusic(artist)
        } else {
            App2.getDataManager().appServices.artistManager.addToMyMusic(artist, TracklistSourceParams(getListeningSource(position)))
        }
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        mainActivity?.openArtist(artistId, sourceScreen)
    }

    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherTracklistsConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = value
    }

    /**
     * Clearing the binding after the view is gone stops later callbacks from touching stale views;
     * they rely on `isAdded` and `_binding` checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun isAvailable(): Boolean {
        // If the header is collapsed at all, this expands it, scrolls the list to the top and
        // returns true to report the request as handled. A fully expanded header returns false.
        if (binding.motionLayout.progress > 0F) {
            binding.motionLayout.progress = 0F
            binding.list.scrollToPosition(0)
            return true
        }
        return false
    }

    fun isScrolledDown(): Boolean = isContentScrolledDown

    override fun showMiniPlayer() {
        PlayerScreenHost.PlayerScreenDefaults.expandPlayer(this)
    }

    override fun hideMiniPlayer() {
        PlayerScreenHost.PlayerScreenDefaults.collapsePlayer(this)
    }

    override fun onTabSelected(position: Int) {
        // The analytics tap comes from the list item at the selected position, so the adapter must
        // exist.
        App2.getAnalytics().mainTapEvents.trackProfileTap(adapter!!.dataSource[position].tap)
    }

    /**
     * `isAdded` is checked before posting and again inside the post, since the fragment can be
     * detached in between. The id is compared with the shown person through `!=`.
     */
    private fun reloadIfSamePerson(personId: PersonId) {
        if (!isAdded) return
        if (personId != person) return
        PriorityExecutors.mainHandler.post {
            if (!isAdded) return@post
            reloadData()
        }
    }

    private fun isOwnProfile() = person == App2.getProfileVersion().person

    /**
     * Works like `onUpdate`, but runs only for the own profile and is skipped when the fragment is
     * not added.
     */
    override fun onProfileUpdate() {
        if (!isAdded) return
        if (person.isMe.not()) return
        PriorityExecutors.mainHandler.post {
            if (!isAdded) return@post
            bindPersonInfo()
            reloadData()
        }
    }
}
