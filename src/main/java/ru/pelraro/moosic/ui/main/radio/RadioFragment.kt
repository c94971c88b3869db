/*
 * Shows the radio screen as a list built from a TrackArtistListenerGroup over
 * RadioScreenDataSourceFactory and keeps it in step with RadioContentManager. While resumed, the
 * fragment is registered on the manager's changeEvents. onResume asks for a sync when the stored
 * last sync is over an hour old, and reloadData always asks for one. Each change notification
 * moves to the UI thread, reloads the list and stops the refresh spinner. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.pelraro.moosic.ui.main.radio

import unnamed.DimenUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.TappableItem
import unnamed.EntityActions
import unnamed.PriorityExecutors
import unnamed.WindowInsetsExtensions
import unnamed.ListeningSource
import unnamed.DataSource3
import unnamed.FragmentRadioBinding
import unnamed.TrackArtistListenerGroup
import unnamed.App2
import unnamed.RadioContentManager
import unnamed.InsetsUtils
import unnamed.ViewExtensionsKt2

class RadioFragment : BaseMusicFragment(), EntityActions, RadioContentManager.RadioChangeListener {

    private var _binding: FragmentRadioBinding? = null
    /**
     * Throws whenever _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val requireBinding: FragmentRadioBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRadioBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the refresh layout down by the top system inset each time insets are applied.
        WindowInsetsExtensions.applyWindowInsetsListener(view) { _, windowInsets ->
            ViewExtensionsKt2.setTopMargin(requireBinding.refresh, InsetsUtils.getTopInset(windowInsets))
        }
        val toolbar = this.resources.getDimensionPixelOffset(R.dimen.action_bar_height)
        val refreshTrigger = DimenUtils.dpToPx(requireContext().resources, 64.0f).toInt()
        // The spinner comes to rest at toolbar height plus 64dp; for example, a 112px toolbar at
        // density 2 gives 112 + 128 = 240px.
        requireBinding.refresh.setProgressViewEndTarget(false, toolbar + refreshTrigger)
    }

    override fun createDataSource(adapter: MusicListAdapter, source: DataSource3?, bundle: Bundle?): DataSource3 {
        // Reuses the paging state of the previous group so the rebuilt source can resume from it;
        // a null or differently typed source gives null state.
        val oldDataSource = source as? TrackArtistListenerGroup;
        val oldPagingState = oldDataSource?.saveState();
        return TrackArtistListenerGroup(RadioScreenDataSourceFactory(this), adapter, this, oldPagingState)
    }


    override fun onResume() {
        // Paired with the removal in onPause, so change events arrive only while the fragment is
        // resumed.
        App2.getDataManager().getAppServices().getRadioContentManager().changeEvents.plusAssign(this)
        // request fresh radios when the last sync is older than an hour
        if (App2.getTimeSource().currentTimeMillis() - App2.getProfileVersion().getRadioScreen().getLastSyncTs() > 60 * 60 * 1000) {
            // With the last sync 5,400,000 ms (90 minutes) ago, the difference exceeds 3,600,000
            // and a sync is requested.
            App2.getDataManager().getAppServices().getRadioContentManager().syncRadios()
        }

        super.onResume()
        getMainActivity()?.setStatusBarTransparent(false)
        App2.getProfileVersion().getInteractions().setRadioScreen(App2.getTimeSource().currentTimeMillis())
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().getAppServices().getRadioContentManager().changeEvents.minusAssign(this)
    }

    override fun reloadData() {
        super.reloadData()
        App2.getDataManager().getAppServices().getRadioContentManager().syncRadios()
    }

    override fun onRadioChanged() {
        // The runnable is dropped when the fragment has no activity; otherwise the refresh runs on
        // the UI thread.
        activity?.runOnUiThread(Runnable { refreshRadios(this) })
    }

    override fun getSourceScreen(i: Int): ListeningSource {
        // The cast assumes the adapter still holds the group made in createDataSource; i picks the
        // inner source whose screen is reported.
        val source = (getAdapter()!!.dataSource as TrackArtistListenerGroup)
        val sourceGroup = source.getDataSource(i)
        val listeningSource = sourceGroup.getSourceScreen()
        return listeningSource
    }

    override fun getTracklistIdAt(i: Int): TracklistId? {
        val trackListId = getAdapter()!!.getTracklistId(i)
        return trackListId
    }

    override fun onTabSelected(i: Int) {
        val source = getAdapter()!!.dataSource
        // Throws ClassCastException if the item at i is not a TappableItem.
        val item = source.get(i) as TappableItem
        val tap = item.getTap()
        App2.getAnalytics().getMainTapEvents().trackTap(tap)
    }

    companion object {
        private fun refreshRadios(radioFragment: RadioFragment) {
            // The posted runnable can run after the fragment is detached, when the binding may no
            // longer be usable.
            if (!radioFragment.isAdded()) return;

            radioFragment.reloadList()
            radioFragment.requireBinding.refresh.isRefreshing = false
            // With more than one item, the radio navbar tutorial is marked shown and closing the
            // profile edit is posted to the main handler.
            if ((radioFragment.getAdapter()?.getItemCount() ?: 0) > 1) {
                App2.getProfileVersion().getTutorial().setRadioNavbarShown(App2.getTimeSource().currentTimeMillis())
                PriorityExecutors.mainHandler.post {
                    App2.getProfileVersion().edit().close()
                }
            }
        }
    }
}
