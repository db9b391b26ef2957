/*
 * Persists one feature: its state value always goes under an int key named by the feature key, and
 * multi-choice features also store each option as a string.
 */
package com.rentavo.featuretoggles.impl.data

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import model.BooleanFeature
import model.Feature
import model.InputParam
import model.JsonParam
import model.MultiChoiceFeature
import model.SingleChoiceParam

internal suspend fun FeatureTogglesStorage.saveFeatureToggle(toggle: Feature) {
    // Written for every feature kind before the type branch, so boolean features need nothing
    // more.
    dataStore[intPreferencesKey(toggle.key)] = toggle.state.value

    when (toggle) {
        is BooleanFeature -> {}
        is MultiChoiceFeature -> {
            // Input options use their own keys, while single-choice and JSON options write to
            // fixed keys, so a later option of the same kind overwrites an earlier one.
            toggle.options.forEach { option ->
                when (option) {
                    is SingleChoiceParam -> dataStore[stringPreferencesKey("base-url-selection")] = option.currentKey
                    is InputParam -> dataStore[stringPreferencesKey(option.key)] = option.value
                    is JsonParam -> dataStore[stringPreferencesKey("key")] = option.json
                }
            }
        }
    }
}
