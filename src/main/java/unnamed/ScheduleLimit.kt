package unnamed

/** One splice limit of a [SpliceBudget], in ms: the built-in value or a lower stored one. */
class ScheduleLimit(val limitMs: Double)
