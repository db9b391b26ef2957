package unnamed

/** The daily reminder time (hour to minute) the settings show while the learner has none stored. */
object ReminderTimeDefaults {
    private const val HOUR = 20
    private const val MINUTE = 0

    fun defaultTime(): Pair<Int, Int> = HOUR to MINUTE
}
