package ru.pelraro.moosic.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.uma.musicvl.R
import ru.pelraro.moosic.ui.base.BaseActivity
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.login.LoginActivity
import ru.pelraro.moosic.ui.main.home.HomeFragment
import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment
import ru.pelraro.moosic.ui.main.radio.RadioFragment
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
import unnamed.VkMigration

/**
 * The launcher. A profile that is not signed in goes to migration or sign-in (the rule
 * DeepLinkResolveActivity follows); a signed-in one sees the main screen: one navigation stack per
 * bottom tab, the top frame of the current tab shown in R.id.content.
 */
class MainActivity : BaseActivity(), MainActivityFrameManager.FrameManagerListener {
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
        frameManager = savedInstanceState?.getParcelable(FRAMES) ?: MainActivityFrameManager(PAGES)
        frameManager.attach(this)
        binding.navbar.setOnItemSelectedListener { item ->
            frameManager.navigateToPage(TABS.indexOf(item.itemId))
            true
        }
        if (savedInstanceState == null) {
            frameManager.navigateToPage(0)
        }
    }

    val currentFragment: Fragment?
        get() = frameManager.currentFragment

    override fun onSaveInstanceState(outState: Bundle) {
        if (::frameManager.isInitialized) {
            frameManager.saveCurrentState()
            outState.putParcelable(FRAMES, frameManager)
        }
        super.onSaveInstanceState(outState)
    }

    @Deprecated("Back goes down the current tab's stack first")
    override fun onBackPressed() {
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
        val TABS = intArrayOf(R.id.navigation_home, R.id.navigation_radio, R.id.navigation_music)
        val PAGES: Array<Class<out BaseFragment>> = arrayOf(HomeFragment::class.java, RadioFragment::class.java, MyMusicFragment::class.java)
        val PAGES: Array<Class<out BaseFragment>> = arrayOf()
    }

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

    /** The player holder is gone: the content takes the freed height. */
    fun onSubscriptionExpired() {
        binding.content.requestLayout()
    }

    /** The player holder is shown again: the content makes room for it. */
    fun onFeedRefreshRequested() {
        binding.content.requestLayout()
    }

    /** The full player closed to the mini player: the navigation bar slides back in. */
    fun onPlayerCollapsed(velocity: Float) {
        binding.navbar.animate().translationY(0f).start()
    }

    /** The full player opened: the navigation bar slides out below it. */
    fun onPlayerExpanded(velocity: Float) {
        binding.navbar.animate().translationY(binding.navbar.height.toFloat()).start()
    }
}
