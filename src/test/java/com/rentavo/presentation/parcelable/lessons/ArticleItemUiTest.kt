/*
 * Sends an ArticleItemUi with two audio sync points through a Parcel and checks that the copy
 * equals the original, with the sync points in the same order.
 */
package com.rentavo.presentation.parcelable.lessons

import android.os.Parcel
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleItemUiTest {
    @Test
    fun anArticleComesBackFromAParcelWithItsAudioSyncPointsInOrder() {
        val item = ArticleItemUi(
            itemId = "a-1", title = "Tea", text = "Tea time", englishLevels = persistentListOf("B1", "B2"),
            audioInfo = ArticleItemUi.ArticleItemAudioUi("https://audio/a-1.mp3", persistentListOf(
                ArticleItemUi.ArticleItemAudioSyncPointsUi(0, 300, "Tea", 0, 3),
                ArticleItemUi.ArticleItemAudioSyncPointsUi(300, 700, "time", 4, 4),
            )),
        )
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinds to 0 so that CREATOR reads from the start of what was written.
        parcel.setDataPosition(0)

        val back = ArticleItemUi.CREATOR.createFromParcel(parcel)

        assertEquals(item, back)
        // The word texts, checked as a list, give a failure message naming the words if their
        // order changes.
        assertEquals(listOf("Tea", "time"), back.audioInfo.audioSyncPoints.map { it.wordText })
        parcel.recycle()
    }
}
