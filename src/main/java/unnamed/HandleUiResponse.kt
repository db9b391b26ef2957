/*
 * Passes a response to the audio manager, refreshes edit buttons only when flagged, then hands it
 * to the database.
 */
package unnamed

import unnamed.RentavoResponse

private suspend fun ChatRepositoryImpl.handleUiResponse(
    lessonId: String,
    response: RentavoResponse,
) {
    audioAttachmentManager.onRentavoResponse(lessonId, response)

    if (response.refreshEditButtons) {
        updateEditButtonVisibility()
    }

    chatDatabase.handleRentavoResponse(lessonId, response, 5000L)
}
