/*
 * Shows a full-height bottom sheet for picking a country, with a search view, a toolbar and a list
 * of countries grouped under letter headers. The country list comes from the arguments set by
 * newInstance. onCreate turns it into header and country rows and builds the adapter. onCreateView
 * and onViewCreated then wire the search view, toolbar and list to that adapter. Typed queries
 * filter the adapter, and choosing a country dismisses the sheet and posts the choice to
 * CountryPickerBus. searchDisposable and the keyboard listener are set in onViewCreated and
 * released in onDestroyView, so these two calls must stay paired.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.internal.core.ui.search.BaseVkSearchView
import io.reactivex.disposables.Disposable

class CountryPickerFragment : BottomSheetDialogFragment() {

    companion object {

        private const val KEY_COUNTRIES = "countries"

        /**
         * Companion helpers take the fragment explicitly; this one passes the current query text
         * to the adapter's filter.
         */
        private fun onQueryChanged(r: CountryPickerFragment, mo: TextLayoutInfo) {
            r.adapter.filter(mo.text.toString())
        }

        private fun onNavigationClick(r: CountryPickerFragment, view: View) {
            r.dismiss()
        }

        private fun getSearchView(r: CountryPickerFragment): BaseVkSearchView {
            return r.searchView
        }

        /**
         * Runs from the dialog's show listener, and does nothing if the sheet view with that id is
         * not found.
         */
        private fun applyExpandedBehavior(di: DialogInterface) {
            val view = (di as BottomSheetDialog).findViewById<View>(ResourceIds19.viewIdLowL)
            if (view != null) {
                // open the sheet expanded and stretch it to the full height
                BottomSheetBehavior.from(view).setState(3)

                val layoutParams = view.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = layoutParams
            }
        }

        private fun getCountries(bundle: Bundle): List<Country> {
            // The !! throws if the arguments lack the list, so the fragment must be built through
            // newInstance.
            return bundle.getParcelableArrayList<Country>(KEY_COUNTRIES)!!
        }

        fun newInstance(countries: List<Country>): CountryPickerFragment {
            val args = Bundle(1).apply {
                // The list is copied into an ArrayList because putParcelableArrayList only accepts
                // an ArrayList.
                val list = ArrayList(countries)
                putParcelableArrayList(KEY_COUNTRIES, list)

            }

            return CountryPickerFragment().apply {
                setArguments(args)
            }
        }
    }

    /**
     * Holds the themed context from onAttach, which the getContext override returns in place of
     * the host context.
     */
    private var context: Context? = null

    private lateinit var adapter: CountriesAdapter

    private lateinit var searchView: BaseVkSearchView

    private lateinit var searchDisposable: Disposable

    private lateinit var toolbar: Toolbar

    private lateinit var countryItems: ArrayList<Any>

    override fun getTheme(): Int {
        return StyleResources3.styleBase
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)

        // Expanding is left until the dialog is shown, so the sheet view is looked up once the
        // dialog has its content.
        dialog.setOnShowListener { applyExpandedBehavior(it) }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = ContextThemer.themed(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val countries = getCountries(requireArguments())

        countryItems = ArrayList()

        countryItems.clear()

        var character: Char? = null

        // A header is added whenever a name's first character differs from the previous one. For
        // example, Austria, Belgium, Brazil gives A, Austria, B, Belgium, Brazil. If the input is
        // not ordered by first letter, the same letter gets more than one header.
        for (th in countries) {
            val charAt = th.name[0]
            if (character == null || charAt != character) {
                countryItems.add(CharValue(charAt).also { character = charAt })
            }
            countryItems.add(CountryHolder(th))
        }

        adapter = CountriesAdapter(
            countryItems,
            {
                // The sheet is dismissed before the chosen country is posted to the bus.
                dismiss()

                CountryPickerBus.getInstance().onCountrySelected(it)
            }
        )

    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // Clearing the window background leaves the inflated layout to draw the sheet.
        dialog?.window?.setBackgroundDrawable(null)

        val view = inflater.inflate(LayoutRes.countryPicker, group, false)

        searchView = UiProviders.getSearchViewProvider().createSearchView(inflater.context).apply {
            L(false)
        }

        // The search view is not part of the layout; it is placed into this placeholder at
        // runtime.
        view.findViewById<VKPlaceholderView>(ResourceIds19.viewIdL0)!!
            .new__3(searchView)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // onDestroyView relies on onViewCreated having run, because both searchDisposable and the keyboard listener are
        // set there.
        searchDisposable.dispose()

        KeyboardObserver.removeListener(searchListener)
    }

    override fun onDetach() {
        super.onDetach()
        // After this, getContext returns null until onAttach runs again.
        context = null
    }

    override fun getContext(): Context? {
        return context
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window ?: return

        // Light navigation bar styling is turned on or off to match how light the window's current
        // navigation bar color is.
        NavigationBarStyler.setLightNavigationBar(window, NavigationBarStyler.isLightColor(window.navigationBarColor))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        toolbar = view.findViewById<Toolbar>(ResourceIds19.viewIdLowH1)!!

        searchDisposable = searchView.R(300, true)
            .subscribe {
                onQueryChanged(this, it)
            }

        toolbar.setTitleTextAppearance(requireContext(), StyleResources3.styleCard)

        toolbar.setNavigationOnClickListener {
            onNavigationClick(this, it)
        }

        toolbar.navigationIcon?.setTint(requireContext().resolveThemeColor(ResourceIds.attr08))

        view.findViewById<RecyclerView>(ResourceIds19.viewIdF0)!!
            .apply {
                adapter = this@CountryPickerFragment.adapter
                layoutManager = LinearLayoutManager(
                    view.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )

                // Nested scrolling lets the list's scrolling work with the enclosing bottom sheet.
                androidx.core.view.ViewCompat.setNestedScrollingEnabled(this, true)
            }

        KeyboardObserver.addListener(searchListener)

        searchView.T()
    }

    private val searchListener = object : KeyboardObserver.Listener {
        // Only the keyboard closing is acted on; the opened callback does nothing.
        override fun onKeyboardClosed() {
            getSearchView(this@CountryPickerFragment).J()
        }

        override fun onKeyboardOpened(i: Int) = Unit
    }
}
