/*
 * Builds the settings screen as a list of rows and keeps it in step with profile, subscription and
 * VK login changes. While resumed, the fragment listens to user-settings updates and to the
 * subscription manager's presentation, authorized and cancelled signals, and onPause removes it
 * from each of them. Each handler checks isAdded and posts its work to the main handler, where the
 * list is either rebuilt through reloadList or only redrawn through the adapter. buildItems picks
 * its rows from profile and app settings as they are at build time: whether there is a
 * subscription, the VK login state and the number of external music directories.
 */
package ru.pelraro.moosic.ui.settings

import android.os.Bundle
import android.os.Environment
import android.view.View
import java.io.File
import ru.pelraro.moosic.model.types.profile.SubscriptionPresentation
import ru.pelraro.moosic.service.offlinetracks.DownloadService
import unnamed.App2
import unnamed.ClickTarget
import unnamed.CrashReporter
import unnamed.PriorityExecutors
import unnamed.SettingsItem
import unnamed.settings
import unnamed.SubscriptionPresenter.OnAuthorizedListener
import unnamed.SubscriptionPresenter.OnCancelledListener
import unnamed.SubscriptionPresenter.OnPresentationListener
import unnamed.SuperappKit
import unnamed.ToastMessage
import unnamed.ProfileSyncManager.UserSettingsListener
import unnamed.VkAuthEvents
import unnamed.VkSdk

