/*
 * Fetches scenarios with includeMine set and emits the Result unchanged, so failures arrive as
 * values.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import kotlinx.coroutines.flow.FlowCollector

private suspend fun RolePlayViewModel.Impl.loadScenarios(
    scenariosConsumer: FlowCollector<Result<List<RolePlayScenario>>>,
) {
    val scenarios = scenarioUseCase.invoke(includeMine = true)
    scenariosConsumer.emit(scenarios)
}
