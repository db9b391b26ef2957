package unnamed

import com.revenuecat.purchases.models.Price
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** The store price as the trial paywall's texts put it in. */
class PriceFormatterTest {
    @Test
    fun directionMarksMakeThePriceRebuiltRoundedDownAndWholeAmountsLoseTheirZeroCents() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            // A right-to-left store string is rebuilt in the default locale, cut (not rounded) to cents.
            assertEquals("$9.99", PriceFormatter.formatPrice(Price("\u200F9.99\u00A0US\$\u200F", 9_999_999, "USD")))
            // A plain store string is kept, less a trailing ".00".
            assertEquals("$10", PriceFormatter.formatPrice(Price("$10.00", 10_000_000, "USD")))
            assertEquals("€4,50", PriceFormatter.formatPrice(Price("€4,50", 4_500_000, "EUR")))
            assertEquals("", PriceFormatter.formatPrice(null))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
