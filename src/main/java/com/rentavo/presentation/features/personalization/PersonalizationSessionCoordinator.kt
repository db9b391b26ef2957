/*
 * Runs a lesson personalization conversation: it restores a saved conversation or starts a new
 * one, applies each turn returned by the submit use case, records the user's option choices and
 * retries failed steps. Two state flows are shared with the owner. sessionState holds what the
 * screen renders, while pendingActionState holds the user id, the latest Rentavo messages, the
 * reveal cursor and any pending retry. Most changes to either flow are followed by
 * persistSnapshot, which writes both into one snapshot keyed by the user id, so that
 * loadSnapshotOrStart can rebuild them later. Callbacks assigned by the owner are invoked at fixed
 * points while a turn is applied or restored.
 */
package com.rentavo.presentation.features.personalization

import com.rentavo.analytics.AnalyticsEvent.RentavoPersonalizationDifficultyChoice.DifficultySelection
import com.rentavo.analytics.AnalyticsEvent.RentavoPersonalizationFeedbackChoice.FeedbackSelection
import com.rentavo.analytics.AnalyticsEvent.RentavoPersonalizationSpeedChoice.SpeedSelection
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.LessonPersonalizationConversationSnapshot.MessageRole
import com.rentavo.domain.usecase.personalization.ResolvePersonalizationSettingChangeUseCase
import com.rentavo.domain.usecase.personalization.SubmitLessonPersonalizationTurnUseCase
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AudioUrl
import unnamed.DifficultyChoiceEvent
import unnamed.FeedbackChoiceEvent
import unnamed.LessonConversationSnapshot
import unnamed.LessonPersonalizationMessage
import unnamed.OperationFailure
import unnamed.OptionsState
import unnamed.PersonalizationConversationEntry
import unnamed.PersonalizationOption
import unnamed.PersonalizationText
import unnamed.PersonalizationTurn
import unnamed.PersonalizationUiState
import unnamed.RetryAction
import unnamed.SelectOption
import unnamed.SettingUpdate
import unnamed.SnapshotMessage
import unnamed.SnapshotOption
import unnamed.SnapshotViseme
import unnamed.SpeedChoiceEvent
import unnamed.StartTurnRequest
import unnamed.TrackableEvent
import unnamed.Viseme
import unnamed.formatAnswerText
import unnamed.isRtlLanguage
import unnamed.toLessonPersonalizationMessage
import unnamed.withConversationEntries
import unnamed.withOptions

/**
 * Keeps no session data of its own apart from the callback hooks. All session data lives in the
 * two injected flows, so whoever holds those flows sees every update made here.
 */
