package unnamed

/** A view model that takes the user's and the system's intents of type T. */
interface IntentHandler<T> {
    fun onIntent(intent: T)
}
