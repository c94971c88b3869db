/*
 * Keeps the app's current Theme, persists its name and the follow-system flag in the profile
 * settings, and resolves theme attributes through a ContextThemeWrapper built for that theme.
 * setTheme, applyDarkModeIfNeeded and setThemeSetting can all reach applyTheme. applyTheme stores
 * the new theme and then either animates the change in the tracked activity or rebuilds the
 * wrapper at once. Both paths fire themeChangedEvent so that ThemeListener implementations can
 * restyle.
 */
package ru.pelraro.moosic.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.uma.musicvl.R
import unnamed.App2
import unnamed.SenderBoundHandler

class ThemeWrapper(private val context: Context) {
    /**
     * Scratch value shared by getThemeDrawable, getThemeColorStateList and resolveAttributeValue;
     * each call overwrites it, so read each result before the next call.
     */
    private val typedValue = TypedValue()
    /**
     * Screenshot overlay on the activity's decor view; it is null when no overlay is attached and
     * is set back to null when the fade ends.
     */
    private var overlayView: ImageView? = null
    private var useSystemTheme = false
    lateinit var currentTheme: Theme
    private lateinit var contextThemeWrapper: ContextThemeWrapper
    /**
     * notifyHandler turns each invocation into a call to ThemeListener.onThemeChanged; the event
     * carries no data beyond Unit.
     */
    val themeChangedEvent = object : SenderBoundHandler<ThemeListener, ThemeWrapper, Unit>(this) {
        override fun notifyHandler(handler: ThemeListener, sender: ThemeWrapper, args: Unit) {
            handler.onThemeChanged()
        }
    }

    init {
        // Runs during construction so that currentTheme and contextThemeWrapper are set before any
        // getter is used.
        loadSavedTheme()
    }

    private fun applyTheme(newTheme: Theme) {
        currentTheme = newTheme
        // The theme is persisted before any animation starts, so the stored name already matches
        // currentTheme while the fade is running.
        App2.getProfileVersion().settings.edit().use { App2.getProfileVersion().settings.setAppTheme(currentTheme.name) }
        val themeId = newTheme.themeRes

        val currentActivity = App2.getSessionTracker().activity

        if (overlayView == null && currentActivity != null) {
            addOverlayView(currentActivity)
        }

        // Without a current activity, contextThemeWrapper is rebuilt at once and listeners are
        // notified without an animation.
        if (currentActivity != null) {
            // overlayView was added just above when it was missing, so the non-null assertion
            // holds here.
            currentActivity.run { this@ThemeWrapper.animateThemeChange(this, overlayView!!, themeId) }
        } else {
            contextThemeWrapper = ContextThemeWrapper(App2.getApp(), themeId)
            themeChangedEvent.invoke(Unit)
        }
    }

