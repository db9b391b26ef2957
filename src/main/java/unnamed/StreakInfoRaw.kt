package unnamed

import kotlinx.serialization.Serializable

/** Streak state as the streak endpoints return it; the gateway maps it to StreakInfo. */
@Serializable
class StreakInfoRaw
