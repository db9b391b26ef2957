package unnamed

import com.rentavo.avatar.ml.core.api.PrepareResult

/**
 * The lifecycle's record of one lease: whether it is an active owner of the engine, the result it
 * keeps returning until released, and the sequence number of the last build it started.
 */
class LeaseEntry {
    var active: Boolean = false
    var result: PrepareResult? = null
    var lastSeq: Long = 0L
}
