/*
 * Hands received suggestions for a lesson to the message state for handling.
 */
package unnamed

import unnamed.SuggestionsReceived

private suspend fun ChatRepositoryImpl.forwardSuggestions(
    lessonId: String,
    suggestions: SuggestionsReceived,
) = messageState.handleSuggestionsReceived(lessonId, suggestions)
