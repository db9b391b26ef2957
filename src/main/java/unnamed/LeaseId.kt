package unnamed

/** The id of one engine lease, as the lifecycle keys its leases. */
@JvmInline
value class LeaseId(val id: Long)
