/*
 * Forwards a lesson's message count from the message store into a collector.
 */
package com.rentavo.chat_core.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun ChatRepositoryImpl.emitLessonCount(
    collector: FlowCollector<Int?>,
    lessonUuid: String?
) {
    // A null lesson id emits a single 0 and then completes.
    collector.emitAll(
        lessonUuid?.let { this.messageDao.observeCount(lessonUuid) } ?: flowOf(0))
}
