/*
 * Starts a Google Pay transaction and passes its outcome back to the checkout flow. On creation it
 * applies the dark or light checkout theme, reads the transaction request from its launch intent
 * and asks the Google Pay bridge to start it, with this activity as host. A result carrying the
 * matching request code is posted on the result bus, and then the activity closes.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.googlepay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.GooglePayActivityResult
import unnamed.GooglePayTransactionRequest
import unnamed.CheckoutStyles
import unnamed.SuperappBridges
import unnamed.ResultBus

@Suppress("DEPRECATION")
class GooglePayInternalActivity : Activity() {

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_PAY_REQUEST) {
            // Hand the Google Pay result back to the checkout flow
            ResultBus.getBus().post(
                GooglePayActivityResult(
                    data,
                    resultCode
                )
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(if (SuperappBridges.uiBridge().isDarkTheme()) CheckoutStyles.darkTheme else CheckoutStyles.lightTheme)
        // Launchers must put a GooglePayTransactionRequest under this key, because a missing or
        // other-typed extra makes the cast throw.
        val request = intent.getSerializableExtra("google_pay_transaction_request") as GooglePayTransactionRequest
        SuperappBridges.googlePayBridge().startTransaction(
            request,
            this,
            GOOGLE_PAY_REQUEST
        )
    }

    companion object {
        /**
         * Passed to startTransaction and checked in onActivityResult; results with any other code
         * are ignored and leave the activity open.
         */
        private const val GOOGLE_PAY_REQUEST = 51617
    }
}
