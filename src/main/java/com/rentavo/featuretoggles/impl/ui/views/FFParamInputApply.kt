/*
 * Checks the current text against the parameter's validator and stores the result in shared state.
 * Only when the text is valid does it pass the text to onApply and release focus.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import model.InputParam
import model.ValidationResult

internal class FFParamInputApply(
  private val param: InputParam,
  private val onApply: (String) -> Unit,
  private val focusRequester: FocusRequester,
  private val focusManager: FocusManager,
  private val text: MutableState<String>,
  private val validation: MutableState<ValidationResult>
) : () -> Unit {
  override fun invoke() {
    validation.value = param.validator.validate(text.value)
    // On invalid input, onApply is skipped and focus is left as it is, so only the validation
    // state changes.
    if (validation.value.isValid) {
      onApply(text.value)
      focusRequester.freeFocus()
      focusManager.clearFocus()
    }
  }
}
