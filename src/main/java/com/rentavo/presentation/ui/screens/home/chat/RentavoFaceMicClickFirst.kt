/*
 * Starts recording on the first tap of the face mic.
 */
package com.rentavo.presentation.ui.screens.home.chat

fun ChatViewModel.rentavoFaceMicClickFirst() {
    startRecording()
}
