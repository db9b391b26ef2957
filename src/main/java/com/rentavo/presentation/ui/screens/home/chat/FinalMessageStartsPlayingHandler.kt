/*
 * A suspend function type; each call passes a fixed text to c_2.a.a.
 */
package com.rentavo.presentation.ui.screens.home.chat

import Ne.c_2

class FinalMessageStartsPlayingHandler : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(playing: Boolean) {
        c_2.a.a("final message starts playing")
    }
}
