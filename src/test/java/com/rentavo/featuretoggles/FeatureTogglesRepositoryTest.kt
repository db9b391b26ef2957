/*
 * Exercises the feature toggles repository against storage from the same component, so both work
 * over one DataStore. Changes made through the repository wait in stateFlow and show as dirty in
 * observeItems until saveChanges writes them to storage. Setting a feature back to its stored
 * state removes the pending entry, while clearOverrides and resetAll remove values already stored.
 * The query and filters then narrow what observeItems lists.
 */
package com.rentavo.featuretoggles

import com.rentavo.featuretoggles.impl.data.getFeatureToggles
import di.FeatureTogglesComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.BooleanFeature
import model.DefaultFilter
import model.EnabledFilter
import model.InputParam
import model.MultiChoiceFeature
import model.SingleChoiceParam
import collections.FilterSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xo.ClearOverrides

/** The feature toggles repository over its DataStore storage, as the component joins them. */
@RunWith(RobolectricTestRunner::class)
class FeatureTogglesRepositoryTest {
    /**
     * The test reads storage directly to see exactly what the repository wrote.
     */
    private val component = FeatureTogglesComponent(RuntimeEnvironment.getApplication())
    private val repository = component.repository
    private val storage = component.storage

    /**
     * Reads the stored list as it is now and picks one feature by key; first throws
     * NoSuchElementException if the key is absent.
     */
    private suspend fun stored(key: String) = storage.getFeatureToggles().first { it.key == key }

    @Test
    fun overrideIsPendingUntilSavedThenReadBack() = runBlocking {
        val feature = stored("resume-chat-new-impl")
        repository.setFeatureState(feature, EnabledFilter)

        // The first emission of observeItems carries the pending change, even though storage has
        // not changed yet.
        val pending = repository.observeItems().first().first { it.feature.key == feature.key }
        assertTrue(pending.isDirty)
        assertEquals(DefaultFilter, stored(feature.key).state)

        repository.saveChanges()
        assertEquals(EnabledFilter, stored(feature.key).state)
        // After a save, the pending map is empty and the item is no longer dirty.
        assertTrue(repository.stateFlow.value.isEmpty())
        assertFalse(repository.observeItems().first().first { it.feature.key == feature.key }.isDirty)
    }

    @Test
    fun paramValuesAreStoredAndReadBack() = runBlocking {
        val region = stored("device-region") as MultiChoiceFeature
        // Each of these features has exactly one option, so single() returns it; it would throw if
        // there were none or more than one.
        repository.setInput(region.options.single() as InputParam, "DE")
        val url = stored("base-url") as MultiChoiceFeature
        repository.setSingleChoice(url.options.single() as SingleChoiceParam, "PRODUCTION")
        repository.saveChanges()

        assertEquals("DE", ((stored("device-region") as MultiChoiceFeature).options.single() as InputParam).value)
        assertEquals("PRODUCTION", ((stored("base-url") as MultiChoiceFeature).options.single() as SingleChoiceParam).currentKey)
    }

    @Test
    fun changeBackToStoredStateIsNoLongerPending() = runBlocking {
        val feature = stored("resume-chat-new-impl")
        repository.setFeatureState(feature, EnabledFilter)
        repository.setFeatureState(feature, DefaultFilter)
        // Going back to DefaultFilter, the stored state, removes the entry instead of keeping a
        // change that makes no difference.
        assertTrue(repository.stateFlow.value.isEmpty())
    }

    @Test
    fun clearAndResetDropStoredOverrides() = runBlocking {
        val feature = stored("resume-chat-new-impl") as BooleanFeature
        val region = stored("device-region") as MultiChoiceFeature
        repository.setFeatureState(feature, EnabledFilter)
        repository.setInput(region.options.single() as InputParam, "DE")
        repository.saveChanges()

        // Clearing overrides for one feature resets only its state; the region's stored input
        // keeps "DE".
        repository.clearOverrides(ClearOverrides(feature))
        assertEquals(DefaultFilter, stored(feature.key).state)
        assertEquals("DE", ((stored("device-region") as MultiChoiceFeature).options.single() as InputParam).value)

        repository.resetAll()
        // resetAll drops the stored input as well, and the region's value reads back as an empty
        // string.
        assertEquals("", ((stored("device-region") as MultiChoiceFeature).options.single() as InputParam).value)
    }

    @Test
    fun queryMatchesTitlesAndOptionsAndFiltersMatchStates() = runBlocking {
        repository.setFeatureState(stored("resume-chat-new-impl"), EnabledFilter)
        repository.saveChanges()

        // The title match trims the query and ignores case: "  resume CHAT " still finds the
        // feature.
        repository.query.value = "  resume CHAT "
        assertEquals(listOf("resume-chat-new-impl"), repository.observeItems().first().map { it.feature.key })
        // An option title matches too; the query is not trimmed for options.
        repository.query.value = "Region Code"
        assertEquals(listOf("device-region"), repository.observeItems().first().map { it.feature.key })

        repository.query.value = ""
        repository.filters.value = FilterSet(listOf(EnabledFilter))
        assertEquals(listOf("resume-chat-new-impl"), repository.observeItems().first().map { it.feature.key })
        repository.filters.value = FilterSet(emptyList())
        // With no query and an empty filter set, all five stored features are listed.
        assertEquals(5, repository.observeItems().first().size)
    }
}
