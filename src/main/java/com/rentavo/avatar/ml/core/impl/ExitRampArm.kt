package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession
import unnamed.ExitRampArmState
import unnamed.RampRequest

/**
 * Decodes the exit ramp's rows from the session's row cursor and records the decode time.
 * The ramp arms only if the decode finished by [RampRequest.deadlineNanos] and the frame cache
 * accepts the decoded rows for the requested range.
 */
internal fun AvatarStreamSession.runExitRampArm(
    rampRequest: RampRequest,
): ExitRampArmState {
    val startNanos = clock()
    val diff = rampRequest.diff
    val columns = diff.columns
    val startRow = rowCursor
    val rows = engine.decodeLatents(
        diff.primary,
        columns,
        startRow = startRow,
        parkRow = true,
    )
    // Measures only the decode. The deadline test below reads the clock again, so time spent in
    // recordDecode also counts against the deadline.
    val decodeNanos = clock() - startNanos
    recordDecode(startRow, decodeNanos)
    // A missed deadline short-circuits, so the frame cache is never consulted for a late decode.
    val armed = clock() <= rampRequest.deadlineNanos &&
        frameCache.isFresh(rows, rampRequest.fromRow, rampRequest.toRow)
    return ExitRampArmState(rows = rows, decodeNanos = decodeNanos, armed = armed)
}
