package com.rentavo.featuretoggles.impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import model.BooleanFeature
import model.Feature
import model.InputParam
import model.JsonParam
import model.MultiChoiceFeature
import model.SingleChoiceParam
import unnamed.ToggleOverrideStore

/**
 * The overrides set on the feature toggles screen, kept in a Preferences DataStore: a feature's
 * state as an int under its key, its params' values as strings.
 */
class FeatureTogglesStorage(
    internal val dataStore: DataStore<Preferences>,
    internal val dispatcher: CoroutineDispatcher,
) : ToggleOverrideStore {

    /** Drops every override a feature has, so it reads as the catalog has it. */
    internal suspend fun removeFeatureToggle(feature: Feature) {
        dataStore.edit { prefs ->
            prefs.remove(intPreferencesKey(feature.key))
            if (feature is MultiChoiceFeature) feature.options.forEach { prefs.remove(stringPreferencesKey(it.storageKey())) }
        }
    }

    /** Drops all overrides. */
    internal suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    override suspend fun isEnabled(key: String): Boolean? =
        when (model.FeatureState.of(dataStore.read()[intPreferencesKey(key)])) {
            model.EnabledFilter -> true
            model.DisabledFilter -> false
            else -> null
        }
}

/** A snapshot of the store. */
internal suspend fun DataStore<Preferences>.read(): Preferences = data.first()

internal suspend operator fun <T> DataStore<Preferences>.set(key: Preferences.Key<T>, value: T) {
    edit { it[key] = value }
}

/** The key a param's value is stored under, as saveFeatureToggle writes it. */
internal fun model.FeatureParam.storageKey(): String = when (this) {
    is SingleChoiceParam -> "base-url-selection"
    is InputParam -> key
    is JsonParam -> "key"
}

/** The catalog's features with what the store overrides laid over them. */
internal fun Preferences.toFeatures(): List<Feature> = FeatureCatalog.features.map { feature ->
    val state = model.FeatureState.of(this[intPreferencesKey(feature.key)])
    when (feature) {
        is BooleanFeature -> feature.copy(state = state)
        is MultiChoiceFeature -> feature.copy(
            state = state,
            options = feature.options.map { option ->
                val stored = this[stringPreferencesKey(option.storageKey())]
                when {
                    stored == null -> option
                    option is SingleChoiceParam -> option.copy(currentKey = stored)
                    option is InputParam -> option.copy(value = stored)
                    option is JsonParam -> option.copy(json = stored)
                    else -> option
                }
            },
        )
    }
}
