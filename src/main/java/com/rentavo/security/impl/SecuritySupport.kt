package com.rentavo.security.impl

import timber.log.Timber
import unnamed.IntegrityVerdict
import unnamed.TamperSignal

/** What the risk evaluation looks at: the integrity verdict, if one was had, and tamper signals. */
class RiskInput(
    @JvmField val verdict: IntegrityVerdict?,
    @JvmField val tamperSignals: List<TamperSignal>,
)

internal object LoggerProvider {
    val logger: Timber.Tree get() = Timber.tag("SecurityState")
}

internal object TamperSignalConstants {
    /** Where an su binary or a root manager sits on a rooted device. */
    val ROOT_PATHS = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/su",
        "/su/bin/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/system/app/Superuser.apk",
    )

    /** Files that the Xposed hooking framework installs. */
    val HOOK_PATHS = listOf(
        "/system/framework/XposedBridge.jar",
        "/system/lib/libxposed_art.so",
        "/system/lib64/libxposed_art.so",
        "/data/data/de.robv.android.xposed.installer",
    )
}
