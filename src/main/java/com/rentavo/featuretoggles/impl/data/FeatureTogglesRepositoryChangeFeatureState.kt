/*
 * Records a pending state change for one feature in the repository's shared state flow map. After
 * reading the stored feature on the storage dispatcher, it copies the map, then either drops the
 * feature's key or stores the feature mapped with the new state.
 */
package com.rentavo.featuretoggles.impl.data

import kotlinx.coroutines.withContext
import mapper.FeatureMapper
import model.Feature
import model.FeatureState

internal class FeatureTogglesRepositoryChangeFeatureState(
    private val repository: FeatureTogglesRepository,
    private val feature: Feature,
    private val state: FeatureState,
) {
    suspend operator fun invoke() {
        val stateFlow = repository.stateFlow
        val storage = repository.storage

        val featureFromDb =
            withContext(storage.dispatcher) {
                storage.getFeatureByKey(feature.key)
            }

        // Retries until compareAndSet succeeds, so a concurrent edit to another key is not
        // overwritten.
        do {
            val oldValue = stateFlow.value
            val newFeatureState = oldValue
                .toMutableMap()

            // A change back to the stored state is no longer pending
            if (featureFromDb != null && featureFromDb.state == state) {
                if (newFeatureState.containsKey(feature.key)) newFeatureState.remove(feature.key)
            } else {
                newFeatureState[feature.key] = FeatureMapper.withState(feature, state)
            }
        } while (!stateFlow.compareAndSet(oldValue, newFeatureState))
    }
}
