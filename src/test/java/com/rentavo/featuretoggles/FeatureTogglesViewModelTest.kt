/*
 * Checks the feature toggles view model's uiState after its intents. Setting a feature's state
 * marks the item dirty and raises hasChanges, and saving clears both while keeping the new state.
 * In the second test, a DataStore whose data flow fails after its first emission drives the view
 * model back to the default state. awaitState advances both the main looper and wall-clock time,
 * so work on other dispatchers can finish.
 */
package com.rentavo.featuretoggles

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.rentavo.featuretoggles.impl.data.FeatureTogglesRepository
import com.rentavo.featuretoggles.impl.data.FeatureTogglesStorage
import com.rentavo.featuretoggles.impl.ui.AppHolder
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesViewModel
import com.rentavo.featuretoggles.impl.ui.onIntent
import di.FeatureTogglesComponent
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.EnabledFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xo.FeatureTogglesUiState
import xo.SaveChanges
import xo.SetFeatureState

/** The feature toggles view model: the screen's state after its intents. */
@RunWith(RobolectricTestRunner::class)
class FeatureTogglesViewModelTest {

    /**
     * Each round advances the main looper by 10 ms and sleeps 10 ms for threads such as
     * Dispatchers.IO, for up to 20 s. It then asserts the check and returns the state it saw.
     */
    private fun FeatureTogglesViewModel.awaitState(check: (FeatureTogglesUiState) -> Boolean): FeatureTogglesUiState {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check(uiState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return uiState.value.also { assertTrue("state not reached: $it", check(it)) }
    }

    @Test
    fun toggleIsShownChangedThenSaved() {
        val component = FeatureTogglesComponent(RuntimeEnvironment.getApplication())
        val viewModel = component.featureTogglesViewModelProvider.get()
        // The feature is taken from the loaded list, so the intent carries the object the view
        // model listed.
        val feature = viewModel.awaitState { it.items.isNotEmpty() }.items.first { it.feature.key == "resume-chat-new-impl" }.feature

        viewModel.onIntent(SetFeatureState(feature, EnabledFilter))
        val changed = viewModel.awaitState { it.hasChanges }
        val item = changed.items.first { it.feature.key == feature.key }
        assertTrue(item.isDirty)
        assertEquals(EnabledFilter, item.feature.state)

        viewModel.onIntent(SaveChanges)
        val saved = viewModel.awaitState { !it.hasChanges }.items.first { it.feature.key == feature.key }
        assertFalse(saved.isDirty)
        assertEquals(EnabledFilter, saved.feature.state)
    }

    @Test
    fun storeFailingAfterReadClearsTheList() {
        // The store emits empty preferences once, then throws IOException after 200 ms. Any write
        // also throws, so the list first fills and then the error arrives.
        val failing = object : DataStore<Preferences> {
            override val data: Flow<Preferences> = flow {
                emit(emptyPreferences())
                delay(200)
                throw IOException("disk gone")
            }
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
                throw IOException("disk gone")
        }
        // The repository is built by hand rather than taken from the component so it runs over the
        // failing store.
        val repository = FeatureTogglesRepository(FeatureTogglesStorage(failing, Dispatchers.IO))
        val viewModel = FeatureTogglesViewModel(repository, AppHolder(RuntimeEnvironment.getApplication()))
        viewModel.awaitState { it.items.isNotEmpty() }
        // The whole state equals a default-built one, not only an empty list.
        assertEquals(FeatureTogglesUiState(), viewModel.awaitState { it.items.isEmpty() })
    }
}
