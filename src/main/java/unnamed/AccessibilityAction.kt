/*
 * Pairs an optional label with an optional callback that returns a Boolean.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
data class AccessibilityAction(
    val label: String?,
    val action: (() -> Boolean)?
)
