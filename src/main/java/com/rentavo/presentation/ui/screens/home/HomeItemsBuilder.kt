package com.rentavo.presentation.ui.screens.home

import android.content.Context
import com.rentavo.chat.model.ChatType
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI
import unnamed.DailyLessonFocusItem
import unnamed.DailyLessonItem
import unnamed.DefaultFocusItem
import unnamed.HomeEntity
import unnamed.PassedLessonItem

/**
 * The home list: the default focus at the top, then the daily lesson card (locked while the
 * home is disabled), marked as the focus while it is not completed, then the passed lessons.
 */
fun buildHomeItems(home: HomeEntity, subscriptionState: SubscriptionState): List<Any> {
    val items = mutableListOf<Any>(DefaultFocusItem)
    home.dailyLesson?.let { lesson ->
        items += DailyLessonItem(lesson, home.isDisabled, subscriptionState, home.subscription)
        if (!lesson.wasCompleted) items += DailyLessonFocusItem
    }
    home.passedLessons?.forEach { items += PassedLessonItem(it.toString()) }
    return items
}

/**
 * The chat that continues the daily lesson, with the messages already on screen; null, after
 * [onUnavailable], when the lesson has no id or a kind the chat does not know.
 */
suspend fun prepareLessonChat(
    lesson: DailyLessonItem,
    context: Context,
    onUnavailable: suspend () -> Unit,
    chatHistory: List<Any>?,
): ChatData? {
    val daily = lesson.lesson
    val type = daily.lessonType?.let(ChatType::fromString)
    val lessonUuid = daily.lessonUuid
    if (type == null || lessonUuid.isNullOrBlank()) {
        onUnavailable()
        return null
    }
    return ChatData(
        chatType = type,
        lessonUuid = lessonUuid,
        isNewChat = daily.progress == 0,
        hasDailyWord = daily.wordId != null,
        chatTitle = daily.title?.takeIf { it.isNotBlank() } ?: daily.text,
        cachedInitialMessages = chatHistory?.filterIsInstance<ChatReceiveMessageUI>(),
        articleId = daily.articleId,
        scenarioId = daily.scenarioId,
    )
}
