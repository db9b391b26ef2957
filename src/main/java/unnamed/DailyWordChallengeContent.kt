/*
 * Wraps a StudentDailyWord as one ExampleMessagesBase variant, printed as DailyWord(...).
 */
package unnamed

data class DailyWordChallengeContent(
	@JvmField val studentDailyWord: StudentDailyWord
) : ExampleMessagesBase {
	override fun toString(): String = "DailyWord(studentDailyWord=$studentDailyWord)"
}