    private fun animateThemeChange(activity: Activity, themeChangeView: ImageView, themeId: Int) {
        val contentView = activity.window.decorView as ViewGroup
        // The bitmap matches the decor view's measured size and is later filled with a snapshot of
        // the old look.
        val bitmap = Bitmap.createBitmap(
                contentView.measuredWidth,
                contentView.measuredHeight,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        themeChangeView.setImageBitmap(bitmap)

        // After a 350 ms delay the overlay is shown and the decor is drawn into the bitmap. The
        // theme is then set on the application context, the activity and the wrapper, and
        // listeners are notified. The overlay fades from alpha 1 to 0 over 500 ms, so the change
        // finishes about 850 ms after the call.
        ViewCompat.animate(themeChangeView).setDuration(500).alpha(0f).setStartDelay(350).withStartAction {
            themeChangeView.visibility = View.VISIBLE
            contentView.draw(canvas)
            activity.applicationContext?.setTheme(themeId)
            activity.setTheme(themeId)
            contextThemeWrapper.setTheme(themeId)
            themeChangedEvent.invoke(Unit)
        }.withEndAction {
            // Resets alpha to 1 and drops the reference so the next theme change creates a fresh
            // overlay.
            removeOverlayView(themeChangeView, contentView, this@ThemeWrapper)
        }
    }

    private fun addOverlayView(activity: Activity) {
        val view = ImageView(activity)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        (activity.window.decorView as ViewGroup).addView(view)
        // Stays hidden until the animation's start action shows it.
        view.visibility = View.GONE
        overlayView = view
    }

    private fun removeOverlayView(themeChangeView: ImageView, contentView: ViewGroup, themeWrapper: ThemeWrapper) {
        themeChangeView.visibility = View.GONE
        themeChangeView.alpha = 1f
        contentView.removeView(themeChangeView)
        themeWrapper.overlayView = null
    }

    fun isSystemThemeEnabled() = useSystemTheme

    fun loadSavedTheme() {
        // A stored name that matches no entry falls back to DEFAULT_DARK.
        currentTheme = Theme.values().firstOrNull { it.name == App2.getProfileVersion().settings.getAppTheme() } ?: Theme.DEFAULT_DARK
        // "ELECTRIC_BLUE_LIGHT" matches no entry, so it is mapped to DEFAULT_LIGHT and the stored
        // setting is rewritten.
        if (App2.getProfileVersion().settings.getAppTheme() == "ELECTRIC_BLUE_LIGHT") {
            currentTheme = Theme.DEFAULT_LIGHT
            App2.getProfileVersion().settings.edit().use { App2.getProfileVersion().settings.setAppTheme(currentTheme.name) }
        }
        useSystemTheme = App2.getProfileVersion().settings.getUseSystemTheme()
        if (useSystemTheme) {
            // With the system flag on, the saved theme is flipped when its dark mode differs from
            // the system's; for example, a saved GOLD_LIGHT on a device in night mode becomes
            // GOLD_DARK.
            applyDarkModeIfNeeded(isSystemDarkMode())
        }
        // The wrapper is built last so it reflects any flip made just above.
        contextThemeWrapper = ContextThemeWrapper(App2.getApp(), currentTheme.themeRes)
    }

    fun setTheme(newTheme: Theme) {
        // Setting the current theme again does nothing, so nothing is persisted, animated or
        // notified.
        if (currentTheme != newTheme) {
            applyTheme(newTheme)
        }
    }

    fun getThemeDrawable(attr: Int): Drawable? {
        // resolveRefs true follows attribute references down to the final resource id used below.
        contextThemeWrapper.theme.resolveAttribute(attr, typedValue, true)

        return ContextCompat.getDrawable(contextThemeWrapper, typedValue.resourceId)
    }

    fun getThemeColorStateList(attr: Int): ColorStateList? {
        contextThemeWrapper.theme.resolveAttribute(attr, typedValue, true)

        return ContextCompat.getColorStateList(contextThemeWrapper, typedValue.resourceId)
    }

    fun applyDarkModeIfNeeded(isDarkMode: Boolean) {
        // oppositeTheme keeps the color and swaps the mode, so at most one switch happens; nothing
        // changes when the mode already matches.
        if (currentTheme.isDarkMode != isDarkMode) {
            applyTheme(currentTheme.oppositeTheme)
        }
    }

    fun resolveAttributeValue(attr: Int): Int {
        contextThemeWrapper.theme.resolveAttribute(attr, typedValue, true)

        // data holds the resolved value itself, such as a packed color int, rather than a resource
        // id.
        return typedValue.data
    }

    fun resolveAttributeForTheme(theme: Theme, attr: Int): Int {
        // Uses its own wrapper and TypedValue, so any theme can be read without touching the
        // current one or the shared scratch value.
        val context = ContextThemeWrapper(App2.getApp(), theme.themeRes)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)

        return typedValue.data
    }

    /**
     * @return true if dark mode is enabled, false otherwise.
     */
    fun isSystemDarkMode(): Boolean {
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts, so NIGHT_NO and
        // NIGHT_UNDEFINED both give false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun setThemeSetting(themeSetting: ThemeSetting) {
        // The mode is applied before the flag changes; for example, LIGHT while on PINK_DARK
        // switches to PINK_LIGHT. SYSTEM reads the system mode once, at this call.
        applyDarkModeIfNeeded(
                when (themeSetting) {
                    ThemeSetting.LIGHT -> false
                    ThemeSetting.DARK -> true
                    ThemeSetting.SYSTEM -> isSystemDarkMode()
                })

        useSystemTheme = themeSetting == ThemeSetting.SYSTEM
        App2.getProfileVersion().settings.edit().use {
            App2.getProfileVersion().settings.setUseSystemTheme(useSystemTheme)
        }
    }

