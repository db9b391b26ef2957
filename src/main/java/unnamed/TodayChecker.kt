package unnamed

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TodayChecker(private val clock: AppClock) {
    fun isToday(word: StudentDailyWord): Boolean {
        // Today is taken in the device's current system time zone.
        val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Month-day-year, zero padded: month 3, day 7 gives "03-07-" then the year.
        val todayString = "${today.monthNumber
            .toString().padStart(2, '0')}-${today.day
            .toString().padStart(2, '0')}-${today.year}"
        return word.usageDate == todayString
    }
}
