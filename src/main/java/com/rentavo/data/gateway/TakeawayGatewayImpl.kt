/*
 * Bridges the learning service API and the app's domain model for takeaways. Each public suspend
 * function runs its request inside authenticator.withLogin, passing the login's xToken and user id
 * value along with the course and takeaway ids, and returns the outcome as a Result. Fetching
 * converts the response's items one card at a time through mapCard, which hands fill-missing cards
 * to mapFillMissing. The two upload functions write the student's Base64 audio to a file through
 * the shared FileDeleter cast to Base64FileStore, send that file's path in a RecordingRequest,
 * copy the reply into domain objects and delete the file in a finally block.
 */
package com.rentavo.data.gateway

import com.rentavo.app.Base64FileStore
import com.rentavo.domain.entities.fromFile
import unnamed.AlternativePhrasalVerbs
import unnamed.AlternativePhrasalVerbsDto
import unnamed.AudioPath
import unnamed.Authenticator
import unnamed.Blank
import unnamed.Card2
import unnamed.CardDto
import unnamed.ExampleWords
import unnamed.FileDeleter
import unnamed.FillMissingWords
import unnamed.FillMissingWordsDto
import unnamed.GrammarRule
import unnamed.GrammarRuleDto
import unnamed.HitDto
import unnamed.ItemDto
import unnamed.ItemsDto
import unnamed.LearningApi
import unnamed.MinimalPairs
import unnamed.MinimalPairsDto
import unnamed.MyMessageGrammar
import unnamed.MyMessageGrammarDto
import unnamed.MyMessagePronunciation
import unnamed.MyMessagePronunciationDto
import unnamed.MyMessageVocabulary
import unnamed.MyMessageVocabularyDto
import unnamed.PairItem
import unnamed.PracticeResult
import unnamed.PracticeText
import unnamed.PronunciationPractice
import unnamed.PronunciationPracticeDto
import unnamed.RecordingRequest
import unnamed.RecordingResult
import unnamed.TakeawayFillMissingAudioRecordingResponse
import unnamed.TakeawayInfo
import unnamed.TakeawayPronunciationResponse
import unnamed.Tip
import unnamed.TipDto
import unnamed.UnknownCard
import unnamed.UnknownCardDto
import unnamed.Video
import unnamed.VideoDto
import unnamed.VideoPath
import unnamed.WordResponse
import unnamed.toPayload

/**
 * Holds the API client, the login provider and the store for temporary recording files; the upload
 * functions need manager to be a Base64FileStore at runtime, otherwise the cast throws
 * ClassCastException before any request is sent.
 */
