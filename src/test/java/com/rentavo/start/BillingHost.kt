package com.rentavo.start

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.android.vending.billing.PlayStoreBillingStandIn
import com.rentavo.app.R
import com.revenuecat.purchases.Purchases
import java.net.URL
import org.robolectric.Shadows.shadowOf

/**
 * The phone's side of billing, set before App configures RevenueCat: the INTERNET permission that
 * the manifest asks for (a normal permission, which an install grants; the SDK checks it as it
 * starts), RevenueCat's server at the backend's address, where its stand-in answers
 * (stubs/backend/RevenueCatService.kt), and the Play Store's billing service on the device, which
 * the Play Billing client finds by its action in com.android.vending and binds
 * ([PlayStoreBillingStandIn]).
 */
fun installStoreHost(app: Application) {
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
    Purchases.proxyURL = URL(app.getString(R.string.backend_base_url))
    val service = ComponentName(PlayStoreBillingStandIn.PACKAGE, PlayStoreBillingStandIn::class.java.name)
    val packageManager = shadowOf(app.packageManager)
    packageManager.addServiceIfNotPresent(service)
    packageManager.addIntentFilterForService(service, IntentFilter(PlayStoreBillingStandIn.ACTION))
    val bind = Intent(PlayStoreBillingStandIn.ACTION).setPackage(PlayStoreBillingStandIn.PACKAGE).setComponent(service)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, PlayStoreBillingStandIn())
}
