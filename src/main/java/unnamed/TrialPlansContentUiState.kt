/*
 * Holds the texts, two plans, optional header items, an optional Offering and an RTL flag for
 * trial plans. equals, hashCode and toString are written by hand over all fifteen fields in
 * declaration order. The companion's EMPTY gives a complete instance built from fixed English
 * strings.
 */
package unnamed

import com.revenuecat.purchases.Offering

/**
 * This is a data class, yet equals, hashCode and toString are overridden below, so only copy and
 * the componentN functions come from the generated code. A new field must be added to all three
 * overrides by hand, or it will be left out of equality, hashing and printing.
 */
data class TrialPlansContentUiState(
    val plansTitle: String,
    val btnEnabledTitle: String,
    val btnEnabledTitleWithoutTrial: String,
    val btnDisabledTitle: String,
    val btnPromoCodeTitle: String,
    val btnBellowTitle: String,
    val btnBellowTitleWithoutTrial: String,
    val pricesDisclaimer: String,
    val monthlyPlan: PlanItemUiState,
    val yearlyPlan: PlanItemUiState,
    val btnTranslateTitle: String,
    val header: List<HeaderItemUi?>?,
    val noFreeTrial: String,
    val offering: Offering?,
    val isRtlLocale: Boolean,
) {
    /**
     * Fields are checked in declaration order, and the first difference returns false. The plans
     * are compared through PlanItemUiState's equals and offering through Offering's own equals.
     */
    override fun equals(obj: kotlin.Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is TrialPlansContentUiState) {
            return false
        }
        if (plansTitle != obj.plansTitle) {
            return false
        }
        if (btnEnabledTitle != obj.btnEnabledTitle) {
            return false
        }
        if (btnEnabledTitleWithoutTrial != obj.btnEnabledTitleWithoutTrial) {
            return false
        }
        if (btnDisabledTitle != obj.btnDisabledTitle) {
            return false
        }
        if (btnPromoCodeTitle != obj.btnPromoCodeTitle) {
            return false
        }
        if (btnBellowTitle != obj.btnBellowTitle) {
            return false
        }
        if (btnBellowTitleWithoutTrial != obj.btnBellowTitleWithoutTrial) {
            return false
        }
        if (pricesDisclaimer != obj.pricesDisclaimer) {
            return false
        }
        if (monthlyPlan != obj.monthlyPlan) {
            return false
        }
        if (yearlyPlan != obj.yearlyPlan) {
            return false
        }
        if (btnTranslateTitle != obj.btnTranslateTitle) {
            return false
        }
        // A null header and an empty header list are not equal; non-null lists compare element by
        // element, and null items match only null items.
        if (header != obj.header) {
            return false
        }
        if (noFreeTrial != obj.noFreeTrial) {
            return false
        }
        if (offering != obj.offering) {
            return false
        }
        if (isRtlLocale != obj.isRtlLocale) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so a running value of 5 and a
     * next hash of 3 give 5*31+3 = 158. A null header or offering adds 0, and isRtlLocale false
     * adds 1237.
     */
    override fun hashCode(): Int {
        var result = plansTitle.hashCode()
        result = result * 31 + btnEnabledTitle.hashCode()
        result = result * 31 + btnEnabledTitleWithoutTrial.hashCode()
        result = result * 31 + btnDisabledTitle.hashCode()
        result = result * 31 + btnPromoCodeTitle.hashCode()
        result = result * 31 + btnBellowTitle.hashCode()
        result = result * 31 + btnBellowTitleWithoutTrial.hashCode()
        result = result * 31 + pricesDisclaimer.hashCode()
        result = result * 31 + monthlyPlan.hashCode()
        result = result * 31 + yearlyPlan.hashCode()
        result = result * 31 + btnTranslateTitle.hashCode()
        result = result * 31 + (header?.hashCode() ?: 0)
        result = result * 31 + noFreeTrial.hashCode()
        result = result * 31 + (offering?.hashCode() ?: 0)
        result = result * 31 + isRtlLocale.hashCode()
        return result
    }

    /**
     * Prints every field in declaration order as name=value; a null header or offering prints as
     * null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("TrialPlansContentUiState(")
        sb.append("plansTitle=")
        sb.append(plansTitle)
        sb.append(", btnEnabledTitle=")
        sb.append(btnEnabledTitle)
        sb.append(", btnEnabledTitleWithoutTrial=")
        sb.append(btnEnabledTitleWithoutTrial)
        sb.append(", btnDisabledTitle=")
        sb.append(btnDisabledTitle)
        sb.append(", btnPromoCodeTitle=")
        sb.append(btnPromoCodeTitle)
        sb.append(", btnBellowTitle=")
        sb.append(btnBellowTitle)
        sb.append(", btnBellowTitleWithoutTrial=")
        sb.append(btnBellowTitleWithoutTrial)
        sb.append(", pricesDisclaimer=")
        sb.append(pricesDisclaimer)
        sb.append(", monthlyPlan=")
        sb.append(monthlyPlan)
        sb.append(", yearlyPlan=")
        sb.append(yearlyPlan)
        sb.append(", btnTranslateTitle=")
        sb.append(btnTranslateTitle)
        sb.append(", header=")
        sb.append(header)
        sb.append(", noFreeTrial=")
        sb.append(noFreeTrial)
        sb.append(", offering=")
        sb.append(offering)
        sb.append(", isRtlLocale=")
        sb.append(isRtlLocale)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        /**
         * Of the two plans here, only the yearly one has a non-null fourth argument and true for
         * both flags. header has two entries, offering is null and isRtlLocale is false.
         */
        val EMPTY: TrialPlansContentUiState = TrialPlansContentUiState(
            "Choose your plan",
            "Start your free trial",
            "Start your subscription",
            "Start your subscription",
            "Have a promo code?",
            "You can cancel anytime",
            "You can cancel anytime",
            "Prices are in USD",
            PlanItemUiState("Monthly", "9.99", "/month", null, false, false),
            PlanItemUiState("Yearly", "59.99", "/year", "Save 50%", true, true),
            "Translate",
            listOf(HeaderItemUi("Unlock Verbly TODO", null), HeaderItemUi("Unlock Verbly", null)),
            "No free trial",
            null,
            false,
        )
    }
}
