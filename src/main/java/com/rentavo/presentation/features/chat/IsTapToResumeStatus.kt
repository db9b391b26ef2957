package com.rentavo.presentation.features.chat

import com.rentavo.app.R

/**
 * True once the status label is the tap-to-resume prompt.
 */
internal fun isTapToResumeStatus(statusTextRes: Int?): Boolean =
    statusTextRes == R.string.str_tap_to_resume
