/*
 * Persists every pending feature change from a snapshot of the state map, each on the storage
 * dispatcher, then removes the saved entries from the shared state flow.
 */
package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.withContext

internal class FeatureTogglesRepositorySaveChanges(
    private val repository: FeatureTogglesRepository,
) {
    suspend operator fun invoke() {
        val stateFlow = repository.stateFlow
        val storage = repository.storage

        val savedValue = stateFlow.value.toMap()
        savedValue.values.forEach {
            withContext(storage.dispatcher) {
                storage.saveFeatureToggle(it)
            }

        }

        // Once every feature is saved, only the pending changes that were saved are removed.
        do {
            // Entries differing from the snapshot survive, so changes made mid-save stay pending;
            // a failed compareAndSet retries.
            val oldValue = stateFlow.value
        } while (
            !stateFlow.compareAndSet(
                expect = oldValue,
                update = oldValue.filterTo(mutableMapOf()) { (key, value) -> savedValue[key] != value },
            )
        )
    }
}
