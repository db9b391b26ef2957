package unnamed

/** The last value of each column of the time spinner: hours 0 to 23, minutes 0 to 50 in tens. */
object TimeSpinnerValues {
    const val LAST_HOUR = 23
    const val LAST_MINUTE = 50
}
