package unnamed

/** The stories screen's slides, one UI state per slide, in the order they are shown. */
data class StoryUiState(val slides: List<Any>)
