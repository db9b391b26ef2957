package com.rentavo.featuretoggles.impl.data

import collections.FilterSet
import items.FeatureListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import model.Feature
import model.FeatureState
import model.InputParam
import model.JsonParam
import model.MultiChoiceFeature
import model.SingleChoiceParam
import singlechoice.SingleChoiceParamUpdate
import xo.ClearOverrides

/**
 * The feature toggles screen's data: the stored features, the changes made on the screen and not
 * saved yet (keyed by feature key), and the screen's query and state filters.
 */
class FeatureTogglesRepository(val storage: FeatureTogglesStorage) {
    val stateFlow = MutableStateFlow<Map<String, Feature>>(mutableMapOf())
    val query = MutableStateFlow("")
    val filters = MutableStateFlow(FilterSet<FeatureState>(emptyList()))

    /** The list as the screen shows it: pending changes over stored features, queried, then filtered. */
    fun observeItems(): Flow<List<FeatureListItem>> =
        combine(stateFlow, storage.observeFeatureToggles(), query, filters) { pending, stored, query, filters ->
            val items = FeatureTogglesRepositoryObserveFeatures()(pending, FilterSet(stored))
            FeatureTogglesRepositoryObserveFilteredFeatures()(filters, FeatureTogglesRepositoryObserveQueriedFeatures()(query, items))
        }

    suspend fun setFeatureState(feature: Feature, state: FeatureState) =
        FeatureTogglesRepositoryChangeFeatureState(this, feature, state)()

    suspend fun setSingleChoice(param: SingleChoiceParam, value: String) =
        FeatureTogglesRepositoryChangeSingleChoiceParam(this, param, value)()

    suspend fun setInput(param: InputParam, value: String) =
        FeatureTogglesRepositoryChangeInputParam(this, param, value)()

    suspend fun setJson(param: JsonParam, json: String) =
        FeatureTogglesRepositoryChangeJsonParam(this, param, json)()

    suspend fun saveChanges() = FeatureTogglesRepositorySaveChanges(this)()

    /** Drops the feature's pending change and its stored overrides. */
    suspend fun clearOverrides(intent: ClearOverrides) {
        stateFlow.update { it - intent.feature.key }
        withContext(storage.dispatcher) { storage.removeFeatureToggle(intent.feature) }
    }

    /** Drops every pending change and every stored override. */
    suspend fun resetAll() {
        stateFlow.update { mutableMapOf() }
        withContext(storage.dispatcher) { storage.clear() }
    }

    /**
     * Puts the param's new value into the pending change of the feature that owns a param under
     * [key]: the pending version of that feature if there is one, else the stored one.
     */
    internal suspend fun mutateFeatureParamInPendingChanges(key: String, update: ParamUpdate) {
        val owner = stateFlow.value.values.filterIsInstance<MultiChoiceFeature>()
            .find { feature -> feature.options.any { it.key == key } }
            ?: storage.getFeatureByParamKey(key)
            ?: return
        val changed = owner.copy(options = owner.options.map { if (it.key == key) update.updated() else it })
        stateFlow.update { it + (changed.key to changed) }
    }
}
