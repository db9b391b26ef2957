/*
 * Forwards each speaking-state Boolean to the inactivity watcher as it arrives.
 */
package com.rentavo.presentation.features.chat

class RentavoSpeakingStateListener(
    private val inactivityMonitor: UserInactivityWatcher
) {
    suspend operator fun invoke(it: Boolean) {
        inactivityMonitor.onRentavoSpeakingStateChanged(it)
    }
}
