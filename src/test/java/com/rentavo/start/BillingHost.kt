package com.rentavo.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.android.vending.billing.PlayStoreBillingStandIn
import org.robolectric.Shadows.shadowOf

/**
 * Puts the Play Store's billing service on the device: the Play Billing client finds it by its
 * action in com.android.vending and binds it, reaching [PlayStoreBillingStandIn].
 */
fun installPlayStore(application: Application) {
    val service = ComponentName(PlayStoreBillingStandIn.PACKAGE, PlayStoreBillingStandIn::class.java.name)
    val packageManager = shadowOf(application.packageManager)
    packageManager.addServiceIfNotPresent(service)
    packageManager.addIntentFilterForService(service, IntentFilter(PlayStoreBillingStandIn.ACTION))
    val bind = Intent(PlayStoreBillingStandIn.ACTION).setPackage(PlayStoreBillingStandIn.PACKAGE).setComponent(service)
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, service, PlayStoreBillingStandIn())
}
