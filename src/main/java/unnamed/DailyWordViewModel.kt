package unnamed

/** What the daily word screen asks its view model: load the word, play it, start its lesson. */
interface DailyWordViewModel : NavDirectionsViewModel {
    fun fetchDailyWord()

    fun onAudioClicked()

    fun onLetsTalkClicked()
}
