package com.rentavo.domain

/**
 * How the home screen offers lessons.
 */
enum class LessonVariant {
    BASELINE,
    DAILY_SINGLE,
}
