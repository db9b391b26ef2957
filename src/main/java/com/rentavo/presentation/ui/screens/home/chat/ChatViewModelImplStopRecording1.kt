/*
 * Tracks a RecordingDurationEvent with the milliseconds since recordingStartedAt, or 0 when no
 * start is set; for example, a start of 1000 and a current time of 4500 give 3500.
 */
package com.rentavo.presentation.ui.screens.home.chat

import events.RecordingDurationEvent

internal fun ChatViewModelImpl.trackRecordingDuration() {
    val startedAt = recordingStartedAt
    analytics.track(RecordingDurationEvent(if (startedAt != null) System.currentTimeMillis() - startedAt.toLong() else 0L), null)
}
