/*
 * Turns the takeaway endpoint's answer into a LessonTakeawayAggregate, and that aggregate into the
 * screen's TakeawayInfoUi. Every field but the cards is copied as is. Each card goes through
 * mapCard, which picks its TakeawayCardType and builds that type's entity. Stars and type stay
 * nullable in the domain form, and only the UI mapping fills them in, with 0 stars when none are
 * given.
 */
package com.rentavo.domain.usecase.takeaway

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi
import unnamed.ExampleWordItem
import unnamed.ExampleWordsEntity
import unnamed.FillMissingWordsEntity
import unnamed.ItemData
import unnamed.Indexed
import unnamed.MinimalPairsEntity
import unnamed.PairEntity
import unnamed.PhrasalVerbSection
import unnamed.PracticeEntity
import unnamed.PracticePronunciationEntity
import unnamed.PracticeWordEntity
import unnamed.ResultUiState
import unnamed.TakeawayCardDto
import unnamed.TakeawayInfoUi
import unnamed.TakeawayResponseDto

/** Maps the takeaway endpoint's answer to the takeaway the screens keep, and that to the screen's state. */
object LessonsMapper {
    /**
     * The cards keep the server's order; a card's index is its position in that list. Cards of a
     * type the takeaway screen does not show (tips, videos ...) are left out.
     */
    fun mapGetLessonTakeawayResponseToDomain(response: TakeawayResponseDto): LessonTakeawayAggregate =
        LessonTakeawayAggregate(
            userId = response.userId,
            lessonUuid = response.lessonUuid,
            takeawayId = response.takeawayId,
            type = response.type,
            title = response.title,
            description = response.description,
            timestamp = response.timestamp,
            cards = response.cards.mapIndexedNotNull { index, card -> mapCard(index, card) },
            totalStars = response.totalStars,
            isSaved = response.isSaved,
            savedAtTs = response.savedAtTs,
            wasHelpful = response.wasHelpful,
            seen = response.seen,
        )

    /**
     * The index is the card's position in the full server list, so dropped cards leave gaps. For
     * cards [fill-missing-words, tip, minimal-pairs], the kept entities carry indices 0 and 2. A
     * null result drops the card.
     */
    private fun mapCard(index: Int, card: TakeawayCardDto): Indexed? {
        // A type string that matches no TakeawayCardType value ends here with null. The when below
        // also returns null for enum types that have no branch.
        val type = TakeawayCardType.entries.firstOrNull { it.value == card.type } ?: return null
        return when (type) {
            // A missing result text or color becomes an empty string. The card's own starred flag
            // is kept beside the result's.
            TakeawayCardType.FILL_MISSING_WORDS -> FillMissingWordsEntity(
                index = index,
                type = type,
                title = card.title,
                practiceText = card.practiceText,
                instructions = card.instructions,
                videoUrl = card.videoUrl,
                studentAudioUrl = card.studentAudioUrl,
                textWithMissingWords = card.textWithMissingWords,
                blanks = card.blanks,
                hint = card.hint,
                result = card.result?.let { ResultUiState(it.text ?: "", it.color ?: "", it.starred) },
                starred = card.starred,
                options = card.options,
            )
            // The practice text comes from the nested practice block, or from the card's
            // practiceText when the block or its text is missing. With no block, the word list is
            // empty.
            TakeawayCardType.PRACTICE_PRONUNCIATION -> PracticePronunciationEntity(
                index = index,
                title = card.title,
                type = type,
                practice = PracticeEntity(
                    text = card.practice?.text ?: card.practiceText,
                    words = ArrayList(
                        card.practice?.words.orEmpty()
                            .map { PracticeWordEntity(it.word, it.translation, it.pronunciation, it.audioUrl) },
                    ),
                ),
                studentAudioUrl = card.studentAudioUrl,
                result = card.result?.let { ResultUiState(it.text ?: "", it.color ?: "", it.starred) },
                starred = card.starred,
            )
            // Builds one PairEntity per server pair, in the server's order.
            TakeawayCardType.MINIMAL_PAIRS -> MinimalPairsEntity(
                index = index,
                title = card.title,
                type = type,
                pairs = card.pairs.map {
                    // The arguments are positional: the wrong form and its transcription, then the
                    // correct form and its transcription, then the audio.
                    PairEntity(it.originalWrong, it.transcriptionWrong, it.originalCorrect, it.transcriptionCorrect, it.audioUrl)
                },
            )
            // Each server item becomes one ItemData, passed after the index, type and title.
            TakeawayCardType.ALTERNATIVE_PHRASAL_VERBS -> PhrasalVerbSection(index, type, card.title, card.items.map { ItemData(it) })
            // Each server word becomes one ExampleWordItem, copied into an ArrayList.
            TakeawayCardType.EXAMPLE_WORDS -> ExampleWordsEntity(index, type, card.title, ArrayList(card.words.map { ExampleWordItem(it) }))
            else -> null
        }
    }

    /** The takeaway screen's state of a takeaway; an unknown type shows as Undefined. */
    fun LessonTakeawayAggregate.toTakeawayInfoUi(): TakeawayInfoUi = TakeawayInfoUi(
        userId = userId,
        lessonUuid = lessonUuid,
        takeawayId = takeawayId,
        takeawayType = TakeawayTypeUi.findTypeByName(type) ?: TakeawayTypeUi.Undefined,
        title = title,
        description = description,
        timestamp = timestamp,
        cards = cards,
        totalStars = totalStars ?: 0,
        isSaved = isSaved,
        savedAtTs = savedAtTs,
        wasHelpful = wasHelpful,
        seen = seen,
    )
}
