/*
 * Queues a chosen value for a single-choice parameter as a pending change, handing the repository
 * a SingleChoiceParamUpdate that pairs the parameter with the value.
 */
package com.rentavo.featuretoggles.impl.data

import model.SingleChoiceParam
import singlechoice.SingleChoiceParamUpdate

internal class FeatureTogglesRepositoryChangeSingleChoiceParam(
    private val repository: FeatureTogglesRepository,
    private val choiceParam: SingleChoiceParam,
    private val value: String,
) {
    suspend operator fun invoke() {
        repository.mutateFeatureParamInPendingChanges(
            key = "base-url-selection",
            update = SingleChoiceParamUpdate(param = choiceParam, value = value),
        )
    }
}
