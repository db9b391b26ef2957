package unnamed

data class StudentDailyWord2(
	@JvmField val studentDailyWord: StudentDailyWord
) : ExampleMessagesBase {
	/**
	 * Prints under the name DailyWord instead of the class name.
	 */
	override fun toString(): String = "DailyWord(studentDailyWord=$studentDailyWord)"
}
