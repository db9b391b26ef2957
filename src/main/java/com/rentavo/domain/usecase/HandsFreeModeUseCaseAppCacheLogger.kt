/*
 * Writes a debug log line with a hands-free value, using the given use case's logger.
 */
package com.rentavo.domain.usecase

internal class HandsFreeModeUseCaseAppCacheLogger(
    private val useCase: HandsFreeModeUseCase,
) {
    /**
     * The value may be of any type; it appears in the message as its string form.
     */
    suspend operator fun invoke(
        value: Any,
    ) = useCase.logger.logDebug("Hands-free (32-bit): $value")
}