class SettingsFragment : BaseSettingsFragment(), UserSettingsListener,
    OnPresentationListener, OnCancelledListener, OnAuthorizedListener {

    companion object {
        fun create() = SettingsFragment()
    }

    /**
     * Adds one selectable storage row for a single directory, labelled with the given title.
     */
    private fun addStorageSection(builder: SettingsListBuilder, title: String, entry: File) {
        builder.addSelectable(StorageItemBlock(title, this, entry))
    }

    /**
     * Requires all three conditions: the kit is initialized, the VK SDK is logged in, and the
     * profile was authorized through VK. They are checked on each call, so the answer can differ
     * between list rebuilds.
     */
    private fun canShowVkPassport() =
            SuperappKit.isInitialized() && VkSdk.isLoggedIn() && App2.getProfileVersion().oauthSource == "vk"

    /**
     * A cancelled flow rebuilds the whole list through onVkLinked on the main handler, and the
     * event is ignored once the fragment is detached.
     */
    override fun onCancelled(args: Unit) {
        if (!isAdded) return
        PriorityExecutors.mainHandler.post(::onVkLinked)
    }

    /**
     * Synced settings only redraw the existing rows through refreshProfile; the set of rows is not
     * rebuilt.
     */
    override fun onUserSettingsUpdated() {
        if (!isAdded) return
        PriorityExecutors.mainHandler.post(::refreshProfile)
    }

    /**
     * The presentation, which may be null, goes unchanged to onSubscriptionLoaded on the main
     * handler.
     */
    override fun onPresentation(presentation: SubscriptionPresentation?) {
        if (!isAdded) return
        PriorityExecutors.mainHandler.post { onSubscriptionLoaded(presentation) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a fragment restored from saved state does not request
        // the presentation or the system settings again.
        if (savedInstanceState == null) {
            App2.getDataManager().subscriptionManager.run {
                refreshPresentation()
            }
            App2.getDataManager().syncSystemSettings()
        }
        // For a VK-authorized user whose kit is not yet initialized, and only while the search
        // engine is active, the list is rebuilt whenever a VK auth event reports true. A false
        // event and events after detach do nothing.
        if (!SuperappKit.isInitialized() && (App2.getProfileVersion().oauthSource == "vk") && App2.getSearchEngine().isActive()) {
            VkAuthEvents.instance.addListener {
                if (!isAdded) return@addListener
                if (it) reloadList()
            }
        }
    }

    /**
     * The parameter is not checked, so both a granted and a refused authorization trigger a new
     * presentation request.
     */
    override fun onAuthorized(authorized: Boolean) {
        if (!isAdded) return
        App2.getDataManager().subscriptionManager.refreshPresentation()
    }

    /**
     * Removes the fragment from every source that onResume adds it to, so none of its handlers run
     * while it is paused. The two methods must stay paired.
     */
    override fun onPause() {
        super.onPause()
        App2.getDataManager().userSettingsEvent -= this
        App2.getDataManager().subscriptionManager.run {
            presentationSignal -= this@SettingsFragment
            authorizedSignal -= this@SettingsFragment
            cancelledSignal -= this@SettingsFragment
        }
    }

    override fun onResume() {
        super.onResume()
        App2.getDataManager().userSettingsEvent += this
        App2.getDataManager().subscriptionManager.run {
            presentationSignal += this@SettingsFragment
            authorizedSignal += this@SettingsFragment
            cancelledSignal += this@SettingsFragment
        }
        // A presentation loaded while the screen was not resumed reached no listener: the list is built again from the
        // profile's current one.
        reloadList()
        // Called after the listeners are added, so a settings update that this sync produces can
        // reach onUserSettingsUpdated.
        App2.getDataManager().syncUserSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(com.uma.musicvl.R.string.settings)
    }

    /**
     * Rows appear in the order they are added, and addEmptyItem puts an empty item of the given
     * size between groups. Which rows exist is decided once per build, so a setting that changes
     * later only shows after reloadList.
     */
    override fun buildItems(): MutableList<SettingsItem> {
        return settings {
            // The subscription block and its leading empty item appear only when the profile
            // already holds a presentation.
            App2.getProfileVersion().subscription.subscriptionPresentation?.let {
                addEmptyItem(16.0f)
                addSubscription(it)
            }

            if (SuperappKit.isInitialized() && canShowVkPassport()) {
                addEmptyItem(24.0f)
                addVkPassport()
            } else if (App2.getProfileVersion().oauthSource == "vk") {
                CrashReporter.INSTANCE.recordCrash(
                    RuntimeException(
                        String.format("VK passport is not shown for VK user. SAK is initialized: %s", SuperappKit.isInitialized().toString())
                    )
                )
            }

            addEmptyItem(24.0f)
            addHeader(SettingsHeaderBlock(this@SettingsFragment))
            addClickable(AudioFxBlock(this@SettingsFragment))
            addSwitch(ExplicitFilterSwitch(this@SettingsFragment))
            addSwitch(AutoPlaySwitch(this@SettingsFragment))

            addEmptyItem(16.0f)
            addSwitch(PrivateAccountSwitchBuilder(this@SettingsFragment))

            addEmptyItem(24.0f)
            addHeader(InterfaceHeaderBuilder(this@SettingsFragment))
            addRadioGroup(ThemeRadioGroupBuilder(this@SettingsFragment))
            addEmptyItem(16.0f)
            addClickable(AccentColorItemBuilder(this@SettingsFragment))
            addEmptyItem(24.0f)
            addClickableBig(NotificationsItemBuilder(this@SettingsFragment))

            addEmptyItem(24.0f)
            addHeader(MemoryManagementHeaderBuilder(this@SettingsFragment))
            addSwitch {
                it.title { getString(com.uma.musicvl.R.string.use_mobile_network) }
                it.subtitle { getString(com.uma.musicvl.R.string.use_mobile_network_description) }
                it.value(MobileDataAllowed)
                // The switch shows "mobile data allowed", while the setting is stored inverted as
                // wifiOnly: switching on stores wifiOnly = false, and switching off stores true.
                it.changeListener { toggleState ->
                    App2.getAppVersion().edit().use {
                        App2.getAppVersion().behaviour.download.wifiOnly = toggleState.not()
                    }
                    // Only allowing mobile data can unblock queued downloads, so the check runs
                    // only then. It runs on the io executor because it queries the database.
                    if (toggleState) {
                        PriorityExecutors.ioExecutor.execute(::startPendingDownloads)
                    }
                    logTap(ClickTarget.mobile_network)
                }
            }

            addSwitch {
                it.title { getString(com.uma.musicvl.R.string.save_on_play) }
                it.subtitle { getString(com.uma.musicvl.R.string.save_on_play_description) }
                it.value(SaveOnPlayEnabled)
                it.changeListener(SaveOnPlayToggle)
            }

            addClearCache(DeleteDownloadedClearCacheAction(this@SettingsFragment))
            addClearCache(ClearCacheItemBuilder(this@SettingsFragment))

            // getExternalFilesDirs returns one entry per storage volume and null for a volume that
            // is currently unavailable, hence the filterNotNull calls below.
            val availableStorages =
                App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC)
            // The count includes null entries. For example, internal storage plus an SD card gives
            // two entries and shows the storage block, while a single entry shows nothing.
            if (availableStorages.count() > 1) {
                addClickableBig(StorageItem(this@SettingsFragment))
                // The two filters run independently over the same entries, so a directory is
                // listed in every group whose check it passes.
                val emulatedStorages =
                    availableStorages
                        .asSequence()
                        .filterNotNull()
                        .filter(EmulatedStorageCheck)
                        .toList()
                val removableStorages =
                    availableStorages
                        .asSequence()
                        .filterNotNull()
                        .filter(RemovableStorageCheck)
                        .toList()

                // Numbered titles are used only when a group has several entries: two emulated
                // directories get numbers 1 and 2 (index + 1). A single entry gets the unnumbered
                // title, and an empty group adds nothing.
                if (emulatedStorages.count() > 1) {
                    emulatedStorages.forEachIndexed { index, file -> addStorageSection(this, getString(com.uma.musicvl.R.string.settings_storage_item_emulated_n, index + 1), file) }
                } else if (emulatedStorages.isNotEmpty()) {
                    addStorageSection(this, getString(com.uma.musicvl.R.string.settings_storage_item_emulated), emulatedStorages[0])
                }

                if (removableStorages.count() > 1) {
                    removableStorages.forEachIndexed { index, file -> addStorageSection(this, getString(com.uma.musicvl.R.string.settings_storage_item_removable_n, index + 1), file) }
                } else if (removableStorages.isNotEmpty()) {
                    addStorageSection(this, getString(com.uma.musicvl.R.string.settings_storage_item_removable), removableStorages[0])
                }
            }

            addEmptyItem(24.0f)
            addClickableBig(HelpItemBuilder(this@SettingsFragment))
            addClickableBig(PrivacyPolicyItemBuilder(this@SettingsFragment))
            addClickableBig(LicenseBlock(this@SettingsFragment))
            // The contact row depends on the feedbackEnabled behaviour flag as read at build time.
            if (App2.getAppVersion().behaviour.feedbackEnabled) {
                addClickableBig(ContactBlock(this@SettingsFragment))
            }

            addClickableBig(CopyrightInfringementItem(this@SettingsFragment))

            addEmptyItem(24.0f)
            addLogout()
            addVersion()
        }
    }

    private fun onSubscriptionLoaded(presentation: SubscriptionPresentation?) {
        // Checked again because the fragment can detach between the post and the run. A null
        // presentation shows only a generic error toast, and a non-null one starts another
        // refreshPresentation.
        if (!isAdded) return
        if (presentation == null) {
            ToastMessage(com.uma.musicvl.R.string.error_common).show()
        } else {
            App2.getDataManager().subscriptionManager.refreshPresentation()
        }
    }

    /**
     * Redraws the current rows with their current values and leaves the list of rows unchanged.
     */
    private fun refreshProfile() {
        if (!isAdded) return
        adapter.notifyDataSetChanged()
    }

    private fun onVkLinked() {
        if (!isAdded) return
        reloadList()
    }

    // Resumes queued downloads once mobile network use is allowed.
    private fun startPendingDownloads() {
        // The in-progress result is closed by use after counting, and the download service is
        // enqueued only when at least one track is still in progress.
        App2.getDatabase().downloadTrackRepository.inProgressTracks.use {
            if (it.count() > 0) {
                DownloadService.enqueueWork(App2.getApp())
            }
        }
    }

    /**
     * Called from StopDownloadsListener after the cache-cleared event, to redraw the rows with
     * current values and log the tap.
     */
    internal fun clearCachedTracks() {
        adapter.notifyDataSetChanged()
        logTap(ClickTarget.clear_cached_tracks)
    }
}
