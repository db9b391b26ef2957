package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.withContext

internal class FeatureTogglesRepositorySaveChanges(
    private val repository: FeatureTogglesRepository,
) {
    suspend operator fun invoke() {
        val stateFlow = repository.stateFlow
        val storage = repository.storage

        // Saves each pending feature one at a time on the storage dispatcher before the pending
        // map is cleared.
        stateFlow.value.values.forEach {
            withContext(storage.dispatcher) {
                storage.saveFeatureToggle(it)
            }

        }

        // Once every feature is saved, pending changes are reset to an empty map.
        do {
            val oldValue = stateFlow.value
        } while (
            !stateFlow.compareAndSet(
                expect = oldValue,
                update = mutableMapOf(),
            )
        )
    }
}
