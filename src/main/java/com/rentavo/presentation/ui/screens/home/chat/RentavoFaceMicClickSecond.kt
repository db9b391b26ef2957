package com.rentavo.presentation.ui.screens.home.chat

/**
 * The second mic tap stops the recording started by rentavoFaceMicClickFirst.
 */
fun ChatViewModel.rentavoFaceMicClickSecond() {
    stopRecording()
}