    fun getThemeSetting(): ThemeSetting {
        // DARK and LIGHT are not stored; they are derived from currentTheme whenever the system
        // flag is off.
        return if (useSystemTheme) {
            ThemeSetting.SYSTEM
        } else {
            if (currentTheme.isDarkMode) ThemeSetting.DARK
            else ThemeSetting.LIGHT
        }
    }

    enum class ThemeSetting { DARK, LIGHT, SYSTEM }

    /**
     * Every color comes as a dark entry and a light entry that share the same colorName string.
     */
    enum class Theme(
            @StringRes val colorName: Int,
            @StyleRes val themeRes: Int,
            @StyleRes val tutorialTheme: Int,
            val isDarkMode: Boolean
    ) {
        DEFAULT_DARK(R.string.theme_color_blue, R.style.AppTheme_Dark, R.style.AppTheme_Dark_Tutorial, true),
        GOLD_DARK(R.string.theme_color_gold, R.style.AppTheme_Dark_Gold, R.style.AppTheme_Dark_Gold_Tutorial, true),
        PINK_DARK(R.string.theme_color_pink, R.style.AppTheme_Dark_Pink, R.style.AppTheme_Dark_Pink_Tutorial, true),
        LUMINESCENT_GREEN_DARK(R.string.theme_color_luminescent_green, R.style.AppTheme_Dark_LuminescentGreen, R.style.AppTheme_Dark_LuminescentGreen_Tutorial, true),
        AZURE_DARK(R.string.theme_color_azure, R.style.AppTheme_Dark_Azure, R.style.AppTheme_Dark_Azure_Tutorial, true),

        DEFAULT_LIGHT(R.string.theme_color_blue, R.style.AppTheme_Light, R.style.AppTheme_Light_Tutorial, false),
        GOLD_LIGHT(R.string.theme_color_gold, R.style.AppTheme_Light_Gold, R.style.AppTheme_Light_Gold_Tutorial, false),
        PINK_LIGHT(R.string.theme_color_pink, R.style.AppTheme_Light_Pink, R.style.AppTheme_Light_Pink_Tutorial, false),
        LUMINESCENT_GREEN_LIGHT(R.string.theme_color_luminescent_green, R.style.AppTheme_Light_LuminescentGreen, R.style.AppTheme_Light_LuminescentGreen_Tutorial, false),
        AZURE_LIGHT(R.string.theme_color_azure, R.style.AppTheme_Light_Azure, R.style.AppTheme_Light_Azure_Tutorial, false);

        /**
         * Assigned for every entry in the companion initializer and read-only from outside the
         * enum.
         */
        lateinit var oppositeTheme: Theme
            private set

        companion object {
            init {
                // Each pair maps both ways, so oppositeTheme.oppositeTheme is the entry itself.
                DEFAULT_DARK.oppositeTheme = DEFAULT_LIGHT
                DEFAULT_LIGHT.oppositeTheme = DEFAULT_DARK
                GOLD_DARK.oppositeTheme = GOLD_LIGHT
                GOLD_LIGHT.oppositeTheme = GOLD_DARK
                PINK_DARK.oppositeTheme = PINK_LIGHT
                PINK_LIGHT.oppositeTheme = PINK_DARK
                LUMINESCENT_GREEN_DARK.oppositeTheme = LUMINESCENT_GREEN_LIGHT
                LUMINESCENT_GREEN_LIGHT.oppositeTheme = LUMINESCENT_GREEN_DARK
                AZURE_DARK.oppositeTheme = AZURE_LIGHT
                AZURE_LIGHT.oppositeTheme = AZURE_DARK
            }
        }
    }

    interface ThemeListener {
        fun onThemeChanged()
    }
}
