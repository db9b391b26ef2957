/*
 * Discount banner with an expiry time in epoch milliseconds, a percentage text and optional
 * single-plan data.
 */
package unnamed

internal data class LimitedTime(
    val expiresAtEpochMs: Long,
    val percentageOfAllPlansText: String,
    val singlePlanUiData: SinglePlanUiData?,
) : PlanDiscountBanner
