package com.rentavo.avatar.ml.core.impl

import android.app.ActivityManager

/**
 * Importance of this process as reported by [ActivityManager.getMyMemoryState],
 * or -1 when it cannot be read.
 */
internal fun AvatarEngineImpl.processImportance(): Int =
    runCatching {
        // getMyMemoryState fills this object in place. Any exception yields -1 instead.
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        processInfo.importance
    }.getOrDefault(-1)
