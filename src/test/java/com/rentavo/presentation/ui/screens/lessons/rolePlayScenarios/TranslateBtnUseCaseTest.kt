package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.domain.testStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppText
import unnamed.ChatConfig

/** The translate button's title, read from the cached app texts (an object's "title" or a plain string). */
@RunWith(RobolectricTestRunner::class)
class TranslateBtnUseCaseTest {
    private val store = testStore()
    private val useCase = TranslateBtnUseCase(store, ChatConfig())

    private suspend fun cache(translateButton: Map<String, String>?) =
        store.updateMetaAppText(AppText(null, null, null, translateButton, null, null, null, null))

    @Test
    fun theTitleComesFromTheCachedTextsAndIsEmptyWithoutThem() = runBlocking {
        assertEquals("", useCase.translateBtnTitle("en"))
        cache(mapOf("en" to """{"title":"Translate"}"""))
        assertEquals("Translate", useCase.translateBtnTitle("en"))
        // The asked entry's title is taken even when others are cached.
        cache(mapOf("en" to """{"title":"Translate"}""", "es" to "Traducir"))
        assertEquals("Translate", useCase.translateBtnTitle("en"))
        cache(null)
        assertEquals("", useCase.translateBtnTitle("es"))
    }
}
