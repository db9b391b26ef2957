/*
 * Stores each edit in shared text state and revalidates it at once. This keeps the validation
 * result in step with the latest text without waiting for apply.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState
import model.InputParam
import model.ValidationResult

internal class FFParamInputTextChange(
  private val param: InputParam,
  private val text: MutableState<String>,
  private val validation: MutableState<ValidationResult>
) : (String) -> Unit {
  override fun invoke(newText: String) {
    text.value = newText
    validation.value = param.validator.validate(newText)
  }
}
