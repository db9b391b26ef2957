/*
 * Builds an EarlyAdapterPaywallUiState on the IO dispatcher by fetching an offering from the
 * repository, requiring its monthly package, and deriving the shown original price, with failures
 * handed back inside a Result.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls

import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.revenue.RevenueRepository
import com.revenuecat.purchases.Offering
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetEarlyAdapterPaywallScreenUiStateUseCase(
    private val revenueRepository: RevenueRepository,
) {
    suspend operator fun invoke(): Result<EarlyAdapterPaywallUiState> = withContext(Dispatchers.IO) {
        val offering: Offering =
            revenueRepository
                .getOffering()
                .getOrElse { exception -> return@withContext Result.failure(exception as Exception) }

        // Only the mapping of the offering is guarded; failures of the repository call propagate.
        runCatching {
            val monthlyPlan =
                offering.monthly ?: return@withContext Result.failure(
                    GeneralRevenueCatException("Offering should have monthly plan"),
                )

            val originalPrice = monthlyPlan.product.price.formatted

            EarlyAdapterPaywallUiState(
                originalPrice = if (originalPrice.isNotBlank()) "3x$originalPrice" else "",
                offering = offering,
            )
        }
    }
}
