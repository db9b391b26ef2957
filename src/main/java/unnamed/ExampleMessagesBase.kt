package unnamed

/**
 * What a lesson challenge shows under its title: the daily word ([DailyWordChallengeContent]), example
 * words ([ExampleWordsContent]), example messages ([ExampleMessages]) or nothing ([EmptyContentBase]).
 */
sealed interface ExampleMessagesBase

/** A challenge with nothing to show under its title. */
object EmptyContentBase : ExampleMessagesBase {
    override fun toString(): String = "Empty"
}
