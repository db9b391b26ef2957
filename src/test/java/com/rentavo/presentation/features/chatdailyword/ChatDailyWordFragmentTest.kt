package com.rentavo.presentation.features.chatdailyword

import androidx.core.os.bundleOf
import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The daily-word chat opens over the app's component with the chat's word and shows that word. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatDailyWordFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheChatsWord() {
        val word = StudentDailyWordUi(
            "w7", "2026-12-17", null, "serendipity", "casualidad", "a happy accident",
            "Meeting her was pure serendipity.", "ser-en-dip-i-ty", "", false,
            StudentDailyWordUi.LabelsUi(emptyList()), "",
        )
        val fragment = host.start(ChatDailyWordFragment(), bundleOf("studentDailyWord" to word), navigation = true)
        host.idleUntil { host.texts(fragment).contains("serendipity") }
        assertEquals("serendipity", fragment.viewModel.uiState.value.word)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("serendipity", "casualidad", "a happy accident", "Meeting her was pure serendipity.")))
    }
}
