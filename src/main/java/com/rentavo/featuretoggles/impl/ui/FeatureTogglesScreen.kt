/*
 * Draws the feature toggles screen from the ViewModel's state and sends every user action back as
 * a FeatureTogglesIntent. It never changes data directly. Each list item becomes a FeatureRow, and
 * each param of a multi-choice feature becomes a ParamView. Filter chip selection lives in a
 * remembered ParamStateHolder and reaches the ViewModel through a long-running effect. Text typed
 * into param fields stays local until its Apply button is pressed.
 */
package com.rentavo.featuretoggles.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.rentavo.featuretoggles.impl.ui.views.DefaultFilterToggle
import com.rentavo.featuretoggles.impl.ui.views.DisabledFilterToggle
import com.rentavo.featuretoggles.impl.ui.views.EnabledFilterToggle
import com.rentavo.featuretoggles.impl.ui.views.FFParamInputApply
import com.rentavo.featuretoggles.impl.ui.views.FFParamInputTextChange
import com.rentavo.featuretoggles.impl.ui.views.FFParamJsonApply
import com.rentavo.featuretoggles.impl.ui.views.ffParamHeaderEffect
import com.rentavo.featuretoggles.impl.ui.views.ffScreenFilterEffect
import com.rentavo.featuretoggles.impl.ui.views.ffScreenMobileEffect
import com.rentavo.featuretoggles.impl.ui.views.ffStateHeaderEffect
import items.FeatureListItem
import model.DefaultFilter
import model.DisabledFilter
import model.EnabledFilter
import model.FeatureParam
import model.FeatureState
import model.InputParam
import model.JsonParam
import model.MultiChoiceFeature
import model.SingleChoiceParam
import state.ParamStateHolder
import xo.ClearOverrides
import xo.FeatureTogglesIntent
import xo.FeatureTogglesUiState
import xo.FilterSelection
import xo.QueryChanged
import xo.ResetAndRestart
import xo.ResetFeatures
import xo.SaveChanges
import xo.SetFeatureState
import xo.SetInput
import xo.SetJson
import xo.SetSingleChoice

/** The feature toggles screen: a search, state filters, the feature list and its actions. */
@Composable
fun FeatureTogglesScreen(viewModel: FeatureTogglesViewModel) {
    // Recomposes on each new state the ViewModel's StateFlow holds, starting from its current
    // value.
    val state by viewModel.uiState.collectAsState()
    FeatureTogglesContent(state) { viewModel.onIntent(it) }
}

/**
 * Lists the three states each feature row offers, in chip order, each paired with its chip text.
 */
