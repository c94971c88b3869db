/*
 * Lets the user rename a playlist and reorder or delete its tracks before saving. onCreate loads
 * the playlist and a snapshot of its tracks. The adapter copies that snapshot into a mutable list,
 * which drag moves and delete clicks change, while a text watcher on the header title keeps the
 * new name. Each change calls updateSaveButton, which compares the name and the list against the
 * snapshot to show or hide the save button. savePlaylist picks the repository save to make and
 * closes the screen from its callback; adapter position 0 is the header, so a track's index is its
 * adapter position minus one.
 */
package ru.pelraro.moosic.ui.playlist

import unnamed.DimenUtils
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.utils.BackgroundUtils
import unnamed.AppBarOffsetListener
import unnamed.App2
import unnamed.ActivityHost2
import unnamed.AppStateProvider
import androidx.core.graphics.ColorUtils
import unnamed.CoverHeaderBinding
import unnamed.CrashReporter
import unnamed.CrossfadeDrawable
import unnamed.DimensUtils
import unnamed.FragmentEditPlaylistBinding
import unnamed.LayoutDimensions
import unnamed.TextFormatter
import unnamed.TrackRowBinding
import unnamed.ViewCallbacks
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset
import unnamed.setTopMargin

class EditPlaylistFragment : BaseFragment(), AppStateProvider, ActivityHost2 {
    companion object {
        /**
         * Stores the id under "playlist_id", the key onCreate reads back; a fragment created
         * without arguments fails in onCreate because requireArguments throws.
         */
        fun newInstance(playlistId: PlaylistId): EditPlaylistFragment {
            val fragment = EditPlaylistFragment()
            val args = Bundle()
            args.putLong("playlist_id", playlistId._id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isLoading(): Boolean = false

    private var _binding: FragmentEditPlaylistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !!.
     */
    private val binding: FragmentEditPlaylistBinding
        get() = _binding!!

    private lateinit var playlist: PlaylistView

    /**
     * Assigned once in onCreate and never changed; it is the baseline that updateSaveButton and
     * savePlaylist compare the adapter's list against.
     */
    private lateinit var initialTracksList: List<MusicTrack>
    /**
     * Starts as the stored name, so an untouched title counts as no change; NameTextWatcher stores
     * edits with trailing whitespace removed.
     */
    private lateinit var newPlaylistName: String
    private val nameWatcher = NameTextWatcher()

    private var toolbarHeight: Int = 0
    val listHeaderCoverSize: Int =
        App2.getApp().resources.getDimensionPixelSize(R.dimen.list_header_cover_size)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the database on the calling thread, and the !! makes a missing playlist crash
        // here.
        playlist = App2.getDatabase().playlistDao.getViewById(requireArguments().getLong("playlist_id"))!!
        // use closes the returned source once its items are copied into a list, so the snapshot
        // does not depend on the source staying open.
        initialTracksList = playlist.tracks(
            App2.getDatabase(),
            0,
            -1
        ).use { it.toList() }
        newPlaylistName = playlist.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter runs its onDetachedFromRecyclerView, which drops the cached
        // inflater before the binding is released.
        binding.list.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.setStatusBarTransparent(true)
        mainActivity?.setupRecyclerPadding(binding.list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsListener { _, windowInsets ->
            // the header cover sits below the status bar and the 56dp toolbar
            toolbarHeight = windowInsets.getBottomInset() + DimenUtils.dpToPx(requireContext().resources, 56f).toInt()
            // Rebinding the header row makes bindHeader apply the new toolbarHeight as the small
            // cover's top margin; for example, a 63px inset plus 56dp at density 3 (168px) gives
            // 231px.
            binding.list.adapter?.notifyItemChanged(0)
            view.requestLayout()
        }
        binding.cancel.setOnClickListener {
            mainActivity?.onBackPressed()
            App2.getAnalytics().sendEvent("cancel")
        }
        binding.save.setOnClickListener {
            savePlaylist()
            App2.getAnalytics().sendEvent("save")
        }
        // The helper is built before the adapter so that the adapter's drag lambda can call
        // startDrag; drags begin only from a row's handle because long-press drag is disabled in
        // the callback.
        val callback = TouchHelperCallback()
        val helper = ItemTouchHelper(callback).also {
            it.attachToRecyclerView(binding.list)
        }

        val adapter = EditPlaylistAdapter { helper.startDrag(it) }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addOnScrollListener(AppBarOffsetListener(binding.appbar, this))
        binding.list.addOnScrollListener(ToolbarFadeScrollListener(binding.appbar))
        App2.getAnalytics().sendEvent("start")
    }

    fun updateSaveButton() {
        // A name change counts only if the name is non-empty. Clearing the title while the tracks
        // are unchanged hides the button, but moving one track shows it again. The list check uses
        // ordered, element-by-element equality, so a reorder counts as a change.
        val needSave = if (newPlaylistName != playlist.name && newPlaylistName.isNotEmpty()) {
            true
        } else if (initialTracksList != (binding.list.adapter as EditPlaylistAdapter).tracks) {
            true
        } else {
            false
        }
        binding.save.visibility = if (needSave) View.VISIBLE else View.INVISIBLE
    }

    private fun savePlaylist() {
        DimensUtils.hideKeyboard(requireActivity())
        val adapter = binding.list.adapter as EditPlaylistAdapter
        val updatedList = adapter.tracks
        // Rename only, with the tracks unchanged: the last argument is true here and false in the
        // branch below, where the tracks differ.
        if (newPlaylistName != playlist.name && initialTracksList == updatedList) {
            App2.getDataManager().appServices.playlistRepository.savePlaylist(
                playlist,
                newPlaylistName,
                updatedList,
                true
            ) { goBackAfterSave() }
        } else if (initialTracksList != updatedList) {
            // The tracks changed, so an empty title falls back to the stored name instead of
            // saving a blank one.
            App2.getDataManager().appServices.playlistRepository.savePlaylist(
                playlist,
                if (newPlaylistName.isEmpty()) playlist.name else newPlaylistName,
                updatedList,
                false
            ) { goBackAfterSave() }
        } else {
            // Reached when neither the name nor the tracks differ; it is logged rather than
            // thrown, so a stray click does nothing else.
            CrashReporter.INSTANCE.logException(RuntimeException("This point should be unreachable"), true)
        }
    }

    private fun goBackAfterSave() {
        // The save callback is moved onto the UI thread before navigating back.
        activity?.runOnUiThread {
            mainActivity?.onBackPressed()
        }
    }

    class ToolbarFadeScrollListener(private val toolbar: View) :
        RecyclerView.OnScrollListener() {
        /**
         * The scroll distance, 40dp, over which the toolbar fades from transparent to opaque.
         */
        private val toolbarHeight: Float =
            DimenUtils.dpToPx(App2.getApp().resources, 40f)
        private val toolbarColor: Int =
            App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorBackground)

        init {
            // The toolbar is transparent until the first scroll event sets a colour.
            toolbar.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollY = recyclerView.computeVerticalScrollOffset().toFloat()
            // For example, at density 3 the distance is 120px, so a 60px offset gives 0.5 × 255 =
            // 127; any offset of 120px or more stays at 255.
            val alpha =
                ((if (scrollY < toolbarHeight) scrollY / toolbarHeight else 1F) * 255).toInt()

            toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(toolbarColor, alpha))
        }
    }

    inner class NameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Runs on every keystroke; trimEnd makes "Mix " compare equal to "Mix".
            newPlaylistName = s.toString().trimEnd()
            updateSaveButton()
        }
    }

    inner class EditPlaylistAdapter(
        private val dragStartListener: (ViewHolder) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * A copy, so deletes and moves never touch initialTracksList and the comparison with it
         * stays meaningful.
         */
        val tracks: MutableList<MusicTrack> =
            ArrayList<MusicTrack>(initialTracksList)

        /**
         * Set on attach and cleared on detach; onCreateViewHolder depends on it being non-null,
         * which holds only while the adapter is attached.
         */
        private var inflater: LayoutInflater? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                R.layout.item_edit_playlist_header -> {
                    val view =
                        inflater!!.inflate(
                            R.layout.item_edit_playlist_header,
                            parent,
                            false
                        )
                    HeaderViewHolder(view)
                }

                R.layout.item_edit_playlist -> {
                    val view = inflater!!.inflate(
                        R.layout.item_edit_playlist,
                        parent,
                        false
                    )
                    TrackViewHolder(view, dragStartListener)
                }

                else -> throw RuntimeException(viewType.toString())
            }
        }

        /**
         * Layout ids double as view types, and onCreateViewHolder switches on the same two ids.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> R.layout.item_edit_playlist_header
                else -> R.layout.item_edit_playlist
            }
        }

        // one extra item for the header
        override fun getItemCount(): Int {
            return tracks.size + 1
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            inflater = LayoutInflater.from(recyclerView.context)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            inflater = null
        }

        /**
         * Among these holders only HeaderViewHolder implements ViewCallbacks, so the name watcher
         * is registered only while the header view is in the window.
         */
        override fun onViewAttachedToWindow(holder: ViewHolder) {
            ((holder as? ViewCallbacks))?.onViewAttached()
        }

        override fun onViewDetachedFromWindow(holder: ViewHolder) {
            (holder as? ViewCallbacks)?.onViewDetached()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (position) {
                0 -> (holder as HeaderViewHolder).bindHeader()
                else -> (holder as TrackViewHolder).bindTrack(tracks[position - 1])
            }
        }

        // adapter positions are shifted by one because of the header
        fun moveTrack(fromPosition: Int, toPosition: Int) {
            // A move onto position 0 is ignored so the header stays first. The also block swaps
            // the two entries: the old value at to-1 is written to from-1, and the old value at
            // from-1 goes to to-1. For example, moving from 3 to 2 swaps tracks[2] and tracks[1].
            // A drag across several rows arrives as successive swaps as onMove fires.
            if (toPosition != 0) {
                tracks[toPosition - 1] = tracks[fromPosition - 1].also {
                    tracks[fromPosition - 1] = tracks[toPosition - 1]
                }
                notifyItemMoved(fromPosition, toPosition)
                updateSaveButton()
            }
        }

        inner class TrackViewHolder(
            root: View,
            private val dragStartListener: (ViewHolder) -> Unit
        ) : ViewHolder(root), View.OnTouchListener {
            private lateinit var track: MusicTrack

            private val binding = TrackRowBinding.bind(root)

            init {
                binding.deleteButton.setOnClickListener {
                    // Removes the first entry equal to the bound track, then notifies using this
                    // row's layout position.
                    tracks.remove(track)
                    notifyItemRemoved(layoutPosition)
                    updateSaveButton()
                    App2.getAnalytics().sendEvent("delete_track")
                }
                binding.orderHandle.setOnTouchListener(this)
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // Pressing the handle starts the drag at once. Returning false leaves the touch
                // event unconsumed for other handlers.
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN)
                    dragStartListener(this@TrackViewHolder)
                return false
            }

            fun bindTrack(track: MusicTrack) {
                this.track = track
                binding.nameText.text = track.name
                binding.line2Text.text = track.artistName
                binding.durationText.text = TextFormatter.INSTANCE.formatTrackDuration(track.duration)
            }
        }

        inner class HeaderViewHolder(root: View) : ViewHolder(root), ViewCallbacks {
            private val binding = CoverHeaderBinding.bind(root)

            init {
                binding.coverBig.setImageDrawable(CrossfadeDrawable())
            }

            override fun onViewDetached() {
                binding.title.removeTextChangedListener(nameWatcher)
            }

            override fun onViewAttached() {
                binding.title.addTextChangedListener(nameWatcher)
            }

            fun bindHeader() {
                // Pushes the small cover below the area measured by the insets listener.
                binding.coverSmall.setTopMargin(toolbarHeight)
                binding.title.setText(newPlaylistName)
                // The small cover is decoded at the header cover size, with a placeholder shown
                // while it loads.
                App2.getPhotoCache().loadInto(binding.coverSmall, playlist.cover)
                    .placeholderRes(R.drawable.ic_playlist_48)
                    .setSize(LayoutDimensions.Size(listHeaderCoverSize, listHeaderCoverSize))
                    .setDimensions(
                        App2.getLayoutDimensions().screenSize.width,
                        App2.getLayoutDimensions().screenSize.width
                    )
                    .start()
                BackgroundUtils.loadBlurredPhoto(binding.coverBig, playlist.cover, App2.getLayoutDimensions().screenSize)
            }
        }
    }

    class TouchHelperCallback : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            source: ViewHolder,
            target: ViewHolder
        ): Boolean {
            // The header row cannot be dragged, and moveTrack separately refuses to drop anything
            // onto it.
            if (source is EditPlaylistAdapter.HeaderViewHolder) return false
            (recyclerView.adapter as EditPlaylistAdapter).moveTrack(
                source.adapterPosition,
                target.adapterPosition
            )
            App2.getAnalytics().sendEvent("move")
            return true
        }

        /**
         * Left empty because swiping is turned off, both by the zero swipe directions and by
         * isItemViewSwipeEnabled.
         */
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        }

        /**
         * Drags start only through startDrag, which the handle calls on touch down.
         */
        override fun isLongPressDragEnabled(): Boolean = false

        override fun isItemViewSwipeEnabled(): Boolean = false
    }
}
