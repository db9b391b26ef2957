package unnamed

import com.rentavo.avatar.ml.core.api.AvatarMode

/** What the engine lifecycle tells the engine, through the engine's event buffer. */
sealed interface AvatarEvent {
    /** Build [seq] started. */
    data class Building(val seq: Long) : AvatarEvent

    /** Build [seq] is published in [mode]. */
    data class Published(val seq: Long, val mode: AvatarMode) : AvatarEvent

    /** Back to no engine after build [seq]. */
    data class Idle(val seq: Long) : AvatarEvent

    /** Build [seq] failed while leases were waiting for it. */
    data class Failed(val seq: Long, val details: ErrorDetails) : AvatarEvent

    /** A build failed with no lease left to tell. */
    data class FailedUnowned(val details: ErrorDetails) : AvatarEvent

    /** Lease [leaseId] is now the current owner, of build [seq]. */
    data class CurrentLease(val leaseId: Long, val seq: Long) : AvatarEvent

    /** Lease [leaseId] was released. */
    data class LeaseGone(val leaseId: Long) : AvatarEvent

    /** The teardown of build [seq] finished. */
    data class TornDown(val seq: Long) : AvatarEvent
}
