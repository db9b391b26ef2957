/*
 * Queues a new value for a JSON parameter as a pending change, handing the repository a
 * JsonParamUpdate that pairs the parameter with the value.
 */
package com.rentavo.featuretoggles.impl.data

import jsonparam.JsonParamUpdate
import model.JsonParam

internal class FeatureTogglesRepositoryChangeJsonParam(
    private val repository: FeatureTogglesRepository,
    private val jsonParam: JsonParam,
    private val value: String,
) {
    suspend operator fun invoke() {
        repository.mutateFeatureParamInPendingChanges(
            key = "key",
            update = JsonParamUpdate(
                param = jsonParam,
                value = value,
            ),
        )
    }
}
