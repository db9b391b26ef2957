/*
 * Flow collector that receives a level string from the saved-state handle and passes it to the
 * settings view model.
 */
package com.rentavo.presentation.ui.screens.main.settings;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** The English level the level selector handed back under "english_level": taken once, then applied. */
public final class EnglishLevelCollector implements FlowCollector<String> {
    public final SavedStateHandle savedStateHandle;
    public final SettingsViewModel viewModel;

    public EnglishLevelCollector(SavedStateHandle savedStateHandle, SettingsViewModel viewModel) {
        this.savedStateHandle = savedStateHandle;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(String englishLevel, Continuation<? super Unit> continuation) {
        // The key is reset to null before the view model receives the level, so the handle no
        // longer holds that value once it has been applied.
        savedStateHandle.set("english_level", null);
        viewModel.onEnglishLevelSelected(englishLevel);
        return Unit.INSTANCE;
    }
}
