package com.rentavo.domain.usecase.takeaway

/**
 * Either source alone requests a reset: (false, true) gives true.
 */
private fun combineLessonResetFlags(
    lessonReset: Boolean,
    takeawayReset: Boolean,
): Boolean = lessonReset || takeawayReset
