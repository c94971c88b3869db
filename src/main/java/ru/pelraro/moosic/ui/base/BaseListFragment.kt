/*
 * Sets up the shared chrome of a list screen once its view exists: swipe-to-refresh, a toolbar
 * whose back icon goes through handleBackPress, an optional scroll link between the list and the
 * app bar, and a title from a string resource. The layout must hold views with ids refresh,
 * toolbar, appbar, list and title, and each lookup uses !!, so a missing one throws. Once
 * everything is wired, onViewCreated starts the first load through refreshContent.
 */
package ru.pelraro.moosic.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.base.views.MyRecyclerView
import unnamed.AppBarOffsetListener

abstract class BaseListFragment : BaseMusicFragment() {

    /**
     * Read in both onViewCreated and onResume, so it must be set before the view is created to
     * affect the scroll listener; when false, onResume also leaves the status bar alone.
     */
    var appBarEnabled = true

    abstract val titleResId: Int

    protected open val title: String
        get() {
            val resId = titleResId
            // A resource id of zero or below means no title, so an empty string is used and
            // getString is never called.
            return if (resId > 0) getString(resId) else ""
        }

    fun getTracklistIdAt(i: Int): TracklistId? {
        // Needs a created view, a MyRecyclerView with id list and a MusicListAdapter on it;
        // otherwise requireView or one of the casts throws.
        return ((requireView().findViewById<View>(R.id.list) as MyRecyclerView).adapter as MusicListAdapter).getTracklistId(i)
    }

    override fun onResume() {
        super.onResume()
        if (appBarEnabled) {
            this.mainActivity?.setStatusBarTransparent(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.refresh)!!
        refresh.setOnRefreshListener(this)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appbar)!!
        val listView: RecyclerView = view.findViewById<MyRecyclerView>(R.id.list)!!
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { handleBackPress() }

        if (appBarEnabled) {
            listView.addOnScrollListener(AppBarOffsetListener(appBarLayout, this))
        }

        val title = view.findViewById<TextView>(R.id.title)!!
        title.text = this.title

        refreshContent()
    }
}
