package com.rentavo.domain.usecase

/**
 * Logs capacity information.
 *
 * @param capacity The cache capacity value
 */
internal class GetVisemesCacheCapacityUseCaseObserveCapacityLogger(
    private val useCase: GetVisemesCacheCapacityUseCase,
) {
    /**
     * Only logs the default next to the read value; nothing here replaces the capacity.
     */
    suspend operator fun invoke(
        capacity: Int,
    ) = useCase.logger.logVerbose("Visemes cache capacity: $capacity, defaulting to: ${useCase.defaultCapacity}")
}
