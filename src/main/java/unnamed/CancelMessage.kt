package unnamed

import unnamed.CancelMessage

/**
 * Forwards the cancel unchanged; all handling lives in handleCancelMessage.
 */
private suspend fun ChatRepositoryImpl.cancelMessage(lessonId: String, cancel: CancelMessage) =
    handleCancelMessage(lessonId, cancel)
