/*
 * Extension helpers on Context resolve theme attributes, load resources, find the hosting
 * Activity, start activities and build tinted drawables. Theme lookups fill one TypedValue per
 * thread and read it right away. getThemedTintedDrawable first resolves a theme color and then
 * passes it to getTintedDrawable. startActivitySafely uses the activity lookup to decide whether
 * the intent needs a new task.
 */
@file:JvmName("ContextExtKt")

package unnamed

import androidx.appcompat.content.res.AppCompatResources

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat.setTint
import androidx.core.graphics.drawable.DrawableCompat.wrap

/**
 * Created on first access and bound to the main looper, so work posted through it runs on the UI
 * thread.
 */
private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Each thread gets its own TypedValue, which it reuses, so read its fields before the next resolve
 * on the same thread.
 */
private val typedValueHolder: ThreadLocal<TypedValue> = object : ThreadLocal<TypedValue>() {
    protected override fun initialValue(): TypedValue? {
        return TypedValue()
    }
}

private val cachedTypedValue: TypedValue
    private get() = typedValueHolder.get()!!

fun hasPermission(context: Context?, permission: String): Boolean {
    return try {
        // Returns false for a null context or when the check throws; otherwise true if either the
        // calling process or this one holds the permission.
        null != context && PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(permission)
    } catch (e: RuntimeException) {
        false
    }
}

fun Context.resolveThemeAttrValue(attr: Int): Int {
    // Passing true follows attribute references to the final value; the result is 0 when the theme
    // lacks the attribute.
    return if (this.theme.resolveAttribute(attr, cachedTypedValue, true)) {
        cachedTypedValue.data
    } else 0
}

fun Context.getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.resolveThemeColor(attr: Int): Int = resolveThemeAttrValue(attr)

fun Context.getThemeDrawable(attr: Int): Drawable? {
    return if (this.theme.resolveAttribute(attr, cachedTypedValue, true)) {
        getDrawableCompat(cachedTypedValue.resourceId)
    } else null
}

fun Context.getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.getFont(id: Int): Typeface? = androidx.core.content.res.ResourcesCompat.getFont(this, id)

val Context.layoutInflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

// Unwraps ContextWrapper layers until an Activity is found
val Context.activity: Activity?
    get() {
        var context: Context = this
        // Stops at the first Activity, or returns null at the first context that is not a wrapper.
        while (true) {
            when (context) {
                is Activity -> return context
                is ContextWrapper -> context = context.baseContext
                else -> return null
            }
        }
    }

fun findActivity(context: Context): Activity? = context.activity

fun Context.requireActivity(): Activity {
    val ctx = activity

    // Throws NullPointerException when no Activity is found, for example with an application
    // context.
    return ctx!!
}

/**
 * The quantity picks the plural form and also fills the format, so "%d items" with 3 gives "3
 * items".
 */
fun Context.getQuantityText(id: Int, quantity: Int): String = resources.getQuantityString(id, quantity, quantity)

fun Context.startActivitySafely(intent: Intent) {
    val ctx = activity

    // Without an activity the intent has to start a new task
    if (ctx == null) {
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
    }

    (ctx ?: this).startActivity(intent)
}

fun Context.getDrawableCompat(id: Int) = AppCompatResources.getDrawable(this, id)

fun Context.getTintedDrawable(id: Int, color: Int): Drawable {
    val drawable = getDrawableCompat(id)
    // Mutating the wrapped copy keeps the tint off other drawables loaded from the same resource;
    // a missing drawable throws here.
    val mutate = wrap(drawable!!).mutate()

    setTint(mutate, color)

    return mutate
}

fun Context.getThemedTintedDrawable(id: Int, attr: Int): Drawable {
    return getTintedDrawable(id, resolveThemeColor(attr))
}

/**
 * Only a LayerDrawable containing that layer id changes; SRC_ATOP paints the color over the
 * layer's visible pixels and keeps its alpha.
 */
fun Drawable.getLayerColorFilter(id: Int, color: Int) {
    (this as? LayerDrawable)?.findDrawableByLayerId(id)?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
