/*
 * A base class for settings screens: each subclass supplies its rows through buildItems, and they
 * are shown in a RecyclerView under a toolbar. Changed settings collect in pendingChanges, and
 * syncSettings posts a task that sends them to the server. That task applies the returned
 * settings, fires contentSyncEvent, and refreshes the adapter 150 ms later on the main handler.
 * Callbacks passed to syncSettings are one-shot listeners on that event.
 */
package ru.pelraro.moosic.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.uma.musicvl.R
import java.io.IOException
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.main.MainActivity
import unnamed.ActivityHost2
import unnamed.ClickTarget
import unnamed.App2
import unnamed.AppBarOffsetListener
import unnamed.MusicDatabase
import androidx.core.content.res.ResourcesCompat
import okhttp3.FormBody
import unnamed.NetworkTask
import unnamed.PriorityExecutors
import unnamed.ProfileSyncManager
import unnamed.RepeatingTask
import unnamed.SettingsAdapter
import unnamed.SettingsFragmentBinding
import unnamed.SettingsItem
import unnamed.ToastMessage

abstract class BaseSettingsFragment : BaseFragment(), ActivityHost2 {
    lateinit var adapter: SettingsAdapter
    /**
     * The binding is null between onDestroyView and the next onCreateView, and the binding getter
     * throws if it is read in that window.
     */
    private var _binding: SettingsFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Volatile makes doRequest's swap of this reference visible across threads; the map itself is
     * a plain HashMap.
     */
    @Volatile
    var pendingChanges: HashMap<String, Boolean> = HashMap()

    private val saveDebouncer = RepeatingTask(
        500,
        PriorityExecutors.scheduledExecutor,
        object : NetworkTask(false) {

            // The error toast is posted to the main handler because doRequest runs on the
            // scheduled executor.
            override fun handleGenericError(appData: MusicDatabase) {
                super.handleGenericError(appData)
                PriorityExecutors.mainHandler.post {
                    showErrorToast()
                }
            }

            private fun showErrorToast() {
                ToastMessage(R.string.error_common).show()
            }

            override fun onFinally() {
                super.onFinally()
                PriorityExecutors.mainHandler.postDelayed({ refreshAdapter() }, 150)
            }

            // The isAdded check skips the refresh if the fragment has been removed during the 150
            // ms delay.
            private fun refreshAdapter() {
                if (!isAdded) return
                adapter.notifyDataSetChanged()
            }

            @Throws(IOException::class)
            override fun doRequest(appData: MusicDatabase) {
                // The current map is taken and a fresh one installed, so later changes go to the
                // next request; for example {a: true, b: false} is sent as form fields a=true and
                // b=false. An empty map sends nothing.
                val copy = pendingChanges
                if (copy.isEmpty()) return
                pendingChanges = HashMap()
                val builder = FormBody.Builder()
                for (entry in copy.entries) {
                    builder.add(entry.key, entry.value.toString())
                }
                val response = App2.getMusicApi().updateUserSettings(builder.build()).execute()
                // Applying the returned settings comes before firing contentSyncEvent, so
                // listeners added by syncSettings see the updated values.
                App2.getDataManager().applyUserSettings(response.body()!!.data.user.settings)
                App2.getDataManager().contentSyncEvent.invoke(Unit)
            }
        }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is cleared, so the RecyclerView does not keep
        // the adapter past the view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    abstract fun buildItems(): List<SettingsItem>

    /**
     * The layout manager's state is saved and restored around the adapter swap, so the scroll
     * position survives the rebuild.
     */
    fun reloadList() {
        val oldManager = binding.recyclerView.layoutManager
        val state = oldManager?.onSaveInstanceState()
        adapter = SettingsAdapter(buildItems())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * The listener removes itself on its first event, so the callback runs once. If pendingChanges
     * is empty, doRequest fires no event and the callback waits for a later one.
     */
    fun syncSettings(callback: (() -> Unit)? = null) {
        if (callback != null) {
            App2.getDataManager().contentSyncEvent += object : ProfileSyncManager.ContentSyncListener {
                override fun onContentSynced() {
                    App2.getDataManager().contentSyncEvent -= this
                    callback()
                }
            }
        }
        saveDebouncer.post(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SettingsAdapter(buildItems())
        binding.recyclerView.adapter = adapter
        // The fragment's own toolbar becomes the support action bar, and any custom view left on
        // it is cleared.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setCustomView(null)
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_back, context?.theme)
        binding.toolbar.navigationIcon = drawable
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
        (activity as AppCompatActivity).supportActionBar!!.title = null // through the bar, which then keeps out the activity's own title too
        binding.recyclerView.addOnScrollListener(AppBarOffsetListener(binding.appbar, this))
    }

    private fun onNavigationClick() {
        getMainActivity()?.onBackPressed()
    }

    fun setTitle(title: Int) {
        binding.title.setText(title)
    }

    /**
     * The status bar and recycler padding are reapplied on each resume; both steps are skipped
     * when no MainActivity is found.
     */
    override fun onResume() {
        super.onResume()
        getMainActivity()?.setStatusBarTransparent(false)
        getMainActivity()?.setupRecyclerPadding(binding.recyclerView)
    }

    /**
     * Both overrides delegate to ActivityHost2's default implementations.
     */
    override fun getMainActivity(): MainActivity? = ActivityHost2.DefaultImpls.getMainActivity(this)

    override fun onTabSelected(index: Int) = ActivityHost2.DefaultImpls.onTabSelectedDefault(this, index)

    fun logTap(tap: ClickTarget) {
        App2.getAnalytics().getMainTapEvents().trackSettingsTap(tap)
    }
}
