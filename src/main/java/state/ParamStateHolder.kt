package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The feature toggles screen's state filter flags (default, enabled, disabled). */
class ParamStateHolder {
    val defaultFilter: MutableState<Boolean> = mutableStateOf(false)
    val enabledFilter: MutableState<Boolean> = mutableStateOf(false)
    val disabledFilter: MutableState<Boolean> = mutableStateOf(false)

    val filterSelection: List<Boolean>
        get() = listOf(defaultFilter.value, enabledFilter.value, disabledFilter.value)
}