class TakeawayGatewayImpl(
    private val client: LearningApi,
    private val authenticator: Authenticator,
    private val manager: FileDeleter,
) {
    /**
     * Loads one takeaway and builds a TakeawayInfo from it; every scalar field is copied unchanged
     * and only the items list is transformed.
     */
    suspend fun fetchTakeawayInfo(
        courseId: String,
        takeawayId: String,
    ): Result<TakeawayInfo> {
        return authenticator.withLogin { login ->
            val response = client.getTakeaway(login.xToken, login.userId.value, courseId, takeawayId)

            // map keeps the server's card order, and an empty items list gives an empty cards
            // list.
            val cards = response.items.map { mapCard(it) }

            TakeawayInfo(
                scenario = response.scenario,
                level = response.level,
                emoji = response.emoji,
                title = response.title,
                hooray = response.hooray,
                youEarned = response.youEarned,
                description = response.description,
                cards = cards,
                helpful = response.helpful,
                videoWatched = response.videoWatched,
                saved = response.saved,
                note = response.note,
                savedAt = response.savedAt
            )
        }
    }

    /**
     * Records a click on the takeaway; the caller learns only whether the call succeeded or
     * failed.
     */
    suspend fun putTakeawayClicked(
        courseId: String,
        takeawayId: String,
    ): Result<Unit> {
        return authenticator.withLogin { login ->
            client.markClicked(login.xToken, login.userId.value, courseId, takeawayId)
        }
    }

    /**
     * Save and unsave are separate endpoints rather than one toggle, so the caller must pick the
     * call that matches the wanted state.
     */
    suspend fun putTakeawaySave(
        courseId: String,
        takeawayId: String,
    ): Result<Unit> {
        return authenticator.withLogin { login ->
            client.saveTakeaway(login.xToken, login.userId.value, courseId, takeawayId)
        }
    }

    suspend fun putTakeawayUnsave(
        courseId: String,
        takeawayId: String,
    ): Result<Unit> {
        return authenticator.withLogin { login ->
            client.unsaveTakeaway(login.xToken, login.userId.value, courseId, takeawayId)
        }
    }

    /**
     * The flag is sent in its string form, so the API receives "true" or "false".
     */
    suspend fun putWasHelpful(
        courseId: String,
        takeawayId: String,
        wasHelpful: Boolean,
    ): Result<Unit> {
        return authenticator.withLogin { login ->
            client.submitFeedback(
                login.xToken,
                login.userId.value,
                courseId,
                takeawayId,
                wasHelpful.toString()
            )
        }
    }

    /**
     * Sends a spoken answer for one blank of a fill-missing card; grammarRuleText goes in the
     * request body next to the recording path and type.
     */
    suspend fun uploadFillMissingAudioRecording(
        courseId: String,
        takeawayId: String,
        blankItemId: Int,
        studentAudio: AudioPath,
        grammarRuleText: String,
    ): Result<TakeawayFillMissingAudioRecordingResponse> {
        // The audio file is written before the try block, so if writing fails there is no path and
        // nothing to delete.
        return authenticator.withLogin { login ->
            val recordingPath = (manager as Base64FileStore).writeBase64File(studentAudio.base64Data)
            // The finally block deletes the temporary file whether the request succeeds, the
            // mapping throws or the coroutine is cancelled, so recordings do not build up on disk.
            try {
            // The recording type is the identifier that fromFile returns for the original
            // AudioPath, not anything read back from the written file.
            val recordingType = studentAudio.fromFile().identifier
            val request = RecordingRequest(recordingPath, grammarRuleText, recordingType)

            val response = client.practiceFillMissing(
                xToken = login.xToken,
                userId = login.userId.value,
                courseId = courseId,
                takeawayId = takeawayId,
                blankItemId = blankItemId,
                body = request,
            )

            // Every field is copied one to one; hits become HitDto pairs of word and hit flag in
            // the same order, and audioRecordingResult is read without a null check here, so this
            // reply must always contain it.
            TakeawayFillMissingAudioRecordingResponse(
                audioRecordingCount = response.audioRecordingCount,
                attemptCount = response.attemptCount,
                blankId = response.blankId,
                youSaid = response.youSaid,
                caretaker = response.caretaker,
                triesLeft = response.triesLeft,
                tryAgainButtonText = response.tryAgainButtonText,
                hits = response.hits.map { HitDto(it.word, it.hit) },
                audioRecordingResult = RecordingResult(
                    speaker = response.audioRecordingResult.speaker,
                    audioRecordingResult = response.audioRecordingResult.audioRecordingResult,
                    audioTranscription = response.audioRecordingResult.audioTranscription
                ),
            )
            } finally {
                (manager as Base64FileStore).deleteFile(recordingPath)
            }
        }
    }

    /**
     * Follows the same write, send, map and delete order as the fill-missing upload, but calls the
     * pronunciation endpoint and gets back a reply that scores each word.
     */
    suspend fun uploadPronunciationAudioRecording(
        courseId: String,
        takeawayId: String,
        blankItemId: Int,
        studentAudio: AudioPath,
        grammarRuleText: String,
    ): Result<TakeawayPronunciationResponse> {
        return authenticator.withLogin { login ->
            val recordingPath = (manager as Base64FileStore).writeBase64File(studentAudio.base64Data)
            try {
            val recordingType = studentAudio.fromFile().identifier
            val request = RecordingRequest(recordingPath, grammarRuleText, recordingType)

            val response = client.practicePronunciation(
                xToken = login.xToken,
                userId = login.userId.value,
                courseId = courseId,
                takeawayId = takeawayId,
                blankItemId = blankItemId,
                body = request
            )

            // audioRecordingResult may be absent in this reply and then stays null rather than
            // becoming an empty RecordingResult; practiceText.words keeps server order, with each
            // word's pronunciation, accuracyScore and status copied unchanged.
            TakeawayPronunciationResponse(
                attemptCount = response.attemptCount,
                blankId = response.blankId,
                audioRecordingResult = response.audioRecordingResult?.let {
                    RecordingResult(
                        speaker = it.speaker,
                        audioRecordingResult = it.audioRecordingResult,
                        audioTranscription = it.audioTranscription
                    )
                },
                triesLeft = response.triesLeft,
                tryAgainButtonText = response.tryAgainButtonText,
                practiceText = PracticeText(
                    text = response.practiceText.text,
                    words = response.practiceText.words.map { word ->
                        WordResponse(
                            word = word.word,
                            pronunciation = word.pronunciation,
                            accuracyScore = word.accuracyScore,
                            status = word.status
                        )
                    }
                )
            )
            } finally {
                (manager as Base64FileStore).deleteFile(recordingPath)
            }
        }
    }

    /**
     * Turns each transport card into its domain card. The when has no else branch, so every
     * CardDto subtype must be listed here, and a new subtype stops compiling until it gets a
     * branch. Only the high video URL is trimmed while the low one passes through untouched, and
     * UnknownCardDto becomes an UnknownCard built with no arguments.
     */
    private fun mapCard(card: CardDto): Card2 = when (card) {
        is VideoDto -> Video(
            emoji = card.emoji,
            videoResource = VideoPath(
                low = card.video.low, high = card.video.high.trim()
            )
        )

        is ItemsDto -> ExampleWords(
            emoji = card.emoji, options = card.options.map { ItemDto(text = it.text, audioUrl = it.audioUrl) })

        is FillMissingWordsDto -> mapFillMissing(card)

        is MinimalPairsDto -> MinimalPairs(
            emoji = card.emoji, items = card.items.map {
                // Each pair item is copied field by field, keeping list order.
                PairItem(
                    itemAudioUrl = it.itemAudioUrl,
                    itemText = it.itemText,
                    keywordTranslation = it.keywordTranslation,
                    sentenceWithGap = it.sentenceWithGap,
                    sentenceTranslation = it.sentenceTranslation
                )
            })

        is MyMessageGrammarDto -> MyMessageGrammar(
            emoji = card.emoji, myMessage = card.myMessage, helpfulContext = card.helpfulContext
        )

        is MyMessagePronunciationDto -> MyMessagePronunciation(
            emoji = card.emoji, myMessage = card.myMessage.toPayload(), helpfulContext = card.helpfulContext
        )

        is PronunciationPracticeDto -> PronunciationPractice(
            emoji = card.emoji,
            myMessage = card.myMessage.toPayload(),
            helpfulContext = card.helpfulContext,
            result = card.result?.let {
                // A null result stays null rather than producing a PracticeResult.
                PracticeResult(text = it.text, explanation = it.explanation, isCorrect = it.isCorrect)
            },
            isCompleted = card.isCompleted
        )

        is AlternativePhrasalVerbsDto -> AlternativePhrasalVerbs(
            title = card.title, verbs = card.verbs
        )

        is GrammarRuleDto -> GrammarRule(
            grammarRule = card.grammarRule, examples = card.examples
        )

        is MyMessageVocabularyDto -> MyMessageVocabulary(
            emoji = card.emoji,
            myMessage = card.myMessage,
            balloonTransition = card.balloonTransition,
            betterWords = card.betterWords
        )

        is TipDto -> Tip(
            emoji = card.emoji, tip = card.tip
        )

        is UnknownCardDto -> UnknownCard()
    }

    /**
     * Builds the domain fill-missing card; correctAnswer is trimmed when present, so " ran "
     * becomes "ran", and null passes through as null, while blanks keep their start and end values
     * unchanged.
     */
    private fun mapFillMissing(card: FillMissingWordsDto): FillMissingWords = FillMissingWords(
        emoji = card.emoji,
        title = card.title,
        sentenceWithGap = card.sentenceWithGap,
        sentenceTranslation = card.sentenceTranslation,
        correctAnswer = card.correctAnswer?.trim(),
        isCompleted = card.isCompleted,
        grammarRuleText = card.grammarRuleText,
        audioUrl = card.audioUrl,
        blanks = card.blanks.map { Blank(start = it.start, end = it.end) },
        result = card.result?.let {
            // Uses the same result mapping as pronunciation practice cards, so both card kinds
            // expose PracticeResult with the same text, explanation and isCorrect values.
            PracticeResult(text = it.text, explanation = it.explanation, isCorrect = it.isCorrect)
        },
        options = card.options
    )
}
