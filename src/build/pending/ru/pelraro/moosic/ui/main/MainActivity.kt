package ru.pelraro.moosic.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import ru.pelraro.moosic.ui.base.BaseActivity
import ru.pelraro.moosic.ui.base.BaseFragment
import ru.pelraro.moosic.ui.login.LoginActivity
import ru.pelraro.moosic.ui.main.home.HomeFragment
import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment
import ru.pelraro.moosic.ui.main.radio.RadioFragment
import ru.pelraro.moosic.ui.migration.MigrationActivity
import ru.pelraro.moosic.ui.tutorial.TutorialActivity
import unnamed.ActivityMainBinding
import unnamed.App2
import unnamed.TutorialTooltip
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

    /**
     * A transparent status bar lets the screen draw under it (album and playlist headers); the tabs
     * keep it opaque, tinted by setStatusBarTint (0 = none, 1 = full) as their lists scroll.
     */
    fun setStatusBarTransparent(transparent: Boolean) {
        binding.statusBarBackground.setTransparent(transparent)
    }

    fun setStatusBarTint(tint: Float) {
        binding.statusBarBackground.tintAlpha = (tint * 255).toInt()
    }

    /**
     * The list scrolls its last rows clear of the mini player while one is shown.
     */
    fun setupRecyclerPadding(list: RecyclerView?) {
        list ?: return
        val bottom = if (binding.playerHolder.visibility == View.VISIBLE) App2.getSyncService().miniplayerHeight else 0
        list.clipToPadding = false
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottom)
    }

    /**
     * Shows the tutorial page over its target; a tap or back closes it.
     */
    fun showTutorial(target: View, page: TutorialTooltip, dismissible: Boolean) {
        TutorialActivity.Companion(null).show(target, page)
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
    }
}
