/*
 * Returns true only for non-blank text while not busy, so whitespace-only text gives false.
 */
package com.rentavo.presentation.features.chat

class InputEnabledCombiner : suspend (String, Boolean) -> Boolean {

    override suspend fun invoke(text: String, busy: Boolean): Boolean {
        return !text.isBlank() && !busy
    }
}
