/*
 * A suspend value handler that accepts any value, including null, and discards it.
 */
package com.rentavo.presentation.ui.core

internal class SingleActionIgnoreValue : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Do nothing
    }
}
