package unnamed

/**
 * What the home's key-takeaway card shows of a lesson's takeaway: its kind and its text (a
 * pronunciation takeaway's text is transcribed by TranscribeHomeTakeawayUseCase before it shows).
 */
data class TakeawayDisplayData(val type: String, val text: String = "")

/** Where the home's key-takeaway card stands for the current lesson. */
sealed interface TakeawayState

/** The lesson was just completed and its takeaway is still being made. */
data class TakeawayPending(val lessonId: String, val takeawayId: String?) : TakeawayState

/** The just-completed lesson's takeaway arrived and has not been shown before. */
data class TakeawayFirstTime(val lessonId: String, val takeawayId: String?, val takeaway: TakeawayDisplayData) :
    TakeawayState

/** A takeaway already shown, shown again at once. */
data class TakeawayReady(val takeaway: TakeawayDisplayData) : TakeawayState

/** No card. */
data object TakeawayHidden : TakeawayState
