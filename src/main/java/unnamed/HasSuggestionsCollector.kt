/*
 * Turns each suggestion entity into whether it has any suggestions. A null entity counts as empty
 * and emits false, and only a non-empty list is logged.
 */
package unnamed

class HasSuggestionsCollector(
    val downstream: ValueCollector<Boolean>,
    val messageIndex: Int
) : ValueCollector<ChatSuggestionDbEntity?> {
    override suspend fun emit(value: ChatSuggestionDbEntity?) {
        val suggestions = value?.suggestions ?: emptyList()
        if (suggestions.isNotEmpty()) {
            AppLog.instance.log("Suggestions observed for messageIndex=$messageIndex: $suggestions")
        }
        downstream.emit(suggestions.isNotEmpty())
    }
}
