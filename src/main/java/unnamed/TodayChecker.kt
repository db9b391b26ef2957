/*
 * Checks whether daily words belong to today by formatting the clock's current date in the system
 * time zone as month-day-year and comparing the result with each word's usage date.
 */
package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TodayChecker(private val clock: Clock) {
    fun isToday(word: StudentDailyWord): Boolean {
        val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Month 3 and day 5 become "03-05-" followed by the year, so single-digit parts still
        // match the stored text.
        val todayString = "${today.monthNumber
            .toString().padStart(2, '0')}-${today.dayOfMonth
            .toString().padStart(2, '0')}-${today.year}"
        return word.usageDate == todayString
    }

    /** A lesson's challenge list is today's when every daily word in it is. */
    fun isToday(challenges: List<LessonChallenge>): Boolean =
        challenges.all { challenge ->
            (challenge.content as? DailyWordChallengeContent)?.let { isToday(it.studentDailyWord) } ?: true
        }
}
