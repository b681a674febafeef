/*
 * Runs one of two jobs, chosen by mode: mode 0 hands a WidgetsModel to the Launcher, and every
 * other mode writes a price into one of four purchase labels on a PrimeSubsectionActivity. The
 * three object fields change type with the mode, so the constructor arguments must match the mode
 * the caller picks.
 */
package com.welrovan.os14.launcher

import com.android.billingclient.api.SkuDetails
import com.welrovan.os14.launcher.mode.WidgetsModel

internal class LauncherModelBindTask : Runnable {
    private var mode: Int = 0
    private var caller: Any? = null
    private var callbacks: Any? = null
    private var model: Any? = null

    internal constructor(caller: Any?, callbacks: Any?, mode: Int, model: Any?) {
        this.mode = mode
        this.caller = caller
        this.callbacks = callbacks
        this.model = model
    }

    override fun run() {

        when (mode) {
            0 -> {
                // The identity check drops stale work: if the model's callbacks were replaced or
                // cleared after this task was created, the widgets are not bound.
                val currentCallbacks = LauncherModel.getCallbacksRef(caller as LauncherModel).get() as `LauncherModel$Callbacks`?
                if (callbacks === currentCallbacks && currentCallbacks != null) {
                    val myCaller = callbacks as Launcher
                    myCaller.bindWidgetsModel(model as WidgetsModel)
                }
            }

            else -> {
                val productId = (callbacks as SkuDetails).a()
                val price = model as String?
                val activity = caller as PrimeSubsectionActivity
                // The result of a() on the SkuDetails picks the label; an unmatched value leaves
                // every label unchanged. For example, a price of "4.99" with the first id gives
                // "4.99  VIP forever".
                when (productId) {
                    "os14_prime_all" -> {
                        val view = activity.activityPrimeSubSectionBinding.primeSubAll.primeSubAll
                        view.text = "$price  VIP forever"
                    }

                    "os14_prime_remove_ad" -> {
                        val view = activity.activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd
                        view.text = "$price  Remove AD forever"
                    }

                    "os14_prime_theme_wp" -> {
                        val view = activity.activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme
                        view.text = "$price  Themes &amp; Live WP"
                    }

                    "os14_prime_settings" -> {
                        val view = activity.activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature
                        view.text = "$price  Unlock pro settings"
                    }
                }
            }
        }
    }
}
