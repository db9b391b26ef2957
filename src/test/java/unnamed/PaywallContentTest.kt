/*
 * Builds a RevenueCat offering with a monthly and an annual test-store package, plus stored
 * paywall texts per language. It then checks the screen state that RevenueDependencies makes from
 * them. paywallTexts picks a language's texts out of AppText, and toScreenState combines them with
 * the offering's packages; the state helper runs both in that order. The test asserts the order
 * and types of the plans, the store's formatted price and title, and the package and entitlement
 * attached to a plan. It also checks English texts standing in for a language without its own, and
 * the right-to-left flag for Arabic.
 */
package unnamed

import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall's content: the offering's plans at the store's prices, the stored texts in the language shown. */
@RunWith(RobolectricTestRunner::class)
class PaywallContentTest {
    /**
     * The package identifier is the PackageType's own identifier. The product title "Rentavo
     * <name>" is what a plan's title is checked against.
     */
    private fun pack(name: String, type: PackageType, price: Price, period: Period) = Package(type.identifier!!, type,
        TestStoreProduct("rentavo.$name", name, "Rentavo $name", "All lessons", price, period, null, null),
        PresentedOfferingContext("paywall"))

    /**
     * Prices are in micros, so 59_990_000 is 59.99 EUR. The formatted strings are what the plans
     * must show unchanged.
     */
    private val offering = Offering("paywall", "the paywall", emptyMap(), listOf(
        pack("monthly", PackageType.MONTHLY, Price("€9.99", 9_990_000, "EUR"), Period(1, Period.Unit.MONTH, "P1M")),
        pack("annual", PackageType.ANNUAL, Price("€59.99", 59_990_000, "EUR"), Period(1, Period.Unit.YEAR, "P1Y")),
    ), null)

    /**
     * Only the eighth argument is set: a map from language code to a JSON string of texts. English
     * has a title and benefits, Arabic only a title.
     */
    private val appText = AppText(null, null, null, null, null, null, null, mapOf(
        "en" to """{"screenTitle": "Speak with confidence", "benefits": ["Unlimited lessons"]}""",
        "ar" to """{"screenTitle": "تحدث بثقة"}""",
    ))

    private fun state(language: String) =
        RevenueDependencies.toScreenState(offering, RevenueDependencies.paywallTexts(appText, language), language, false)

    @Test
    fun thePlansCarryTheStorePricesAndTheirPackagesAndTheTextsFollowTheLanguage() {
        val state = state("de")

        assertEquals(listOf(PlanUiType.Month, PlanUiType.Year), state.plans.map { it.planType })
        val year = state.plans.last()
        assertEquals("€59.99", year.planPrice)
        assertEquals("Rentavo annual", year.planTitle)
        assertEquals(PackageType.ANNUAL, year.purchasePlan?.rcPackage?.packageType)
        // "Yearly" appears nowhere in the offering, so the entitlement id comes from toScreenState
        // itself.
        assertEquals("Yearly", year.purchasePlan?.entitlementId)
        // German has no texts of its own: the English ones stand.
        assertEquals("Speak with confidence", state.screenTitle)
        assertEquals(listOf("Unlimited lessons"), state.benefits)
        // No stored text sets autoRenewal, and it comes out as an empty string, not null.
        assertEquals("", state.autoRenewal)
        assertFalse(state.isRtlLocale)

        // Arabic's own title replaces the English one, and the locale counts as right-to-left.
        val arabic = state("ar")
        assertEquals("تحدث بثقة", arabic.screenTitle)
        assertTrue(arabic.isRtlLocale)
    }
}
