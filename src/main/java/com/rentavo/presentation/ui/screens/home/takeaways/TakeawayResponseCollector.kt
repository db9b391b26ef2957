/*
 * Fetches one takeaway for a fixed id and language and emits it to a flow collector as a single
 * TakeawayUi. Each domain card is turned into its UI counterpart by one when expression and tagged
 * with its position in the fetched list, and unsupported cards are dropped. The takeaway type name
 * is resolved through TakeawayTypeUi.findTypeByName. A failed fetch surfaces as an exception from
 * getOrThrow, so the caller's flow sees it as an error rather than an emission.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CardExtraUi
import unnamed.FixedBodyCard
import unnamed.FixedBodyCardUi
import unnamed.FixedBodyItemUi
import unnamed.FlexibleBodyCard
import unnamed.FlexibleBodyCardUi
import unnamed.FreeTextBodyCard
import unnamed.FreeTextBodyCardUi
import unnamed.FreeTextEntryUi
import unnamed.GrammarChallengeCard
import unnamed.GrammarChallengeCardUi
import unnamed.HeaderCard
import unnamed.HeaderCardUi
import unnamed.HighlightRangeUi
import unnamed.ImageCard
import unnamed.ImageCardUi
import unnamed.KnowledgeCard
import unnamed.KnowledgeCardUi
import unnamed.MiscCard
import unnamed.MiscCardUi
import unnamed.MiscItemUi
import unnamed.PronunciationChallengeCard
import unnamed.PronunciationChallengeCardUi
import unnamed.SpeakingChallengeCard
import unnamed.SpeakingChallengeCardUi
import unnamed.TakeawayUi
import unnamed.UnsupportedCard
import unnamed.VideoCard
import unnamed.VideoCardUi
import unnamed.VideoUi
import unnamed.toChallengeContentUi

/**
 * The view model supplies the repository, while takeawayId and lang are fixed for the life of the
 * instance, so every invoke requests the same takeaway.
 */
internal class TakeawayResponseCollector(
    private val viewModel: TakeawayViewModel,
    private val takeawayId: String,
    private val lang: String,
) {

    /**
     * Emits exactly once per call, and only after the fetch succeeds. On failure nothing is
     * emitted and the exception propagates out of invoke to whatever collects the flow.
     */
    suspend operator fun invoke(collector: FlowCollector<TakeawayUi>) {
        // getOrThrow returns the fetched takeaway or throws the stored failure, so the mapping
        // below only ever runs on a successful result.
        val uiTakeaway = viewModel.takeawayRepository.fetchTakeaway(
            takeawayId = takeawayId,
            lang = lang,
            log = false,
        ).getOrThrow()

        // Every field other than type and cards is copied as is. The type falls back to
        // TakeawayTypeUi.Undefined whenever findTypeByName returns null for an unrecognised name.
        collector.emit(
            TakeawayUi(
                id = uiTakeaway.id,
                avatarId = uiTakeaway.avatarId,
                helpUrl = uiTakeaway.helpUrl,
                type = TakeawayTypeUi.findTypeByName(uiTakeaway.type)
                    ?: TakeawayTypeUi.Undefined,
                level = uiTakeaway.level,
                context = uiTakeaway.context,
                response = uiTakeaway.response,
                cards = uiTakeaway.cards
                    .mapIndexed { index, takeawayCard ->
                        val cardOrder = index
                        // cardOrder is the index in the fetched list, taken before mapNotNull
                        // removes unsupported cards, so kept cards can skip values. For example,
                        // for Header, Unsupported, Video the kept cards get orders 0 and 2. The
                        // when is an expression without else, so a new card subtype will not
                        // compile until it gets a branch here. MiscCardUi, GrammarChallengeCardUi,
                        // VideoCardUi and SpeakingChallengeCardUi take the title before the card
                        // type, unlike the other branches, so argument order matters when editing.
                        when (takeawayCard) {
                            is FixedBodyCard -> FixedBodyCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.items.map { FixedBodyItemUi(it) },
                            )

                            is FlexibleBodyCard -> FlexibleBodyCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.description,
                                takeawayCard.subtitle,
                                takeawayCard.prompt,
                                takeawayCard.hint,
                                takeawayCard.answer,
                                takeawayCard.highlights.map { HighlightRangeUi(it.start, it.end) },
                                takeawayCard.footnote,
                                takeawayCard.extra?.let { CardExtraUi(it.label, it.url, it.isChecked) },
                                takeawayCard.isHighlighted,
                                takeawayCard.tags,
                            )

                            is HeaderCard -> HeaderCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.subtitle,
                                takeawayCard.description,
                                takeawayCard.caption,
                            )

                            is KnowledgeCard -> KnowledgeCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.text,
                            )

                            is ImageCard -> ImageCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.imageUrl,
                                takeawayCard.caption,
                            )

                            is FreeTextBodyCard -> FreeTextBodyCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.entries.map { FreeTextEntryUi(it.label, it.text) },
                            )

                            is PronunciationChallengeCard -> PronunciationChallengeCardUi(
                                cardOrder,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.title,
                                takeawayCard.text,
                            )

                            is MiscCard -> MiscCardUi(
                                cardOrder,
                                takeawayCard.title,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                takeawayCard.items.map {
                                    // The five item fields are passed positionally, so their order
                                    // must match the MiscItemUi constructor.
                                    MiscItemUi(it.title, it.subtitle, it.text, it.imageUrl, it.caption)
                                },
                            )

                            is GrammarChallengeCard -> GrammarChallengeCardUi(
                                cardOrder,
                                takeawayCard.title,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                toChallengeContentUi(takeawayCard.content),
                                takeawayCard.explanation,
                            )

                            is VideoCard -> VideoCardUi(
                                cardOrder,
                                takeawayCard.title,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                VideoUi(takeawayCard.video.title, takeawayCard.video.url),
                            )

                            is SpeakingChallengeCard -> SpeakingChallengeCardUi(
                                cardOrder,
                                takeawayCard.title,
                                TakeawayCardType.fromName(takeawayCard.cardType.name),
                                toChallengeContentUi(takeawayCard.content),
                                takeawayCard.explanation,
                                takeawayCard.extra?.let { CardExtraUi(it.label, it.url, it.isChecked) },
                                takeawayCard.isCompleted,
                            )

                            is UnsupportedCard -> null
                        }
                    }
                    .mapNotNull { it },
                source = uiTakeaway.source,
                discovery = uiTakeaway.discovery,
                canCreate = uiTakeaway.canCreate,
                feedback = uiTakeaway.feedback,
                interactionsCount = uiTakeaway.interactionsCount,
            )
        )
    }
}
