package com.rentavo.domain

/**
 * Whether lessons come with goals (the lesson challenges).
 */
enum class LessonGoalsVariant {
    BASELINE,
    LESSON_CHALLENGES,
}
