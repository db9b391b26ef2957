package com.rentavo.domain.usecase.takeaway

import unnamed.Indexed

/**
 * A lesson's takeaway as the takeaway screen keeps it: what it is about, the practice cards it
 * carries (fill-missing-words, pronunciation and minimal-pairs entities, in the server's order),
 * the stars earned on it, and the learner's save and rating.
 */
data class LessonTakeawayAggregate(
    val userId: String,
    val lessonUuid: String,
    val takeawayId: String,
    val type: String?,
    val title: String,
    val description: String,
    val timestamp: Long,
    val cards: List<Indexed>,
    val totalStars: Int?,
    val isSaved: Boolean,
    val savedAtTs: Long?,
    val wasHelpful: Boolean?,
    val seen: Boolean,
)
