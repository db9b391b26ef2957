package com.rentavo.avatar.integration.core.impl.selection

/** What an interrupted ML prepare is taken to have been, from the process's recorded exit. */
enum class InterruptionKind(val kind: String) {
    CrashConfirmed("crash_confirmed"),
    NotCrash("not_crash"),
    Unknown("unknown"),
}

/**
 * What the fallback store did about an interruption: a confirmed crash sets the sticky fallback,
 * a kill that was no crash changes nothing, an unexplained one is counted (Retryable) until the
 * count starts a temporary fallback (Sticky).
 */
enum class InterruptionAction(val kind: String) {
    CrashConfirmed("crash_confirmed"),
    NotCrash("not_crash"),
    Retryable("retryable"),
    Sticky("temporary_fallback"),
}

/** How a reconcile went: done, or left for later because ML work is in flight. */
enum class AvatarPrepareGate { Reconciled, Deferred }
