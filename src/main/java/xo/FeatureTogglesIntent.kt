/*
 * Declares every action the feature toggles screen can send. These are edits to a feature's state
 * or to one of its parameters, search and filter changes, and save and reset commands.
 */
package xo

import collections.FilterSet
import model.Feature
import model.FeatureState
import model.InputParam
import model.JsonParam
import model.SingleChoiceParam

/** What the user does on the feature toggles screen. */
sealed interface FeatureTogglesIntent

data class SetFeatureState(val feature: Feature, val state: FeatureState) : FeatureTogglesIntent
data class SetSingleChoice(val param: SingleChoiceParam, val value: String) : FeatureTogglesIntent
/**
 * This targets one feature, unlike the reset intents below, which carry none.
 */
data class ClearOverrides(val feature: Feature) : FeatureTogglesIntent
data class SetInput(val param: InputParam, val value: String) : FeatureTogglesIntent
data class SetJson(val param: JsonParam, val json: String) : FeatureTogglesIntent
data class QueryChanged(val query: String) : FeatureTogglesIntent
/**
 * It carries the whole set of selected states, not a single toggle.
 */
data class FilterSelection(val filters: FilterSet<FeatureState>) : FeatureTogglesIntent
data object SaveChanges : FeatureTogglesIntent
data object ResetFeatures : FeatureTogglesIntent
data object ResetAndRestart : FeatureTogglesIntent
