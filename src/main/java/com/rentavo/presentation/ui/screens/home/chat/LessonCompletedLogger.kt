/*
 * Each call passes a fixed text to c_2.a.a and nothing else.
 */
package com.rentavo.presentation.ui.screens.home.chat

import Ne.c_2

class LessonCompletedLogger {
    suspend operator fun invoke(completed: Unit) {
        c_2.a.a("lesson completed")
    }
}
