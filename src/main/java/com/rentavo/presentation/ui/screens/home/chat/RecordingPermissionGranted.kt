/*
 * Signals permissionGrantedEvents with Unit once recording permission is granted.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.recordingPermissionGranted() {
    chatDelegate.permissionGrantedEvents.b(Unit)
}
