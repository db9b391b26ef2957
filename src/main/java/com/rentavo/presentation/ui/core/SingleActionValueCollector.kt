/*
 * Forwards each value, null included, unchanged to the wrapped suspend action.
 */
package com.rentavo.presentation.ui.core

internal class SingleActionValueCollector(val action: suspend (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        action(value)
    }
}
