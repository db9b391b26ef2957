/*
 * Prefers the new low-speed flag and falls back to the initial one when it is null.
 */
package com.rentavo.presentation.features.chat

class VideoCallLowSpeedCombiner {
    suspend operator fun invoke(
        initialLowSpeed: Boolean,
        newLowSpeed: Boolean?
    ): Boolean = newLowSpeed ?: initialLowSpeed
}
