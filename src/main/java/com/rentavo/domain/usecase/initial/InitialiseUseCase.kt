/*
 * Puts one of three gateways behind a single suspend invoke. The public constructor that is used
 * fixes a kind code, and that code selects the gateway call.
 */
package com.rentavo.domain.usecase.initial

import com.rentavo.data.gateway.LanguageGateway
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import unnamed.DataGateway

class InitialiseUseCase private constructor(
    private val kind: Byte,
    private val primary: Any
) {
    constructor(primary: OnboardingGateway) : this(1, primary)
    constructor(primary: MetaGatewayImpl) : this(0, primary)
    constructor(primary: DataGateway) : this(2, primary)

    suspend operator fun invoke(
    ): Result<Any?> = when (kind.toInt()) {
        0 -> (primary as MetaGatewayImpl).fetchAndCacheAppText()
        1 -> {
            val result = (primary as OnboardingGateway).fetchOnboardingInfo()
            // A failed fetch returns the failure straight from invoke, so the update call never
            // runs.
            result.onFailure { return Result.failure(it) }
            (primary as OnboardingGateway).updateAndGetOnboardingInfo(result.getOrThrow().copy())
        }
        else -> (primary as LanguageGateway).fetchLanguages()
    }
}
