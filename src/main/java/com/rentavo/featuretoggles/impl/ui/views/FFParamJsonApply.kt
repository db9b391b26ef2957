/*
 * Re-indents the edited JSON by four spaces, writes it back and reports it through onChange. A
 * parse failure is logged and shows an "Invalid JSON" error instead. On both paths the valid flag
 * is cleared and focus is dropped.
 */
package com.rentavo.featuretoggles.impl.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import unnamed.AppLog
import model.JsonInputParam
import org.json.JSONException
import org.json.JSONObject

internal class FFParamJsonApply(
  private val onChange: (JsonInputParam) -> Unit,
  private val focusRequester: FocusRequester,
  private val focusManager: FocusManager,
  private val json: MutableState<String>,
  private val error: MutableState<String?>,
  private val valid: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    val formatted =
      try {
        // JSONObject accepts only an object at the top level, so an array or bare value also goes
        // to the catch branch.
        JSONObject(json.value).toString(4)
      } catch (e: JSONException) {
        AppLog.logger.error(e, "Failed to format JSON")
        null
      }

    if (formatted != null) {
      json.value = formatted
      onChange(JsonInputParam(formatted))
      error.value = null
    } else {
      error.value = "Invalid JSON"
    }

    valid.value = false
    focusRequester.freeFocus()
    focusManager.clearFocus()
  }
}
