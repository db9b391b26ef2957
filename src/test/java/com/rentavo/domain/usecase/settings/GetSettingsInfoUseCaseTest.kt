/*
 * Checks that the settings use case from LessonSettingsTestGraph serves its first fetch from the
 * cache. A changed backend body stays hidden until clearCache is called, and the next call after
 * that fetches again.
 */
package com.rentavo.domain.usecase.settings

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.presentation.features.lessonsettings.LessonSettingsTestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The learner's settings: cached after the first fetch until the cache is cleared (a support message sent). */
@RunWith(RobolectricTestRunner::class)
class GetSettingsInfoUseCaseTest {
    private val backend = LocalBackend()
    /**
     * The graph wires the settings use case to this backend, so changing backend.body changes what
     * a fetch returns.
     */
    private val graph = LessonSettingsTestGraph(backend)

    init { FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c") }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theSettingsAreFetchedAgainOnlyAfterTheCacheIsCleared() = runBlocking {
        backend.body = """{"userId":"u8","userType":"free","fullName":"Ann"}"""
        assertEquals("Ann", graph.settings(false).getOrThrow()!!.fullName)
        backend.body = """{"userId":"u8","userType":"free","fullName":"Bob"}"""
        // The body now says Bob, yet Ann comes back from the cache.
        assertEquals("Ann", graph.settings(false).getOrThrow()!!.fullName)
        graph.settings.clearCache()
        // Clearing the cache makes this call fetch, so the new body shows up.
        assertEquals("Bob", graph.settings(false).getOrThrow()!!.fullName)
    }
}
