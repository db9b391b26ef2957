package unnamed

import kotlin.time.Duration.Companion.minutes

object ConstrainBlockDefaults {
    /** How long a cached server answer stays valid. */
    val thirtyMinutesTimeout = 30.minutes

    /** How long a lesson's fetched story is kept: the other server answers' thirty minutes. */
    val lessonStoriesTimeout = thirtyMinutesTimeout
}
