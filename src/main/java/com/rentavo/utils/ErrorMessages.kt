package com.rentavo.utils

import android.content.res.Resources
import com.rentavo.app.R

/** The text shown to the user for a failure: its own message, or the generic one when it has none. */
fun Throwable.toUserMessage(resources: Resources): String =
    message?.takeIf { it.isNotBlank() }
        ?: resources.getString(R.string.Something_went_wrong_please_try_again_later)