private val stateLabels = listOf(DefaultFilter to "Default", EnabledFilter to "Enabled", DisabledFilter to "Disabled")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FeatureTogglesContent(state: FeatureTogglesUiState, onIntent: (FeatureTogglesIntent) -> Unit) {
    val focusManager = LocalFocusManager.current
    // The filter chip state survives recomposition but is lost when the content leaves
    // composition.
    val paramState = remember { ParamStateHolder() }
    // The callback is kept in a state holder and reassigned on every recomposition. This lets the
    // filter effect reach the latest onIntent, not the one from its first launch.
    val onFilterChange = remember { mutableStateOf<(FilterSelection) -> Unit>(onIntent) }
    onFilterChange.value = onIntent
    // Keyed on the three chip values, so toggling any chip cancels the running effect and starts
    // it again with the new selection.
    LaunchedEffect(paramState.defaultFilter.value, paramState.enabledFilter.value, paramState.disabledFilter.value) {
        ffScreenFilterEffect(onFilterChange, paramState.defaultFilter, paramState.enabledFilter, paramState.disabledFilter)
    }
    // Keyed on the remembered holder, so it starts once when the content enters composition and
    // runs until it leaves.
    LaunchedEffect(paramState) { ffScreenMobileEffect(paramState, focusManager) }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field shows state.query, not local text. Each keystroke goes out as QueryChanged,
        // and the field shows only what the next state carries.
        OutlinedTextField(
            value = state.query,
            onValueChange = { onIntent(QueryChanged(it)) },
            label = { Text("Search") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(paramState.defaultFilter.value, DefaultFilterToggle(paramState.defaultFilter), { Text("Default") })
            FilterChip(paramState.enabledFilter.value, EnabledFilterToggle(paramState.enabledFilter), { Text("Enabled") })
            FilterChip(paramState.disabledFilter.value, DisabledFilterToggle(paramState.disabledFilter), { Text("Disabled") })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Enabled only while the ViewModel reports pending changes.
            Button(onClick = { onIntent(SaveChanges) }, enabled = state.hasChanges) { Text("Save") }
            TextButton(onClick = { onIntent(ResetFeatures) }) { Text("Reset all") }
            TextButton(onClick = { onIntent(ResetAndRestart) }) { Text("Reset and restart") }
        }
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // key ties each row's remembered focus requester and field text to its feature key.
            // When a query or filter removes rows, a row keeps its own state instead of taking
            // over another row's by position.
            state.items.forEach { item -> key(item.feature.key) { FeatureRow(item, onIntent) } }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FeatureRow(item: FeatureListItem, onIntent: (FeatureTogglesIntent) -> Unit) {
    val feature = item.feature
    // Keeps one focus requester per row across recompositions. The effect below restarts only if
    // the row's feature key changes.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(feature.key) { ffStateHeaderEffect(focusRequester) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(if (item.isDirty) "${feature.title} •" else feature.title, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The chip equal to the feature's current state shows as selected. A click sends that
            // state even when it is already selected.
            stateLabels.forEach { (featureState: FeatureState, label) ->
                FilterChip(
                    selected = feature.state == featureState,
                    onClick = { onIntent(SetFeatureState(feature, featureState)) },
                    label = { Text(label) },
                )
            }
            // The repository's clearOverrides uses this intent's feature to drop the pending
            // change, the stored state and each param's stored value.
            TextButton(onClick = { onIntent(ClearOverrides(feature)) }) { Text("Clear") }
        }
        if (feature is MultiChoiceFeature) {
            feature.options.forEach { param -> ParamView(param, onIntent) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ParamView(param: FeatureParam, onIntent: (FeatureTogglesIntent) -> Unit) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(param.key) { ffParamHeaderEffect(focusRequester) }
    when (param) {
        is SingleChoiceParam -> Column {
            Text(param.title)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each option is a key and label pair, and a click sends the key. Choosing the
                // chip labelled Custom sends CUSTOM.
                param.options.forEach { (key, label) ->
                    FilterChip(
                        selected = param.currentKey == key,
                        onClick = { onIntent(SetSingleChoice(param, key)) },
                        label = { Text(label) },
                    )
                }
            }
        }

        is InputParam -> {
            // Keyed on param.value: typed text survives recomposition but is replaced whenever a
            // new state brings a different value.
            val text = remember(param.value) { mutableStateOf(param.value) }
            // Starts as the validator's verdict on the stored value and resets along with the
            // text. FFParamInputTextChange is handed both holders.
            val validation = remember(param.value) { mutableStateOf(param.validator.validate(param.value)) }
            // The supporting text shows only when the validation carries an error. The Apply
            // callback wraps the value it receives in SetInput.
            OutlinedTextField(
                value = text.value,
                onValueChange = FFParamInputTextChange(param, text, validation),
                label = { Text(param.title) },
                isError = !validation.value.isValid,
                supportingText = validation.value.error?.let { { Text(it) } },
                trailingIcon = {
                    TextButton(
                        onClick = FFParamInputApply(param, { onIntent(SetInput(param, it)) }, focusRequester, focusManager, text, validation),
                    ) { Text("Apply") }
                },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            )
        }

        is JsonParam -> {
            // The text, error and edited flag all reset when the param's JSON changes, so an
            // unapplied edit is dropped when a new value arrives.
            val json = remember(param.json) { mutableStateOf(param.json) }
            val error: MutableState<String?> = remember(param.json) { mutableStateOf(null) }
            val edited = remember(param.json) { mutableStateOf(false) }
            OutlinedTextField(
                value = json.value,
                onValueChange = { json.value = it; edited.value = true },
                label = { Text(param.title) },
                isError = error.value != null,
                supportingText = error.value?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            )
            // Enabled only after the user types. The callback sends SetJson with the json of
            // whatever FFParamJsonApply passes it.
            TextButton(
                onClick = FFParamJsonApply({ onIntent(SetJson(param, it.json)) }, focusRequester, focusManager, json, error, edited),
                enabled = edited.value,
            ) { Text("Apply") }
        }
    }
}
