/*
 * Checks combinedDailyWord: a daily word counts as new unless its id is in the known set or equals
 * the current id, and a null word gives null.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CombinedDailyWordTest {
    private val word = StudentDailyWordUi("w1", "2026-12-16", null, "serendipity", "", "", "", "", "", false,
        StudentDailyWordUi.LabelsUi(emptyList()), "")

    @Test
    fun aWordIsNewUntilItIsKnownOrTheCurrentOne() {
        // Id w1 is neither in {w2} nor equal to w3, so it stays new.
        assertEquals(true, combinedDailyWord(word, setOf("w2"), "w3")?.isNew)
        assertEquals(false, combinedDailyWord(word, setOf("w1"), null)?.isNew)
        assertEquals(false, combinedDailyWord(word, emptySet(), "w1")?.isNew)
        assertNull(combinedDailyWord(null, emptySet(), null))
    }
}
