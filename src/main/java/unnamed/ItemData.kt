/*
 * Holds item text with saved state kept in Compose mutable state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ItemData(val text: String, val isSaved: MutableState<Boolean> = mutableStateOf(false))
