/*
 * Queues a new value for an input parameter as a pending change, handing the repository an update
 * keyed by the parameter's own key.
 */
package com.rentavo.featuretoggles.impl.data

import model.InputParam

internal class FeatureTogglesRepositoryChangeInputParam(
    private val repository: FeatureTogglesRepository,
    private val inputParam: InputParam,
    private val value: String,
) {
    suspend operator fun invoke() {
        repository.mutateFeatureParamInPendingChanges(
            key = inputParam.key,
            update = InputParamUpdate(param = inputParam, value = value),
        )
    }
}
