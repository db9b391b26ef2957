/*
 * Checks the speaking speed view model through the shared lesson settings graph. The backend body
 * names the dialect and the current speed. The test checks each speed's selection state and its
 * voice clip, in a fixed order of normal, relaxed, slow. It then picks slow and leaves, and
 * expects the speed save to be the first request afterwards.
 */
package com.rentavo.presentation.features.lessonsettings.speakingSpeed

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.presentation.features.lessonsettings.LessonSettingsTestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The speaking speed screen: the speeds with the voice's clip of each, the pick saved on leaving. */
@RunWith(RobolectricTestRunner::class)
class SpeakingSpeedViewModelTest {
    private val backend = LocalBackend()
    private val graph = LessonSettingsTestGraph(backend)
    /**
     * Built over the graph, so it reads `backend.body` through `graph.settings` and sends saves
     * through `graph.gateway`.
     */
    private val vm = SpeakingSpeedViewModel(graph.players, graph.settings, graph.gateway, graph.context, graph.analytics)

    init { FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c") }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theSpeedsPlayTheVoicesClipsAndThePickIsSavedOnLeaving() {
        // The current speed is relaxed, so the second item must come out selected.
        backend.body = """{"userId":"u8","userType":"free","englishDialect":"british","voiceSpeed":"relaxed"}"""
        vm.updateItems()
        graph.idleUntil { vm.selectionState.value.isNotEmpty() }
        val items = vm.selectionState.value
        assertEquals(listOf("normal" to false, "relaxed" to true, "slow" to false), items.map { it.id to it.isSelected })
        // No voice stored: the British classic voice's clips, the fastest for normal speed.
        val prefix = "android.resource://${graph.context.packageName}/"
        // Each speed maps to one clip of the British classic voice: normal plays the fast clip,
        // relaxed the medium one, slow the slow one.
        assertEquals(
            listOf(R.raw.british_classic_fast, R.raw.british_classic_medium, R.raw.british_classic_slow).map { "$prefix$it" },
            items.map { it.exampleAudioUrl },
        )
        assertEquals(graph.context.getString(R.string.str_speaking_speed_slow), items[2].displayName)

        backend.requests.clear()
        // Slow is picked with its clip blanked; the save still sends slow.
        vm.onItemClick(items[2].copy(exampleAudioUrl = ""))
        vm.onBackClick()
        graph.idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        // The failure message lists all recorded requests.
        assertTrue(backend.requests.toString(), backend.requests.first().contains("/students/u8/voice_speed?voice_speed=slow"))
    }
}
