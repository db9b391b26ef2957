/*
 * Fetches one story for a source and turns its wire slides into the app's SlideInfo. The request
 * runs inside withLogin, whose login supplies the token and user id, and the outcome comes back as
 * a Result. Each slide DTO is matched by its type and copied field by field into the matching app
 * slide. The surviving slides keep the response's order. Missing counts and values on summary and
 * highlight slides become zero. A null payload drops the slide, while an empty slide is always
 * kept.
 */
package com.rentavo.data.gateway

import unnamed.Card
import unnamed.CardSlide
import unnamed.CardSlideDto
import unnamed.Chart
import unnamed.ChartPoint
import unnamed.ChartSlide
import unnamed.ChartSlideDto
import unnamed.Comparison
import unnamed.ComparisonSlide
import unnamed.ComparisonSlideDto
import unnamed.CountSlide
import unnamed.CountSlideDto
import unnamed.EmptySlide
import unnamed.EmptySlideDto
import unnamed.FlagSlide
import unnamed.FlagSlideDto
import unnamed.Highlight
import unnamed.HighlightSlide
import unnamed.HighlightSlideDto
import unnamed.LearningApi
import unnamed.MessageSlide
import unnamed.MessageSlideDto
import unnamed.Quiz
import unnamed.QuizOption
import unnamed.QuizSlide
import unnamed.QuizSlideDto
import unnamed.SlideInfo
import unnamed.Summary
import unnamed.SummarySlide
import unnamed.SummarySlideDto
import unnamed.TimeSpent
import unnamed.TimeSpentSlide
import unnamed.TimeSpentSlideDto
import unnamed.TitleSlide
import unnamed.TitleSlideDto
import unnamed.UnsupportedSlideDto
import java.util.concurrent.TimeUnit

/**
 * Holds only the API client and keeps nothing between calls, so each fetch builds a fresh slide
 * list from the reply.
 */
class StoriesGatewayImpl(
    private val api: LearningApi,
) {
    /**
     * The source string goes unchanged to getStory as the story key. The when below is used as a
     * value and has no else branch, so any new slide DTO subtype needs its own branch here before
     * the code compiles.
     */
    suspend fun fetchStoriesInfo(source: String): Result<SlideInfo> =
        withLogin { login ->
            val response = api.getStory(login.xToken, login.userId, source)
            // mapNotNull keeps the response order while dropping nulls. For example, slides [Title
            // with a title, Unsupported, Count with a null count] yield a list holding only the
            // TitleSlide.
            SlideInfo(
                // Slides without data and unsupported slide types are skipped.
                response.slides.mapNotNull { slide ->
                    when (slide) {
                        is SummarySlideDto -> slide.data?.let { data ->
                            SummarySlide(
                                Summary(
                                    data.id,
                                    data.title,
                                    data.firstCount ?: 0,
                                    data.secondCount ?: 0,
                                    data.thirdCount ?: 0,
                                    data.highlighted,
                                    data.items,
                                    data.extraItems,
                                ),
                            )
                        }
                        is HighlightSlideDto -> slide.data?.let { data ->
                            HighlightSlide(
                                Highlight(
                                    data.value ?: 0,
                                    data.target ?: 0,
                                    data.title,
                                    data.items,
                                ),
                            )
                        }
                        is CountSlideDto -> slide.count?.let { CountSlide(it) }
                        is TitleSlideDto -> slide.title?.let { TitleSlide(it) }
                        is ChartSlideDto -> slide.data?.let { data ->
                            ChartSlide(
                                Chart(
                                    ChartPoint(data.first.x, data.first.y),
                                    ChartPoint(data.second.x, data.second.y),
                                    ChartPoint(data.third.x, data.third.y),
                                ),
                            )
                        }
                        is ComparisonSlideDto -> slide.data?.let { data ->
                            ComparisonSlide(Comparison(data.current, data.previous))
                        }
                        is MessageSlideDto -> slide.message?.let { MessageSlide(it) }
                        is CardSlideDto -> slide.data?.let { data ->
                            CardSlide(Card(data.title, data.value, data.subtitle))
                        }
                        is QuizSlideDto -> slide.data?.let { data ->
                            QuizSlide(
                                Quiz(
                                    data.options.map { option -> QuizOption(option.text, option.isCorrect) },
                                    data.id,
                                    data.count,
                                ),
                            )
                        }
                        is EmptySlideDto -> EmptySlide()
                        // The duration arrives in seconds and is stored in milliseconds.
                        is TimeSpentSlideDto -> slide.seconds?.let {
                            // toLong widens the value before the conversion, so 90 seconds gives
                            // 90000 milliseconds.
                            TimeSpentSlide(TimeSpent(TimeUnit.SECONDS.toMillis(it.toLong())))
                        }
                        is FlagSlideDto -> slide.value?.let { FlagSlide(it) }
                        is UnsupportedSlideDto -> null
                    }
                },
            )
        }
}
