package com.rentavo.presentation.features.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi

// Where the chat screen's view model navigates, with the arguments each destination reads.

/** To the lesson's stories (the arguments StoriesFragment reads, as the home screen passes them). */
data class StoriesDirections(val lessonUuid: String, val isReadMode: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.to_stories
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("lesson_uuid", lessonUuid)
            putBoolean("isReadMode", isReadMode)
        }
}

/** To the chat's article (ReadAndTalkFragmentArgs: the item, opened from the chat). */
data class ArticleDirections(val item: ArticleItemUi) : NavDirections {
    override val actionId: Int get() = R.id.to_article
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("item", item)
            putBoolean("fromChat", true)
        }
}

/** To a word's details (WordDetailsFragmentArgs: the word, no saved word's info, the context). */
data class TextLookupDirections(val word: String, val context: AnalyticsEvent.TextLookupContext) : NavDirections {
    override val actionId: Int get() = R.id.to_text_lookup
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("word", word)
            putParcelable("wordInfo", null)
            putSerializable("lookupContext", context)
        }
}

/** To the chat's daily word (ChatDailyWordFragmentArgs: the word the chat shows). */
data class DailyWordDirections(val word: StudentDailyWordUi) : NavDirections {
    override val actionId: Int get() = R.id.to_daily_word
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("studentDailyWord", word) }
}
