package com.rentavo.chat.core.repository

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import unnamed.AbortAwareChatSignals
import unnamed.ChallengeRef as BaseMessage
import unnamed.ChatSuggestion
import unnamed.ChatSuggestionDbEntity
import unnamed.LogHolder
import unnamed.RoomTransactionRunner
import unnamed.SuggestionsReceived

/**
 * Suggestions for each message are persisted through the data source. In-flight requests and moves
 * are tracked per suggestion key, so an incoming event can wake whoever is waiting on that key.
 */
class ChatSuggestionsRepository(
    private val transactionRunner: RoomTransactionRunner,
    private val chatSuggestionSignal: AbortAwareChatSignals,
    private val dataSource: ChatLocalDataSource
) {

    /**
     * An entry exists only while requestNewSuggestions is waiting. While it is there, incoming
     * suggestions for that key are merged with the stored row instead of replacing it.
     */
    private val pendingRequests = ConcurrentHashMap<String, CompletableDeferred<Unit>>()
    /**
     * An entry exists only while moveToNextSuggestion is waiting for fresh variations for that
     * key.
     */
    private val pendingMoves = ConcurrentHashMap<String, CompletableDeferred<Unit>>()
    private val _pendingSuggestion = MutableStateFlow<ChatSuggestionDbEntity?>(null)
    val pendingSuggestion = _pendingSuggestion.asStateFlow()
    private val _suggestionIndex = MutableStateFlow(0)
    val suggestionIndex = _suggestionIndex.asStateFlow()

    /**
     * Stores the current suggestion index for each chat and message index to handle cycling through
     * suggestions when the user requests new ones. This map tracks which suggestion variation
     * is currently displayed for each message.
     */
    private val suggestionIndexByMessage = ConcurrentHashMap<Pair<String, Int>, Int>()

    /** Counts the suggestion rows written here, so [hasSuggestions] reads the table again after each. */
    private val storedCount = MutableStateFlow(0)

    /** The message whose suggestion the student asked to see; null when none is shown. */
    val selectedMessageIndex = MutableStateFlow<Int?>(null)

    fun showSuggestionFor(messageIndex: Int) {
        selectedMessageIndex.value = messageIndex
    }

    /** Whether the message has at least one stored suggestion, read again whenever one is stored. */
    fun hasSuggestions(chatId: String, messageIndex: Int): Flow<Boolean> =
        storedCount.map { transactionRunner.getSuggestionRow(messageIndex, chatId)?.suggestions.orEmpty().isNotEmpty() }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()

    /** Every stored suggestion of the message, as reply options; read again whenever one is stored. */
    fun optionsFor(chatId: String, messageIndex: Int): Flow<List<ChatSuggestion>> =
        storedCount.map {
            val row = transactionRunner.getSuggestionRow(messageIndex, chatId)
            row?.suggestions.orEmpty().mapIndexed { i, text ->
                ChatSuggestion(-1000L - messageIndex, i, messageIndex, row!!.transactionUniqueId, text, row.force)
            }
        }.flowOn(Dispatchers.IO)

    /** Asks for more suggestions of a message that has some, under the key they came with. */
    suspend fun requestMoreFor(chatId: String, messageIndex: Int) = withContext(Dispatchers.IO) {
        val key = transactionRunner.getSuggestionRow(messageIndex, chatId)?.transactionUniqueId ?: return@withContext
        requestNewSuggestions(chatId, messageIndex, key)
    }

    /**
     * Handles incoming suggestions and persists them to the database.
     *
     * When a request is pending for the same key, the new suggestions are merged with the
     * stored ones. Any pending request or move waiting on that key is then completed.
     *
     * @param chatId The chat identifier
     * @param event The suggestion received event containing the suggestions and metadata
     */
    suspend fun handleSuggestionsReceived(
        chatId: String,
        event: SuggestionsReceived
    ) {
        val suggestion = ChatSuggestionDbEntity(chatId, event.messageIndex, event.key, event.suggestions, event.isPinned)

        val key = event.key
        val pendingRequest = pendingRequests[key]
        val pendingMove = pendingMoves[key]
        // Merging happens only when a request is pending. Stored entries stay first and duplicates
        // are dropped, so [a, b] plus [b, c] stores [a, b, c]. Otherwise the event replaces the
        // row.
        val finalSuggestion = if (pendingRequest != null) {
            val current = transactionRunner.getSuggestionRow(event.messageIndex, chatId)
            val currentList = current?.suggestions ?: emptyList()
            ChatSuggestionDbEntity(chatId, event.messageIndex, event.key, (currentList + suggestion.suggestions).distinct(), event.isPinned)
        } else {
            suggestion
        }
        dataSource.suggestionsReceived(chatId, finalSuggestion)
        storedCount.update { it + 1 }
        LogHolder.info("suggestions stored for message index ${event.messageIndex}: ${finalSuggestion.suggestions.size} total")
        // Waiters are completed only after the row is written, so they read the updated
        // suggestions.
        pendingRequest?.complete(Unit)
        pendingMove?.complete(Unit)
    }

    /**
     * Inserts the currently selected suggestion for a message right after that message in the list.
     *
     * This function:
     * 1. Grabs the suggestion variation selected for the given message index
     * 2. Finds the message with that index in the list
     * 3. Inserts a suggestion message directly after it
     *
     * @param messages Current message list to insert into
     * @param messageIndex Index of the message whose suggestion should be displayed
     * @param chatId The chat identifier
     * @return Updated list with the suggestion inserted, or the original list if nothing was inserted
     */
    suspend fun injectSuggestionIntoMessages(
        messages: List<BaseMessage>,
        messageIndex: Int,
        chatId: String
    ): List<BaseMessage> {
        val suggestionRow = transactionRunner.getSuggestionRow(messageIndex, chatId)
        if (suggestionRow == null) {
            LogHolder.info("no suggestion found for message index $messageIndex")
            return messages
        }

        val suggestions = suggestionRow.suggestions
        if (suggestions.isEmpty()) {
            LogHolder.info("No suggestions available for message index $messageIndex")
            return messages
        }
        val currentSuggestionIndex = suggestionIndexByMessage[chatId to messageIndex] ?: 0
        // The stored index only ever grows, so it is wrapped onto the list. For example, index 7
        // over 3 suggestions picks entry 1.
        val suggestionListIndex = currentSuggestionIndex % suggestions.size
        LogHolder.trace("All Suggestions:")
        suggestions.forEach { suggestion ->
            LogHolder.debug(suggestion)
        }
        val currentSuggestion = suggestions[suggestionListIndex]
        LogHolder.debug("Inject suggestion at index $suggestionListIndex for message index $messageIndex: $currentSuggestion")
        val indexOfPlaceholder = messages.indexOfFirst { it.messageIndex == messageIndex }
        // indexOfFirst gives -1 when no message matches, which makes the position 0. The range
        // check below rejects that case.
        val suggestionPosition = indexOfPlaceholder + 1
        val isPositionValid = suggestionPosition in 1..messages.size

        return if (!isPositionValid) {
            LogHolder.info("Cannot inject suggestion: message with index $messageIndex not found")
            messages
        } else {
            // The id is derived from the message index, so messageIndex 5 gives -1005 and each
            // injected suggestion gets its own id.
            val suggestionMessage = ChatSuggestion(
                _id = -1000L - messageIndex,
                index = messageIndex,
                messageIndex = suggestionRow.messageIndex,
                key = suggestionRow.transactionUniqueId,
                suggestion = currentSuggestion,
                isPinned = suggestionRow.force
            )
            messages.toMutableList().apply {
                add(suggestionPosition, suggestionMessage)
            }
        }
    }

    /**
     * Moves to the next suggestion variation for a given message.
     * When enough variations have been shown and fewer than the maximum are stored,
     * requests new ones first and waits for them.
     */
    suspend fun moveToNextSuggestion(
        currentSuggestion: ChatSuggestion,
        chatId: String
    ) {
        LogHolder.debug("Move to next suggestion for message index: ${currentSuggestion.messageIndex}")
        val messageIndex = currentSuggestion.messageIndex
        val needsNewSuggestions = shouldRequestMoreSuggestions(messageIndex, chatId)

        if (needsNewSuggestions) {
            val completion = CompletableDeferred<Unit>()
            // The deferred is registered before the request is sent, so an event that arrives
            // during the request still completes it. If it is already complete, await returns at
            // once.
            pendingMoves[currentSuggestion.key] = completion
            // This call suspends until suggestions arrive or 30 seconds pass. It returns early if
            // a request is already pending or 6 are stored; the wait below then runs on its own.
            requestNewSuggestions(chatId, messageIndex, currentSuggestion.key)

            try {
                // Wait for new suggestions with 30 second timeout
                val result = withTimeoutOrNull(30.seconds) {
                    completion.await()
                }
                if (result == null) {
                    LogHolder.info("Timeout waiting for new suggestions for message index: $messageIndex")
                }
            } finally {
                // Removal sits in finally, so a timeout or cancellation leaves no entry for a
                // later event to complete.
                pendingMoves.remove(currentSuggestion.key)
            }
        }

        // Cycle to the next suggestion index
        val newIndex = suggestionIndexByMessage.compute(chatId to messageIndex) { _, currentIndex ->
            ((currentIndex ?: 0) + 1)
        } ?: 0
        // Update the state
        _suggestionIndex.value = newIndex
    }

    suspend fun requestNewSuggestions(
        chatId: String,
        messageIndex: Int,
        key: String
    ) {
        val existingRequest = pendingRequests[key]
        // This is a quick early exit. The putIfAbsent below still settles races between concurrent
        // callers.
        if (existingRequest != null && !existingRequest.isCompleted) {
            LogHolder.debug("Suggestion request already pending for message index: $messageIndex")
            return
        }

        // Check if we already have enough suggestions
        val suggestionRow = transactionRunner.getSuggestionRow(messageIndex, chatId)
        val currentSuggestionCount = suggestionRow?.suggestions?.size ?: 0
        // At most 6 variations are requested per message.
        if (currentSuggestionCount >= 6) {
            LogHolder.debug("Already have maximum suggestions (6), no need to request more")
            return
        }

        // Initiate the request
        val newRequest = CompletableDeferred<Unit>()
        // Only the caller whose deferred is inserted sends the request. Any other caller returns
        // without waiting.
        val previousRequest = pendingRequests.putIfAbsent(key, newRequest)

        if (previousRequest != null) {
            LogHolder.debug("Suggestion request already pending for message index: $messageIndex")
            return
        }

        try {
            chatSuggestionSignal.requestNewSuggestions(
                messageIndex,
                key
            )

            withTimeoutOrNull(30.seconds) {
                newRequest.await()
            } ?: LogHolder.info("Timeout waiting for new suggestions for message index: $messageIndex")
        } finally {
            // The entry is removed even on timeout or cancellation, so the next call can send a
            // fresh request.
            pendingRequests.remove(key)
        }
    }

    suspend fun shouldRequestMoreSuggestions(
        messageIndex: Int,
        chatId: String
    ): Boolean {
        val currentIndex = suggestionIndexByMessage[chatId to messageIndex] ?: 0
        val suggestionRow = transactionRunner.getSuggestionRow(messageIndex, chatId)
        val currentSuggestionCount = suggestionRow?.suggestions?.size ?: 0
        // More are needed once the index reaches 2 and fewer than 6 are stored. For example, index
        // 2 with 4 stored gives true, while index 1, or 6 stored, gives false.
        return currentIndex >= 2 && currentSuggestionCount < 6
    }

}
