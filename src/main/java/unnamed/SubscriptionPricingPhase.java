/*
 * Immutable pricing phase read once from a JSONObject. The opt getters do not throw for absent
 * keys; a missing or unconvertible number becomes 0, so an absent value cannot be told apart from
 * a real zero.
 */
package unnamed;

import org.json.JSONObject;

public final class SubscriptionPricingPhase {
    public final String billingPeriod;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final int recurrenceMode;
    public final int billingCycleCount;

    public SubscriptionPricingPhase(JSONObject json) {
        this.billingPeriod = json.optString("billingPeriod");
        this.priceCurrencyCode = json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        this.recurrenceMode = json.optInt("recurrenceMode");
        this.billingCycleCount = json.optInt("billingCycleCount");
    }
}
