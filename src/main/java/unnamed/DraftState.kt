package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Draft holder that exposes both current value and saved/pending metadata.
 */
internal class DraftState<T>(
    initialValue: T,
) {
    val currentValue = mutableStateOf(initialValue)
    val savedValue = mutableStateOf(initialValue)
    val isPending = mutableStateOf(false)

    /**
     * Synced only while the edit equals the saved value and no save is pending.
     */
    fun isSynced(): Boolean = currentValue.value == savedValue.value && !isPending.value
}
