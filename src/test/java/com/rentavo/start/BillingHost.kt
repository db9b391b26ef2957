package com.rentavo.start

import android.Manifest
import android.app.Application
import com.rentavo.app.R
import com.revenuecat.purchases.Purchases
import java.net.URL
import org.robolectric.Shadows.shadowOf

/**
 * The phone's side of billing, set before App configures RevenueCat: the INTERNET permission that
 * the manifest asks for (a normal permission, which an install grants; the SDK checks it as it
 * starts), and RevenueCat's server at the backend's address, where its stand-in answers
 * (stubs/backend/RevenueCatService.kt).
 */
fun installStoreHost(app: Application) {
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
    Purchases.proxyURL = URL(app.getString(R.string.backend_base_url))
}
