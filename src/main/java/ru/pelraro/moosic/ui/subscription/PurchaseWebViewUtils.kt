/*
 * Builds the address the subscription purchase web view opens. A fixed path is followed by a
 * fragment holding the access token, fixed OS, package and version values, a group of keys for
 * each product, the mobile operator code and name read through TelephonyManager, an optional
 * deeplink name and the top inset. The profile and telephony service are read on every call, so
 * each URL reflects the current session.
 */
package ru.pelraro.moosic.ui.subscription

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.net.URLEncoder
import unnamed.App2
import unnamed.NetworkInfo2
import unnamed.ProductPricing

object PurchaseWebViewUtils {

    fun buildPurchaseUrl(topInset: Int, density: Float, deeplinkName: String?, productPricingList: List<ProductPricing>?) : String {
        val url = StringBuilder("https://")
        url.append("web-view.player.example")
        url.append("/")
        url.append("subscriptions/available")

        val user = App2.getProfileVersion()
        val token = user.credentials.accessToken
        // Everything after '#' is the URL fragment, which browsers do not send in the HTTP
        // request.
        url.append("#token=${token}")
        url.append("&device_os=android")
        url.append("&pkg_name=" + URLEncoder.encode("com.uma.musicvl", "UTF-8"))
        url.append("&app_version=" + "10315")
        // A null list adds no product keys. Keys repeat once per product, and the optional ones
        // are skipped when blank or zero, so products can add different numbers of keys.
        if (productPricingList!= null) {
            for (productEntity in productPricingList) {
                url.append("&product_id=" + URLEncoder.encode(productEntity.freeTrialPeriod, "UTF-8"))
                // Prices without kopecks are shown as whole roubles
                val pricevalue: String = productEntity.price.replace(",00\u00a0₽", "\u00a0₽")
                url.append("&price_value=" + URLEncoder.encode(pricevalue, "UTF-8"))
                if (!productEntity.introductoryPrice.isBlank()) {
                    val introprice: String = productEntity.introductoryPrice.replace(",00\u00a0₽", "\u00a0₽")
                    url.append("&intro_price=" + URLEncoder.encode(introprice, "UTF-8"))
                }
                if (!productEntity.introductoryPricePeriod.isBlank()) {
                    url.append("&intro_period=" + URLEncoder.encode(productEntity.introductoryPricePeriod, "UTF-8"))
                }
                if (productEntity.introductoryPriceCycles != 0) {
                    url.append("&intro_cycles=" + productEntity.introductoryPriceCycles)
                }
                if (!productEntity.sku.isBlank()) {
                    url.append("&trial_period=" + URLEncoder.encode(productEntity.sku, "UTF-8"))
                }
            }
        }
        val tm = App2.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val mnc = NetworkInfo2.Companion(null).getOperatorCode(tm)
        // TextUtils.isEmpty is true for both null and "", so neither adds the key.
        if (!TextUtils.isEmpty(mnc)) {
            url.append("&mobile_operator_mnc=$mnc")
        }

        val mobileOperatorName = NetworkInfo2.Companion(null).getOperatorName(tm)
        if (!TextUtils.isEmpty(mobileOperatorName)) {
            url.append("&mobile_operator_name=$mobileOperatorName")
        }

        deeplinkName?.let {
            url.append("&deeplink_name=${it}")
        }

        // A zero or negative inset adds nothing. Pixels become density-independent units,
        // truncated: 72 px at density 3.0 gives 24, and 73 px gives 24 as well.
        if (topInset > 0) {
            url.append("&inset_top=${(topInset / density).toInt()}")
        }
        return url.toString()
    }
}
