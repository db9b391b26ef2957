package unnamed

import com.revenuecat.purchases.models.Price
import java.io.IOException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The store price as the paywall texts show it (the trial paywall's texts reach it as
 * DependencyInjector.priceFormatter).
 */
object PriceFormatter {
    /**
     * The direction marks and isolates (LRM, RLM, ALM, the embeddings/overrides and the isolates)
     * that a store's formatted price may carry around the amount in right-to-left locales.
     */
    val strippedChars: Set<Char> = setOf(
        '\u200E', '\u200F', '\u061C',
        '\u202A', '\u202B', '\u202C', '\u202D', '\u202E',
        '\u2066', '\u2067', '\u2068', '\u2069',
    )

    /**
     * A null price gives "". The store string is rebuilt only when it holds a character from
     * strippedChars. The rebuilt string uses the default locale and rounds down to
     * the currency's fraction digits, so 9_999_999 micros becomes 9.99.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun formatPrice(price: Price?): String {
        if (price == null) {
            return ""
        }
        val formatted = price.formatted
        var charAt: String? = null
        for (i in 0 until formatted.length) {
            if (strippedChars.contains(formatted.get(i))) {
                val currency = Currency.getInstance(price.currencyCode)
                val instance = NumberFormat.getCurrencyInstance(Locale.getDefault())
                instance.setCurrency(currency)
                instance.setMinimumFractionDigits(currency.getDefaultFractionDigits())
                instance.setMaximumFractionDigits(currency.getDefaultFractionDigits())
                instance.setRoundingMode(RoundingMode.DOWN)
                val format: String =
                    instance.format(price.amountMicros / 1E06)
                val sb2 = StringBuilder()
                for (i2 in 0 until format.length) {
                    if (!strippedChars.contains(format.get(i2))) {
                        sb2.append(format.get(i2))
                    }
                }
                charAt = sb2.toString()
                break
            }
        }
        val charAt2 = charAt ?: price.formatted
        // Drops at most one trailing ".00" or ".0", so "$10.00" becomes "$10". Comma-decimal
        // strings are left unchanged.
        return charAt2.removeSuffix(".00").removeSuffix(".0")
    }
}
