package com.rentavo.presentation.revenue

import com.revenuecat.purchases.EntitlementInfo

public class RestoreRevenueCatPurchaseUseCase(
) {

  public suspend fun invoke(
  ) {
    TODO()
  }

  public suspend fun notifyBackendAboutPurchase(
    entitlementInfo: EntitlementInfo,
    email: String,
  ): Result<Unit> {
    TODO()
  }

  public suspend fun getUserEmail(
  ): String? {
    TODO()
  }
}
