/*
 * Shows a paged list of users, narrowed by a search query and a set of people-search filters, and
 * returns the tapped user's id to the hosting activity. The fragment is given to
 * d.createWithOffset as its data source: B1 and W build each page request from query and
 * searchParams, and A0 puts the result into the adapter. Query changes come from the search view
 * through updateQuery. Filter changes come as PeopleSearchState events on the event bus; they are
 * copied into the shared searchParams, refresh the filters bar and may reload the list.
 * onCreateView must run before any load or event handling, because it creates the adapter and the
 * paginator.
 */
package unnamed

import android.content.res.Resources
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.vk.internal.core.ui.search.BaseVkSearchView
import com.vk.lists.RecyclerPaginatedView
import com.vk.lists.d
import com.vk.lists.f
import com.vk.lists.s
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FriendPickerFragment : Fragment(), d.f<PagedResult<User>> {
    private var paginatedView: RecyclerPaginatedView? = null
    private var emptyView: View? = null
    private var statusText: TextView? = null
    /**
     * Wraps emptyView, which is the filters bar; showStatus shows or hides it depending on whether
     * any filter is set.
     */
    private var placeholderView: ViewFader? = null
    private var searchView: BaseVkSearchView? = null

    private lateinit var adapter: ItemClickAdapter

    /**
     * Built in onCreateView; query and filter changes clear the adapter first and then call o() on
     * it.
     */
    private var paginator: d? = null
    private var loadSubscription: Disposable? = null

    /**
     * Starts empty; updateQuery compares new text against it, so repeating the same text neither
     * clears nor reloads the list.
     */
    private var query: String = ""
    private lateinit var accessToken: String
    /**
     * Holds the bus subscription from onCreate and every page load; it is disposed only in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds subscriptions that capture the search view; clear() in onDestroyView disposes them
     * but, unlike dispose(), keeps the container usable for the next bindSearchView.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * The single live filter state: W reads it for every request, bus events overwrite it with
     * copyFrom, and the back press or the reset button resets it.
     */
    private val searchParams = PeopleSearchParams()
    /**
     * The most recent filter sheet opened by showPeoplePicker; onActivityResult forwards results
     * to it.
     */
    private var resultDelegate: SearchFilterView? = null

    /**
     * On reload, the list scrolls to the top before the items are replaced. Errors are only logged.
     * loadSubscription is kept so a query change can cancel this load.
     */
    override fun A0(observable: Single<PagedResult<User>>, isReload: Boolean, helper: d) {
        loadSubscription = observable.subscribe(
            { page ->
                if (isReload) {
                    paginatedView?.recyclerView?.scrollToPosition(0)
                }
                // A reload replaces the items; a further page is added after those shown.
                adapter.setItems(if (isReload) page else List(adapter.itemCount, adapter::getItemAt) + page)
                helper.i(page.count)
            },
            { AppLogger2.INSTANCE.errorCause(it) }
        ).also { disposables.add(it) }
    }

    /**
     * Ignores isReload: every reload requests the first page, at offset 0, through W.
     */
    override fun B1(helper: d, isReload: Boolean): Single<PagedResult<User>> =
        W(0, helper)

    /**
     * Passes the user's id under "user_id" with result code -1, which is the value of
     * Activity.RESULT_OK, then closes the activity.
     */
    private fun onUserSelected(user: User) {
        val intent = Intent()
        intent.putExtra("user_id", user.userId)
        requireActivity().setResult(-1, intent)
        requireActivity().finish()
    }

    /**
     * Both subscriptions made here capture the view, so they go into viewDisposables and end with
     * the view.
     */
    private fun bindSearchView(view: BaseVkSearchView) {
        // Text from R(200L, true) is turned into a string on the main thread and handed to
        // updateQuery, which drops unchanged text.
        view.R(200L, true)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.text.toString() }
            .subscribe { updateQuery(it) }
            .also { viewDisposables.add(it) }

        view.setVoiceInputEnabled(true)

        view.setSecondaryActionListener {
            showPeoplePicker()
            Unit
        }

        view.Z(
            Drawables.filterIcon,
            Strings.filterDescription
        )

        // The second argument is true when at least one filter is set; the bus subscription below
        // repeats this call after every filter change, so it stays current.
        view.Y(true, !searchParams.isEmpty())

        view.T()

        view.setOnBackClickListener {
            activity?.onBackPressed()
            Unit
        }

        // HideKeyboardEvent (FriendPickerFragment.kt below) is in no file and nothing posts it:
        /*
        RxBus.instance
            .events
            .filter { it is HideKeyboardEvent }
            .observeOn(SchedulersHelper.mainThread())
            .subscribe { view.hideKeyboard() }
            .addTo(disposables)
        */

        EventBus.companion.instance
            .asObservable()
            .filter { it is PeopleSearchState }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                searchParams.copyFrom((event as PeopleSearchState).params)
                view.Y(true, !searchParams.isEmpty())
            }
            .also { viewDisposables.add(it) }
    }

    /**
     * Opens the filter sheet on a copy of searchParams, so edits made in the sheet leave the live
     * params alone; those change only when a PeopleSearchState event is copied in.
     */
    private fun showPeoplePicker() {
        searchView?.hideKeyboard()
        val copyParams = searchParams.copy()
        val searchFilterView = SearchFilterView(copyParams, this)
        BottomSheetController2(requireActivity(), searchFilterView).show(childFragmentManager)
        // Each call replaces the previous sheet as the target of onActivityResult.
        resultDelegate = searchFilterView
    }

    /**
     * For example, changing "a" to "an" empties the list, disposes the still-running load for "a"
     * so its page cannot be appended afterwards, and restarts the paginator; sending "an" again
     * does nothing.
     */
    private fun updateQuery(newQuery: String) {
        if (query != newQuery) {
            query = newQuery
            adapter.clear()
            loadSubscription?.dispose()
            paginator?.o()
        }
    }

    /**
     * With no filters, the bar is hidden and the list gets 8 dp of padding top and bottom;
     * otherwise the bar shows the status text and the bottom padding grows to 64 dp. Sizes use the
     * system display metrics.
     */
    private fun showStatus(status: String?, paramsEmpty: Boolean) {
        if (paramsEmpty) {
            placeholderView?.hide(true)
            paginatedView?.recyclerView?.setPadding(
                0,
                DimenUtils.dpToPx(Resources.getSystem(), 8),
                0,
                DimenUtils.dpToPx(Resources.getSystem(), 8)
            )
        } else {
            statusText?.text = status
            placeholderView?.show()
            paginatedView?.recyclerView?.setPadding(
                0,
                DimenUtils.dpToPx(Resources.getSystem(), 8),
                0,
                DimenUtils.dpToPx(Resources.getSystem(), 64)
            )
        }
    }

    /**
     * Results reach a filter sheet only if one has been opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultDelegate?.x(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument and a null value both give an empty token.
        accessToken = arguments?.getString("accessToken", "") ?: ""

        // Each filter event overwrites searchParams and updates the bar; it reloads from scratch
        // only when isEnabled is true, and with false the list keeps its items.
        EventBus.companion.instance.asObservable()
            .filter { it is PeopleSearchState }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event as PeopleSearchState
                searchParams.copyFrom(event.params)

                showStatus(
                    searchParams.toDisplayString(requireContext()),
                    searchParams.isEmpty()
                )

                if (event.isEnabled) {
                    adapter.clear()
                    paginator?.o()
                }
            }
            .also { disposables.add(it) }

        // The callback follows this fragment's lifecycle. When handleBackPress has nothing to
        // undo, the callback turns itself off for good and re-dispatches the press, so another
        // callback or the activity's default handling takes it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val handle = handleBackPress()
                    if (!handle) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Returns true when it consumed the press. With filters set, it resets them and posts a
     * reload, unless search text is present; in that case it also clears the text and posts with
     * reload off. With no filters, it clears any text. Otherwise it returns false.
     */
    private fun handleBackPress(): Boolean {
        if (!searchParams.isEmpty()) {
            searchParams.reset()

            if (searchView?.query.isNullOrEmpty()) {
                EventBus.companion.instance.post(PeopleSearchState(searchParams, true))
            } else {
                searchView?.setQuery("")
                EventBus.companion.instance.post(PeopleSearchState(searchParams, false))
            }
        } else {
            return if (searchView?.query.isNullOrEmpty()) {
                false
            } else {
                searchView?.setQuery("")
                true
            }
        }

        return true
    }

    /**
     * gender and relationships.id index into the enum values in declaration order, so each must
     * lie between 0 and that enum's size minus one, or the call throws.
     */
    override fun W(offset: Int, helper: d): Single<PagedResult<User>> =
        ServiceRegistry.api.tooltip.getFeedPage(
            accessToken,
            query,
            helper.e(),
            offset,
            searchParams.secondaryCount,
            searchParams.primaryCount,
            Gender4.values()[searchParams.gender],
            searchParams.ageFrom,
            searchParams.ageTo,
            RelationshipStatus.values()[searchParams.relationships.id]
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The view is inflated without attaching it; the fragment framework adds the returned view
        // to its container.
        val view = inflater.inflate(Layouts.peopleSearch, group, false)

        paginatedView = view.findViewById<RecyclerPaginatedView>(Ids.recycler)
        paginatedView!!.apply {
            do__2(s.if_.LINEAR).s()

            // The adapter is created here, which is why A0, updateQuery and the filter events need
            // the view to exist.
            this@FriendPickerFragment.adapter = ItemClickAdapter(this@FriendPickerFragment::onUserSelected)

            setAdapter(this@FriendPickerFragment.adapter)

            recyclerView.setPadding(0, DimenUtils.dpToPx(Resources.getSystem(), 8), 0, DimenUtils.dpToPx(Resources.getSystem(), 8))
            // With clip-to-padding off, items scroll through the padding area instead of being cut
            // off at its edge.
            recyclerView?.setClipToPadding(false)
            // The SDK's list spacing ItemOffsetDecoration is in no file:
            // recyclerView?.f(ItemOffsetDecoration())
        }

        paginator = f.s(
            d.createWithOffset(this)
                .if__3(30)
                .setReloadOnBindDelay(300L),
            paginatedView!!
        )

        searchView = view.findViewById<BaseVkSearchView>(Ids.searchView)
        bindSearchView(searchView!!)

        // emptyView is the filters bar; tapping it opens the filter sheet.
        emptyView = ViewExtensionsKt.findAndBindClick<View>(view, Ids.filtersBar) {
            showPeoplePicker()
        }

        // Reset clears every filter, posts an event that reloads the list, and hides the bar at
        // once rather than waiting for the event.
        ViewExtensionsKt.findAndBindClick<View>(view, Ids.resetFilters) {
            searchParams.reset()
            EventBus.companion.instance.post(PeopleSearchState(searchParams, true))
            showStatus(null, true)
        }

        statusText = view.findViewById<TextView>(Ids.filtersText)

        // The bar starts hidden; showStatus later shows it through placeholderView.
        emptyView?.visibility = View.GONE
        placeholderView = ViewFader(emptyView)

        // ActivityConfigurator, which sets up the SDK activity's window, is in no file:
        // ActivityConfigurator.configure(activity)

        return view
    }

    override fun onDestroy() {
        // Disposal happens in onDestroy rather than onDestroyView because the subscription made in
        // onCreate must outlive view recreation. Subscriptions made in bindSearchView are cleared
        // in onDestroyView.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Clearing viewDisposables stops the search view subscriptions before the reference is
     * dropped.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        searchView = null
        super.onDestroyView()
    }

    companion object FriendPickerArgs {
        /**
         * The key must match the one onCreate reads.
         */
        fun createArgs(accessToken: String): Bundle {
            val bundle = Bundle(1)
            bundle.putString("accessToken", accessToken)
            return bundle
        }
    }
}
