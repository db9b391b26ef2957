package unnamed

/** What a screen's content hands its view model: a tap, a selection, a sign-in outcome. */
interface UiEvent