@Suppress("detekt.LongParameterList", "detekt.TooManyFunctions")
internal class PersonalizationSessionCoordinator(
    val sessionState: MutableStateFlow<PersonalizationUiState>,
    val pendingActionState: MutableStateFlow<OptionsState>,
    val submitUseCase: SubmitLessonPersonalizationTurnUseCase,
    val answerUseCase: ResolvePersonalizationSettingChangeUseCase,
    val snapshotRepository: AppDataStore,
    val userIdProvider: UserIdProvider,
    val translateBtnUseCase: TranslateBtnUseCase,
    val appLanguageProvider: AppLanguagesManager,
    val analyticsTracker: AnalyticsImpl,
) {
    // ── Side-effect hooks ────────────────────────────────────────────────

    var onLoadingStarted: () -> Unit = {}
    /**
     * Runs after a turn with at least one Rentavo message is applied, and on restore when options
     * are hidden but messages exist. In those cases nothing in this class sets optionsVisible to
     * true.
     */
    var onTurnFinished: () -> Unit = {}
    /**
     * Runs whenever a final turn is applied or a final snapshot is restored.
     */
    var onFinalConfirmation: () -> Unit = {}
    /**
     * Invoked right after onLoadingStarted at the start of every applyTurn, before either flow
     * changes.
     */
    var onTurnStarted: () -> Unit = {}
    /**
     * Receives the latest Rentavo messages both on restore and after each applied turn.
     */
    var onResultsUpdated: (List<LessonPersonalizationMessage>) -> Unit = {}

    // ── Public operations ────────────────────────────────────────────────

    suspend fun loadSnapshotOrStart() {
        // A failed lookup is treated as having no user id. ensureActive rethrows if this coroutine
        // was cancelled, so runCatching does not swallow cancellation.
        val userId =
            runCatching { userIdProvider.getUserId() }
                .onFailure { coroutineContext.ensureActive() }
                .getOrNull()
        // The user id is stored first because persistSnapshot reads it from pendingActionState and
        // skips saving while it is null.
        pendingActionState.update { it.copy(userId = userId) }
        val snapshot =
            if (userId == null) {
                null
            } else {
                runCatching { snapshotRepository.getLessonPersonalizationConversationSnapshot(userId) }
                    .onFailure { coroutineContext.ensureActive() }
                    .getOrNull()
            }
        // With no id, no saved snapshot or a failed read, a fresh conversation is requested
        // through submitStart.
        if (snapshot == null) {
            submitStart()
            resolveTranslateChipLabel()
            return
        }

        // Snapshot messages are turned back into conversation entries. Viseme times are stored as
        // Durations and come back as Float seconds, for example 1.5 seconds becomes 1.5f.
        val allConversation =
            snapshot.messages.map { msg ->
                PersonalizationConversationEntry(
                    id = msg.id,
                    role =
                        when (msg.role) {
                            MessageRole.Rentavo -> PersonalizationConversationRole.Rentavo
                            MessageRole.User -> PersonalizationConversationRole.User
                        },
                    text = msg.text,
                    audio = msg.audioUrl?.let { AudioUrl(it) },
                    visemes =
                        msg.visemes.map { v ->
                            Viseme(
                                startTimeSec = v.startTimeSec.toDouble(DurationUnit.SECONDS).toFloat(),
                                endTimeSec = v.endTimeSec.toDouble(DurationUnit.SECONDS).toFloat(),
                                type = v.type,
                            )
                        },
                )
            }
        // This is -1 when the user has not answered yet. drop(0) then makes every Rentavo message
        // part of the latest turn.
        val lastUserIndex = allConversation.indexOfLast { it.role == PersonalizationConversationRole.User }
        // Example: the roles [Rentavo a, User, Rentavo b, Rentavo c] give lastUserIndex 1, so the
        // latest ids are [b, c].
        val latestRentavoIds =
            allConversation
                .drop(lastUserIndex + 1)
                .filter { it.role == PersonalizationConversationRole.Rentavo }
                .map { it.id }
        // Filtering the full list keeps conversation order, so these messages line up with
        // latestRentavoIds.
        val latestRentavoMessages =
            allConversation
                .filter { it.role == PersonalizationConversationRole.Rentavo && it.id in latestRentavoIds }
                .map { it.toLessonPersonalizationMessage() }
        // take(lastUserIndex) stops before the last user answer. Every Rentavo message before that
        // answer counts as already revealed on restore.
        val priorRentavoIds =
            allConversation
                .take(if (lastUserIndex < 0) 0 else lastUserIndex)
                .filter { it.role == PersonalizationConversationRole.Rentavo }
                .map { it.id }
                .toSet()
        // revealCursor counts how many of the newest Rentavo messages had already been revealed, in
        // order. For example, latest ids [a, b, c] with cursor 2 mark {a, b} revealed, and c is
        // still waiting to be shown.
        val revealedByCursor = latestRentavoIds.take(snapshot.revealCursor).toSet()

        // The restored cursor is clamped to 0..latestRentavoMessages.size, so a stale or corrupt
        // count cannot point past the list.
        pendingActionState.update { current ->
            current.copy(
                pendingAction = snapshot.pendingRetry,
                messages = latestRentavoMessages,
                messageIds = latestRentavoIds,
                revealCursor = snapshot.revealCursor.coerceAtLeast(0).coerceAtMost(latestRentavoMessages.size),
            )
        }
        // The callback receives the same list that was just stored in pendingActionState, as
        // applyTurn does after a live turn.
        onResultsUpdated(latestRentavoMessages)

        // The phase is restored only as FinalConfirmation or Question. Loading and InitialError
        // never come back, because persistSnapshot records only isFinal.
        sessionState.update { current ->
            val updated =
                current.withConversationEntries(allConversation).copy(
                    phase =
                        if (snapshot.isFinal) {
                            PersonalizationPhase.FinalConfirmation
                        } else {
                            PersonalizationPhase.Question
                        },
                    topic = snapshot.topic,
                    step = snapshot.step,
                    totalSteps = snapshot.totalSteps,
                    optionsVisible = snapshot.optionsVisible,
                    completedAnswerCount = snapshot.completedAnswerCount,
                    pendingOptionId =
                        when (val action = snapshot.pendingRetry) {
                            // Both retry kinds carry the option the user picked, so
                            // pendingOptionId comes from whichever one was saved. isRetryVisible
                            // is true exactly when one was saved.
                            null -> null
                            is RetryAction -> action.optionId
                            is SettingUpdate -> action.optionId
                        },
                    isRetryVisible = snapshot.pendingRetry != null,
                    revealedMessageIds = priorRentavoIds + revealedByCursor,
                    textToTranslate = null,
                )
            // Options are rebuilt from the stored English and native texts and applied with the
            // showNativeOptions flag of the updated state.
            updated.withOptions(
                snapshot.options.map {
                    PersonalizationOption(
                        id = it.id,
                        analyticsKey = it.analyticsKey,
                        text = PersonalizationText(it.englishText, it.nativeText),
                    )
                },
                updated.showNativeOptions,
            )
        }

        if (snapshot.isFinal) {
            onFinalConfirmation()
        }
        // A restore with hidden options and pending messages calls onTurnFinished, the same
        // callback applyTurn uses after a turn with messages. With no messages nothing is called,
        // and optionsVisible stays as saved.
        if (!snapshot.optionsVisible && latestRentavoMessages.isNotEmpty()) {
            onTurnFinished()
        }
        // Runs on both exits, so the chip label and RTL flag are set whether the conversation was
        // restored or started.
        resolveTranslateChipLabel()
    }

    /**
     * The new messages and a cursor of 0 go into pendingActionState first, then sessionState is
     * updated, and only then is the snapshot saved. This order means the saved cursor is counted
     * against the new turn's message ids.
     */
    suspend fun applyTurn(turn: PersonalizationTurn) {
        onLoadingStarted()
        onTurnStarted()

        val rentavo =
            turn.messages.map { m ->
                PersonalizationConversationEntry(
                    id = m.id,
                    role = PersonalizationConversationRole.Rentavo,
                    text = m.text,
                    audio = m.audio,
                    visemes = m.visemes,
                )
            }
        val preservedIds = sessionState.value.conversationEntries.map { it.id }.toSet()
        // Only Rentavo entries with new ids are appended. Applying the same turn twice, for example
        // after a restore and a resubmit, does not duplicate entries.
        val merged = sessionState.value.conversationEntries + rentavo.filter { it.id !in preservedIds }
        val rentavoIds = turn.messages.map { it.id }
        // Ids of this turn are removed from the revealed set so they count as unrevealed. For
        // example, revealed {a, b} with new ids [b, c] leaves {a}, and the next saved cursor is 0.
        val revealed = sessionState.value.revealedMessageIds - rentavoIds.toSet()

        pendingActionState.update {
            it.copy(
                messages = turn.messages,
                messageIds = rentavoIds,
                revealCursor = 0,
                optionsVisible = false,
            )
        }
        onResultsUpdated(turn.messages)

        sessionState.update { current ->
            val updated =
                current.withConversationEntries(merged).copy(
                    phase = if (turn.isFinal) PersonalizationPhase.FinalConfirmation else PersonalizationPhase.Question,
                    step = turn.step,
                    totalSteps = turn.totalSteps,
                    topic = turn.topic,
                    optionsVisible = false,
                    revealedMessageIds = revealed,
                    pendingOptionId = null,
                    isRetryVisible = false,
                    textToTranslate = null,
                )
            // A final turn shows no options even if the turn carries some.
            updated.withOptions(
                if (turn.isFinal) emptyList() else turn.options,
                updated.showNativeOptions,
            )
        }

        if (turn.isFinal) {
            onFinalConfirmation()
        }
        persistSnapshot()

        // A turn with no Rentavo messages has nothing to reveal, so its options are shown at once.
        // The snapshot is then saved a second time to record optionsVisible as true.
        val shouldRevealFromCoordinator = turn.messages.isNotEmpty()
        if (shouldRevealFromCoordinator) {
            onTurnFinished()
        } else {
            sessionState.update { it.copy(optionsVisible = true) }
            persistSnapshot()
        }
    }

    /**
     * Does nothing until a user id is known. revealCursor is recomputed as how many of the current
     * message ids are in the revealed set. For example, ids [a, b, c] with {a, b} revealed save 2,
     * which loadSnapshotOrStart later turns back into {a, b}.
     */
    suspend fun persistSnapshot() {
        val pending = pendingActionState.value
        val userId = pending.userId ?: return
        val current = sessionState.value
        // Only FinalConfirmation is stored as final; every other phase is saved as not final.
        val isFinal = current.phase == PersonalizationPhase.FinalConfirmation
        val data =
            LessonConversationSnapshot(
                topic = current.topic,
                step = current.step,
                totalSteps = current.totalSteps,
                isFinal = isFinal,
                messages =
                    current.conversationEntries.map { entry ->
                        SnapshotMessage(
                            id = entry.id,
                            text = entry.text,
                            audioUrl = entry.audio?.url,
                            visemes =
                                entry.visemes.map {
                                    // Float seconds are widened to Double before becoming a
                                    // Duration, the reverse of the conversion done on restore.
                                    SnapshotViseme(
                                        startTimeSec = it.startTimeSec.toDouble().seconds,
                                        endTimeSec = it.endTimeSec.toDouble().seconds,
                                        type = it.type,
                                    )
                                },
                            role =
                                when (entry.role) {
                                    PersonalizationConversationRole.Rentavo -> MessageRole.Rentavo
                                    PersonalizationConversationRole.User -> MessageRole.User
                                },
                        )
                    },
                options =
                    current.options.map { option ->
                        SnapshotOption(
                            id = option.id,
                            analyticsKey = option.analyticsKey,
                            englishText = option.text.english,
                            nativeText = option.text.native,
                        )
                    },
                revealCursor = pending.messageIds.count { it in current.revealedMessageIds },
                completedAnswerCount = current.completedAnswerCount,
                optionsVisible = current.optionsVisible,
                pendingRetry = pending.pendingAction,
            )
        snapshotRepository.saveLessonPersonalizationConversationSnapshot(userId, data)
    }

    /**
     * Picking the option that is already pending counts as retrying it. No analytics event or new
     * user entry is added, and the same setting change and selection are sent again.
     */
    suspend fun handleOptionSelected(
        optionId: Int,
        analyticsKey: String,
    ) {
        val state = sessionState.value
        // With a blank topic the selection is ignored before anything is tracked or saved.
        val topic = state.topic.ifBlank { return }
        val isDeselecting = state.pendingOptionId == optionId

        if (!isDeselecting) {
            // analyticsKey is looked up per topic. An unknown topic or key yields no event, but
            // the selection still goes ahead.
            val trackedEvent: TrackableEvent? =
                when (topic) {
                    "english_level" ->
                        mapOf(
                            "more_advanced" to DifficultySelection.MoreAdvanced,
                            "easier" to DifficultySelection.Easier,
                            "good" to DifficultySelection.Good,
                        )[analyticsKey]?.let(::DifficultyChoiceEvent)

                    "feedback" ->
                        mapOf(
                            "more_feedback" to FeedbackSelection.MoreFeedback,
                            "less_feedback" to FeedbackSelection.LessFeedback,
                            "good" to FeedbackSelection.Good,
                        )[analyticsKey]?.let(::FeedbackChoiceEvent)

                    "speaking_speed" ->
                        mapOf(
                            "faster" to SpeedSelection.Faster,
                            "slower" to SpeedSelection.Slower,
                            "good" to SpeedSelection.Good,
                        )[analyticsKey]?.let(::SpeedChoiceEvent)

                    else -> null
                }
            trackedEvent?.let { analyticsTracker.trackEvent(it, null) }

            // An option id missing from the current list ends the call here, after the analytics
            // event has already been sent.
            val selected = state.options.firstOrNull { it.id == optionId } ?: return
            // The user entry id comes from the answer count. For example, a count of 2 gives
            // "user-answer-3", so each answer gets a new id.
            val answerNumber = state.completedAnswerCount + 1
            val answerLabel = formatAnswerText(selected.text.english)
            val userEntry =
                PersonalizationConversationEntry(
                    id = "user-answer-$answerNumber",
                    role = PersonalizationConversationRole.User,
                    text = answerLabel,
                    audio = null,
                    visemes = emptyList(),
                )
            sessionState.update {
                it.withConversationEntries(state.conversationEntries + userEntry).copy(
                    completedAnswerCount = answerNumber,
                    pendingOptionId = optionId,
                    isRetryVisible = false,
                )
            }
        } else {
            sessionState.update { it.copy(isRetryVisible = false) }
        }

        // "good" keeps the current setting, so only the selection itself is submitted.
        if (analyticsKey != "good") {
            // The setting change is saved as pending before it is attempted. Any snapshot saved
            // from here on therefore restores with the retry visible until the pending action is
            // cleared.
            pendingActionState.update {
                it.copy(pendingAction = SettingUpdate(topic, optionId, analyticsKey))
            }
            persistSnapshot()

            val settingResult = answerUseCase.invoke(topic, analyticsKey)
            // On failure the pending SettingUpdate stays in place and the selection is not
            // submitted; handleRetry later repeats both steps.
            if (settingResult is OperationFailure) {
                sessionState.update { it.copy(isRetryVisible = true) }
                persistSnapshot()
                return
            }
        }

        // topic is passed as the second argument, and submitSelect stores it inside RetryAction
        // and SelectOption.
        submitSelect(optionId, topic)
    }

    /**
     * With nothing pending, a retry only acts after a failed start, where it requests the first
     * turn again.
     */
    suspend fun handleRetry() {
        val pendingAction =
            pendingActionState.value.pendingAction
                ?: if (sessionState.value.phase == PersonalizationPhase.InitialError) {
                    submitStart()
                    return
                } else {
                    return
                }
        // A SettingUpdate repeats the setting change before the selection. A RetryAction is
        // recorded only after that step, so only the selection is resent.
        when (pendingAction) {
            is SettingUpdate -> {
                sessionState.update { it.copy(isRetryVisible = false) }
                persistSnapshot()
                val retryResult = answerUseCase.invoke(pendingAction.topic, pendingAction.analyticsKey)
                if (retryResult is OperationFailure) {
                    sessionState.update { it.copy(isRetryVisible = true) }
                    persistSnapshot()
                    return
                }
                submitSelect(pendingAction.optionId, pendingAction.topic)
            }

            is RetryAction -> {
                sessionState.update { it.copy(isRetryVisible = false) }
                persistSnapshot()
                submitSelect(pendingAction.optionId, pendingAction.topic)
            }
        }
    }

    /**
     * The app language falls back to "en" if it cannot be read. Native options are marked RTL only
     * while they are shown and that language is RTL. The chip label is fetched for the app
     * language while native options are shown and for "en" otherwise, with an empty label if the
     * lookup fails.
     */
    suspend fun resolveTranslateChipLabel() {
        val deviceLanguage =
            runCatching { appLanguageProvider.readAppLanguage() }
                .onFailure { coroutineContext.ensureActive() }
                .getOrNull()
        val rawCode = deviceLanguage ?: "en"
        val useTarget = sessionState.value.showNativeOptions
        sessionState.update {
            it.copy(nativeOptionsRtl = useTarget && isRtlLanguage(rawCode))
        }

        val code = if (useTarget) rawCode else "en"
        val label =
            runCatching { translateBtnUseCase.translateBtnTitle(code) }
                .onFailure { coroutineContext.ensureActive() }
                .getOrDefault("")
        sessionState.update { it.copy(translateChipLabel = label) }
    }

    suspend fun toggleNativeOptions() {
        // Both the option rendering and the new flag are computed from the same old value inside
        // one update, so they cannot disagree.
        sessionState.update { it.withOptions(it.options, !it.showNativeOptions).copy(showNativeOptions = !it.showNativeOptions) }
        // The label and RTL flag depend on showNativeOptions, so they are refreshed after the
        // toggle and before saving.
        resolveTranslateChipLabel()
        persistSnapshot()
    }

    // ── Turn submission ──────────────────────────────────────────────────

    suspend fun submitStart() {
        // Loading is set before the request. A failed request leaves InitialError, which
        // handleRetry checks to start over.
        sessionState.update { it.copy(phase = PersonalizationPhase.Loading) }
        val turn = submitUseCase.invoke(StartTurnRequest).getOrNull()
        if (turn == null) {
            sessionState.update { it.copy(phase = PersonalizationPhase.InitialError) }
            return
        }
        applyTurn(turn)
    }

    /**
     * The selection is saved as a RetryAction before the request. If the request fails, or a
     * snapshot is restored while it is still pending, the retry path resends it.
     */
    suspend fun submitSelect(optionId: Int, analyticsKey: String) {
        pendingActionState.update {
            it.copy(pendingAction = RetryAction(analyticsKey, optionId))
        }
        persistSnapshot()
        val result = submitUseCase.invoke(SelectOption(analyticsKey, optionId))

        // failedTurn holds the returned turn. Null means the request failed, which leaves the
        // RetryAction pending and the retry shown.
        val failedTurn = result.getOrNull()
        if (failedTurn == null) {
            sessionState.update { it.copy(isRetryVisible = true) }
            persistSnapshot()
            return
        }

        // The pending action is cleared before applyTurn, so the snapshot it saves no longer
        // carries a retry.
        pendingActionState.update { it.copy(pendingAction = null) }
        applyTurn(failedTurn)
    }
}
