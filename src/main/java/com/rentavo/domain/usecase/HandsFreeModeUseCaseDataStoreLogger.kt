package com.rentavo.domain.usecase

/**
 * Logs the hands-free state read from DataStore.
 *
 * @param useCase The use case whose logger is used.
 */
internal class HandsFreeModeUseCaseDataStoreLogger(
    private val useCase: HandsFreeModeUseCase,
) {
    /**
     * Any value type is accepted; interpolation logs it through toString().
     */
    suspend operator fun invoke(
        value: Any,
    ) = useCase.logger.logDebug("Hands-free (DataStore): $value")
}
