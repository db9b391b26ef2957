/*
 * Builds the home screen feed and turns its daily lesson card into the data that opens a chat.
 * buildHomeItems appends items in a fixed order: profile, earlier lessons, today badge, today's
 * lessons, then the optional daily lesson, next lesson and rating cards, and a footer. Each item
 * receives its own position in the list as its first argument. toChatData maps the lesson type to
 * a chat builder and invokes the lessonId supplier only in branches that build chat data.
 */
package com.rentavo.presentation.ui.screens.home

import android.content.Context
import com.rentavo.app.R
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.features.chat.ChatData
import unnamed.ChallengeRef
import unnamed.DailyLessonData
import unnamed.DailyLessonInfo
import unnamed.HomeEntity
import unnamed.HomeFooterData
import unnamed.InternalRatingData
import unnamed.NextLessonData
import unnamed.PassedLessonData
import unnamed.ProfileData
import unnamed.ProfileInfo
import unnamed.TodayBadge
import unnamed.TodayLessonData

suspend fun DailyLessonData.toChatData(
    context: Context,
    lessonId: suspend () -> String,
    jsonMessages: List<ChallengeRef>?,
): ChatData? {
    val dailyLesson = dailyLesson

    // If lessonType is null, or fromString yields null for it, no chat data is produced.
    val type = dailyLesson.lessonType?.let { ChatType.fromString(it) } ?: return null
    // This `when` has no else branch, so every new ChatType must be given a title here and a
    // branch below.
    val chatTitle = when (type) {
        ChatType.ImageToClipboard -> R.string.chat_title_daily_lesson
        ChatType.Scenario, ChatType.ScenarioDMM, ChatType.RolePlay -> null
        ChatType.ContentBased -> R.string.read_talk
        ChatType.Quiz -> R.string.str_unlimited_talk
    }?.let { context.getString(it) }
    // Null or blank titles become null, so the copy() calls below clear the chat title rather than
    // set an empty one.
    val lessonTitle =
        dailyLesson.title.takeIf { !it.isNullOrBlank() }

    return when (type) {
        ChatType.ImageToClipboard -> {
            ChatData.createDailyData(
                lessonId = lessonId(),
                isUserPremium = false,
                isFirst = true,
                chatTitle,
                jsonMessages = jsonMessages,
            )
        }

        ChatType.Scenario, ChatType.RolePlay -> {
            val scenarioId =
                dailyLesson.scenarioId
            // Without a scenario id, a custom scenario is built with empty texts and a male AI
            // gender.
            if (scenarioId == null) {
                ChatData.createScenarioCustomData(
                    lessonId(),
                    aiName = "",
                    lessonTitle = "",
                    lessonDescription = "",
                    GenderType.Male,
                )
            } else {
                // copy() replaces whatever title the builder set with the lesson's own title.
                ChatData.scenarioData(
                    lessonId(),
                    scenarioId,
                    true,
                    jsonMessages,
                    shouldCheckDailyLimitation = false,
                ).copy(chatTitle = lessonTitle)
            }
        }

        ChatType.ScenarioDMM -> {
            // The elvis return runs before lessonId() is called, so no id is requested for an
            // unusable lesson.
            val scenarioId =
                dailyLesson.scenarioId ?: return null
            ChatData.scenarioDmm(
                lessonId(),
                false,
                jsonMessages,
                scenarioId,
                null,
                null,
            ).copy(chatTitle = lessonTitle)
        }

        // Quiz produces no chat data, although a title was already resolved for it above.
        ChatType.Quiz -> null

        // A missing article id is passed on as the literal "None".
        ChatType.ContentBased -> {
            ChatData.createContentBasedData(
                lessonId = lessonId(),
                isUserPremium = false,
                context.getString(R.string.read_talk),
                jsonMessages = jsonMessages,
                dailyLesson.articleId ?: "None",
            )
        }
    }
}

fun HomeEntity.buildHomeItems(state: SubscriptionState): ArrayList<Any> {
    val items = arrayListOf<Any>()
    val profile = profile
    val lessons = lessons
    val dailyLesson = dailyLesson

    items += ProfileData(
        profile?.avatarUrl,
        fullName,
        userJoinDate,
        ProfileInfo(profile?.avatarUrl ?: "", fullName, shareInfo?.text ?: ""),
    )

    // Lessons from previous days come first, today's lessons follow the badge
    val passedStart = items.size
    // Lessons are split on period == "TODAY". For example, lessons [A past, B today, C past] give
    // A at 1 and C at 2 (marked last), the badge at 3, and B at 4 (marked last).
    val passedItems = if (lessons == null) {
        emptyList()
    } else {
        val passed = lessons.filter { it.period != "TODAY" }
        passed.mapIndexed { index, lesson ->
            PassedLessonData(passedStart + index, lesson, index == passed.size - 1)
        }
    }
    items.addAll(passedItems)

    // The badge is always added, even when there are no lessons.
    items.add(TodayBadge(items.size))

    val todayStart = items.size
    val todayItems = if (lessons == null) {
        emptyList()
    } else {
        val today = lessons.filter { it.period == "TODAY" }
        today.mapIndexed { index, lesson ->
            TodayLessonData(todayStart + index, lesson, index == today.size - 1)
        }
    }
    if (todayItems.isNotEmpty()) {
        items.addAll(todayItems)
    }

    val dailyIndex = items.size
    // The daily card appears only when dailyLesson is non-null.
    val dailyItem = dailyLesson?.let { lesson ->
        DailyLessonData(
            dailyIndex,
            lesson,
            isDailyLessonDone,
            isFirstDay,
            isDailyLessonLocked,
            streak,
            state,
            DailyLessonInfo(lesson.durationMinutes, profile?.avatarUrl ?: "", lesson.topic ?: ""),
            isOnboarding,
        )
    }
    if (dailyItem != null) {
        items.add(dailyItem)
    }

    val nextLessonIndex = items.size
    val nextLessonItem = dailyLesson?.let { lesson ->
        val title = lesson.nextLessonTitle
        // The next-lesson card needs both a title and a completed daily lesson.
        if (title != null && lesson.isCompleted) {
            NextLessonData(nextLessonIndex, title, lesson.nextLesson)
        } else {
            null
        }
    }
    if (nextLessonItem != null) {
        items.add(nextLessonItem)
    }

    val ratingIndex = items.size
    // The rating card appears only after the daily lesson is completed.
    val ratingItem = if (dailyLesson != null && dailyLesson.isCompleted) {
        InternalRatingData(ratingIndex, score.toString(), rank)
    } else {
        null
    }
    if (ratingItem != null) {
        items.add(ratingItem)
    }

    // The footer is always last; its index is the list size before it is added.
    items.add(HomeFooterData(items.size))
    return items
}
