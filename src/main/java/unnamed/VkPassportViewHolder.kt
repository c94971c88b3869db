/*
 * Sets up the passport row: it registers an action for the combo that checks the search engine and
 * then the subscription state, and it picks one of two calls on the view from an app behaviour
 * flag.
 */
package unnamed

import android.view.View
import com.uma.musicvl.R
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.settings.VkPassportSection

class VkPassportViewHolder(itemView: View) : BaseItemViewHolder<VkPassportSection>(itemView) {
    private val binding = PassportLayoutBinding.bind(itemView)

    init {
        binding.vkPassport.setActionForVkCombo {
            // The checks run in order: an inactive engine shows a server-unavailable toast, an
            // active subscription shows its expiry date, a lapsed but not expired subscription
            // opens the purchase screen, and an expired one shows a toast.
            if (App2.getSearchEngine().isActive()) {
                val subscription = App2.getProfileVersion().subscription
                if (subscription.isActive) {
                    val formattedExpiry = TextFormatter.INSTANCE.formatExpiryDate(subscription.subscriptionSummary.expiryDate)
                    ThemedMessage(R.string.subscription_active_till_2, formattedExpiry).show()
                } else {
                    // The cast requires the row to be hosted in a MainActivity, or it throws
                    // ClassCastException.
                    if (!subscription.isExpired) {
                        (DimensUtils.scanForActivity(itemView) as MainActivity).openPurchaseSubscription()
                    } else {
                        ToastMessage(R.string.subscription_expired).show()
                    }
                }
            } else {
                ToastMessage(R.string.error_server_unavailable).show()
            }
            // The action returns false on every path.
            false
        }

        // run returns the result of whichever call the flag selects, and s() is then called on
        // that result.
        binding.vkPassport.t().run {
            if (App2.getAppVersion().behaviour.showVkPayComboInVkPassportDashboard) {
                d()
            } else {
                new__3()
            }
        }.s()
    }
}
