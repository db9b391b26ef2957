package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof

import com.rentavo.app.R
import unnamed.ContentItem

/**
 * The interests the social proof screen knows, by the name the interests step stores ([key], the
 * backend's interest name), each with the lessons it shows for it. The pictures exist nowhere: one
 * placeholder shows for each.
 */
enum class InterestsCategory(val key: String, val items: List<ContentItem>) {
    TRAVEL("Travel", listOf(ContentItem(R.drawable.ic_goal, "Checking in at the airport"))),
    MOVIES("Movies", listOf(ContentItem(R.drawable.ic_goal, "Talking about your favourite film"))),
    MUSIC("Music", listOf(ContentItem(R.drawable.ic_goal, "Sharing a playlist"))),
    SPORTS("Sports", listOf(ContentItem(R.drawable.ic_goal, "Cheering on your team"))),
    TECHNOLOGY("Technology", listOf(ContentItem(R.drawable.ic_goal, "Explaining a new app"))),
    FOOD("Food", listOf(ContentItem(R.drawable.ic_goal, "Ordering at a restaurant"))),
}

/** The lessons shown for a category whose own are taken (three, one for each category shown). */
val defaultContentItems: List<ContentItem> = listOf(
    ContentItem(R.drawable.ic_goal, "Introducing yourself"),
    ContentItem(R.drawable.ic_goal, "Small talk with a colleague"),
    ContentItem(R.drawable.ic_goal, "Asking for directions"),
)
