/*
 * Pairs a RevenueCat package with an entitlement id string.
 */
package unnamed

import com.revenuecat.purchases.Package

data class SelectedPlan(
    val rcPackage: Package,
    val entitlementId: String,
)
