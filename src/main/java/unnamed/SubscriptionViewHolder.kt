/*
 * Binds one subscription entry into a card and handles taps on its cancel, help and manage
 * buttons. bind passes the same presentation through a fixed series of apply steps: background
 * gradient, text colour, title, status texts, then whether each button is visible. The holder
 * registers itself as the click listener for all three buttons in init, and onClick tells them
 * apart by comparing the clicked view. Each click reads the currently bound item with !!, so a
 * click only works once bind has set it; cancel hands the presentation to the subscription
 * manager, and help and manage open view intents or record a crash report when nothing can handle
 * them.
 */
package unnamed


import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.profile.SubscriptionPresentation
import ru.pelraro.moosic.model.types.profile.SubscriptionPresentationState

class SubscriptionViewHolder(itemView: View) : BaseItemViewHolder<SubscriptionItem>(itemView), View.OnClickListener {
    /**
     * The binding is created once from itemView and reused each time the holder is bound to a
     * different item.
     */
    private val binding = SubscriptionBinding.bind(itemView)
    init {
        binding.cancelSubscription.setOnClickListener(this)
        binding.help.setOnClickListener(this)
        binding.manageSubscription.setOnClickListener(this)
    }
    private fun applyGradient(presentation: SubscriptionPresentation) {
        // Both colours must be non-null; if either is missing the background keeps whatever
        // colours it already had.
        val gradientColor1 = presentation.gradientColor1 ?: return
        val gradientColor2 = presentation.gradientColor2 ?: return
        // mutate() gives this view its own drawable state before setColors changes it, and the
        // cast throws if the container background is not a GradientDrawable.
        val background = binding.container.background.mutate() as GradientDrawable
        background.setColors(intArrayOf(gradientColor1, gradientColor2))
    }
    private fun applyHelpButton(presentation: SubscriptionPresentation) {
        // The help button appears only for the expired state with a non-empty help link, so a
        // blocked subscription never shows it even though applyStatus gives blocked the same
        // wording as expired.
        if (presentation.state === SubscriptionPresentationState.expired && !TextUtils.isEmpty(presentation.helpExpiredLinkUrl)) {
            binding.help.setVisibility(View.VISIBLE)
            // Without a text colour the button stays visible, but its stroke and alpha are not
            // restyled.
            val textColor = presentation.textColor ?: return
            val backgound = binding.help.background
            val gradientDrawable = backgound as GradientDrawable

            gradientDrawable.setStroke(DimenUtils.dpToPx(binding.help.context.resources, 1.0f).toInt(), textColor)
            // Integer division gives 127, so the whole help background is drawn at about half
            // opacity.
            gradientDrawable.setAlpha(255 / 2)
        } else {
            binding.help.setVisibility(View.GONE)
        }
    }
    private fun applyManageButton(presentation: SubscriptionPresentation) {
        // Either link is enough to show the button, which matches onClick: it tries the deep link
        // first and then the web link.
        binding.manageSubscription.setVisibility(
            if (TextUtils.isEmpty(presentation.manageDeepLinkUrl) && TextUtils.isEmpty(presentation.manageWebLinkUrl))
                View.GONE
            else
                View.VISIBLE
        )
    }
    private fun applyTitle(presentation: SubscriptionPresentation) {
        binding.subscriptionTitle.setText(presentation.title)
    }
    private fun applyTextColor(presentation: SubscriptionPresentation) {
        // Only direct TextView children of the container are recoloured, and nested views keep
        // their own colours.
        val textColor = presentation.textColor ?: return
        val childCount = binding.container.childCount
        for (i in 0 until childCount) {
            val childAt = binding.container.getChildAt(i)
            if (childAt is TextView) {
                childAt.setTextColor(textColor)
            }
        }
    }
    private fun applyStatus(presentation: SubscriptionPresentation) {
        // Times are compared against App2.getTimeSource().currentTime. A date of 0 is treated as
        // "no date".
        binding.container.setVisibility(View.VISIBLE)
        // The container is made visible first because the unknown and null states hide it, and a
        // holder that is bound again must show it for the other states.
        when (presentation.state) {
            SubscriptionPresentationState.blocked, SubscriptionPresentationState.expired -> {
                binding.dates.setText(App2.getApp().getString(R.string.subscription_expired))
                binding.text.setText(presentation.textForExpiredSubscription)
            }
            SubscriptionPresentationState.pending -> {
                val startDate = presentation.startDate
                val expiryDate = presentation.expiryDate
                // An expiry date of 0 leaves the dates view untouched, while the
                // active-subscription text is still set below.
                if (expiryDate != 0L) {
                    binding.dates.setText(
                        App2.getApp().getString(
                            R.string.subscription_active_since_till,
                            TextFormatter.INSTANCE.formatExpiryDate(startDate),
                            TextFormatter.INSTANCE.formatExpiryDate(expiryDate)
                        )
                    )
                }
                binding.text.setText(presentation.textForActiveSubscription)
            }
            SubscriptionPresentationState.active -> {
                val expiryDate = presentation.expiryDate
                if (expiryDate != 0L) {
                    // For example, an expiry one day after currentTime shows the "active till"
                    // wording, but an expiry one second before it shows the expired texts even
                    // though the state is active; an expiry of 0 sets neither view.
                    if (expiryDate > App2.getTimeSource().currentTime) {
                        binding.dates.setText(
                            App2.getApp().getString(
                                R.string.subscription_active_till,
                                TextFormatter.INSTANCE.formatExpiryDate(expiryDate)
                            )
                        )
                        binding.text.setText(presentation.textForActiveSubscription)
                    } else {
                        binding.dates.setText(App2.getApp().getString(R.string.subscription_expired))
                        binding.text.setText(presentation.textForExpiredSubscription)
                    }
                }
            }
            SubscriptionPresentationState.paused -> {
                // A pause start that is 0 or not yet past sets no dates. A past start with a
                // future, non-zero end shows the "since–till" range, and any other end shows only
                // the "since" date.
                if (presentation.pauseStartDate != 0L && presentation.pauseStartDate < App2.getTimeSource().currentTime) {
                    if (presentation.pauseEndDate != 0L && presentation.pauseEndDate > App2.getTimeSource().currentTime) {
                        binding.dates.setText(
                            App2.getApp().getString(
                                R.string.subscription_paused_dates_since_till,
                                TextFormatter.INSTANCE.formatExpiryDate(presentation.pauseStartDate),
                                TextFormatter.INSTANCE.formatExpiryDate(presentation.pauseEndDate)
                            )
                        )
                    } else {
                        binding.dates.setText(
                            App2.getApp().getString(
                                R.string.subscription_paused_dates_since,
                                TextFormatter.INSTANCE.formatExpiryDate(presentation.pauseStartDate)
                            )
                        )
                    }
                }
                binding.text.setText(presentation.textForPausedSubscription)
            }
            // Only unknown or null hides the card, and any other state falls through to the empty
            // else branch without changing the views.
            SubscriptionPresentationState.unknown, null -> binding.container.setVisibility(View.GONE)
            else -> {}
        }
    }
    private fun applyCancel(presentation: SubscriptionPresentation) {
        // isCancellable must be exactly true, so null counts as not cancellable, and a provider
        // and a server id are also required before the button is shown.
        if (!(presentation.isCancellable == true && presentation.provider != null && presentation.serverId != null)) {
            binding.cancelSubscription.setVisibility(View.GONE)
            return
        }
        binding.cancelSubscription.setVisibility(View.VISIBLE)
        val textColor = presentation.textColor ?: return
        // Tint the button's own copy of its end drawable; mutate() keeps the tint from the other views that show it
        binding.cancelSubscription.compoundDrawablesRelative[2].mutate().setTint(textColor)
    }
    /**
     * Every apply step reads the same presentation, and each one sets or clears its own views, so
     * the order has no effect on the result.
     */
    override fun bind(item: SubscriptionItem) {
        super.bind(item)
        applyGradient(item.presentation)
        applyTextColor(item.presentation)
        applyTitle(item.presentation)
        applyStatus(item.presentation)
        applyCancel(item.presentation)
        applyHelpButton(item.presentation)
        applyManageButton(item.presentation)
    }
    override fun onClick(v: View?) {
        // The click is matched by comparing it with the bound views, so a null view or any other
        // view does nothing.
        if (v == binding.cancelSubscription) {
            Logger2.logDebugFormat("Subscriptions", "Trying to unsubscribe from %s", item!!.presentation.title)
            App2.getDataManager().subscriptionManager.cancelPresentation(item!!.presentation)
        } else if (v == binding.help) {
            Logger2.logDebugFormat("Subscriptions", "Help button clicked for %s", item!!.presentation.title)
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(item!!.presentation.helpExpiredLinkUrl))
            // The link is opened through App2.getApp() rather than the view's context, so the new-task
            // flag is set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // When no activity can resolve the help link, a crash report is recorded and the click
            // ends silently, with no toast, unlike the manage path.
            if (intent.resolveActivity(App2.getApp().packageManager) == null) {
                CrashReporter.INSTANCE.recordCrash(RuntimeException("Cannot open help link for " + item!!.presentation.title + ". Help link: " + item!!.presentation.helpExpiredLinkUrl + "."))
                return
            }
            Logger2.logDebugFormat("Subscriptions", "Opening link: %s", item!!.presentation.helpExpiredLinkUrl)
            App2.getApp().startActivity(intent)
        } else if (v == binding.manageSubscription) {
            var intent: Intent
            // An empty or unresolvable deep link does not stop the handler; control moves on to
            // the web link check.
            if (!TextUtils.isEmpty(item!!.presentation.manageDeepLinkUrl)) {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(item!!.presentation.manageDeepLinkUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(App2.getApp().packageManager) != null) {
                    Logger2.logDebugFormat("Subscriptions", "Opening link: %s", item!!.presentation.manageDeepLinkUrl)
                    App2.getApp().startActivity(intent)
                    return
                }
            } 
            if (!TextUtils.isEmpty(item!!.presentation.manageWebLinkUrl)) {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(item!!.presentation.manageWebLinkUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(App2.getApp().packageManager) != null) {
                    Logger2.logDebugFormat("Subscriptions", "Opening link: %s", item!!.presentation.manageWebLinkUrl)
                    App2.getApp().startActivity(intent)
                    return
                }
            } 
            // Reached only when neither link can be opened, for example when both are empty or
            // neither resolves; the user then sees the common error toast after the report is
            // recorded.
            CrashReporter.INSTANCE.recordCrash(
                RuntimeException(
                    "Cannot open manage subscription link for " +
                        item!!.presentation.title +
                        ". Deep link: " +
                        item!!.presentation.manageDeepLinkUrl +
                        ". Web link: " +
                        item!!.presentation.manageWebLinkUrl
                )
            )
            ToastMessage(R.string.error_common).show()
        }
    }
}
