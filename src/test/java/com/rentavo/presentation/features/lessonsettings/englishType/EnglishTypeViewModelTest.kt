/*
 * Checks the English type view model on a local backend through the shared test graph. The test
 * lists the two types with their titles and sample clips, picks one and leaves the screen. It then
 * checks the dialect request sent and that a cached articles entry was removed. The content
 * library takes its cache from the graph; its gateway throws on every fetch, so only the library's
 * cache handling can take part.
 */
package com.rentavo.presentation.features.lessonsettings.englishType

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.ContentLibraryGateway
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.lesson.content_library.ContentLibraryUseCase
import com.rentavo.presentation.features.lessonsettings.LessonSettingsTestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Article
import unnamed.ChatConfig
import unnamed.LoggerImpl

/**
 * The English type screen: both types with their titles and the sample of the stored voice, the
 * pick sent as the dialect on leaving and the cached articles dropped.
 */
@RunWith(RobolectricTestRunner::class)
class EnglishTypeViewModelTest {
    private val backend = LocalBackend()
    private val graph = LessonSettingsTestGraph(backend)
    /**
     * Every fetch in this gateway throws, so the test fails if the view model asks the library for
     * content instead of only dropping cached entries.
     */
    private val library = ContentLibraryUseCase(
        object : ContentLibraryGateway {
            override suspend fun fetchArticleCategories() = error("not used")
            override suspend fun fetchScenarioCategories() = error("not used")
            override suspend fun fetchArticlePreviews(category: String, size: Int) = error("not used")
            override suspend fun fetchScenarioPreviews(category: String, size: Int) = error("not used")
            override suspend fun fetchArticle(articleId: String): Result<Article> = error("not used")
            override suspend fun fetchScenario(scenarioId: String) = error("not used")
        },
        graph.cache, LoggerImpl(), testStore(), ChatConfig(),
    )
    /**
     * Built when the test object is created, over the same graph whose backend each test fills
     * before calling `updateItems`.
     */
    private val vm = EnglishTypeViewModel(graph.players, graph.settings, library, graph.gateway, graph.context, graph.analytics)

    init { FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c") }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun theTypesAreListedAndThePickIsSavedOnLeaving() {
        // Dialect and stored voice disagree on purpose: the British type's sample still comes from
        // the stored British voice, while the American type falls back to its own default clip.
        backend.body = """{"userId":"u8","userType":"free","englishDialect":"american","selectedVoice":"classic_british"}"""
        vm.updateItems()
        graph.idleUntil { vm.options.value.isNotEmpty() }
        val options = vm.options.value
        // Types are listed American first. The selected one follows the body's dialect.
        assertEquals(listOf("american" to true, "british" to false), options.map { it.id to it.isSelected })
        assertEquals(graph.context.getString(R.string.str_english_type_british), options[1].displayName)
        // The stored voice is British: the American type plays its default sample.
        val prefix = "android.resource://${graph.context.packageName}/"
        assertEquals(
            listOf("$prefix${R.raw.matilda_elevenlabs_nice_to_meet_normal}", "$prefix${R.raw.british_classic_type}"),
            options.map { it.exampleAudioUrl },
        )

        // Seeded so that removing articles on leaving can be observed.
        runBlocking { graph.cache.save("ARTICLES-a1", "text") }
        // Cleared so that the first request left afterwards is the one sent on leaving.
        backend.requests.clear()
        // The clicked item has its sample blanked. The dialect sent still comes out as british,
        // matching the item's id.
        vm.onItemClick(options[1].copy(exampleAudioUrl = ""))
        // Leaving sends the pick and pushes a navigate-back event; the poll below waits for that
        // event to be replayed.
        vm.onBackClick()
        graph.idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        // The failure message lists all recorded requests.
        assertTrue(backend.requests.toString(), backend.requests.first().contains("/students/u8/english_dialect?dialect=british"))
        assertFalse(runBlocking { graph.cache.hasCache("ARTICLES-a1") })
    }
}
