/*
 * Sends a finish-lesson signal for the given lesson id through the controller.
 */
package com.rentavo.chat.core.data.network

import unnamed.ChatController

public suspend fun ChatController.finishLessonSignal(lessonId: Int) {
    this.postFinishLessonSignal(lessonId)
}
