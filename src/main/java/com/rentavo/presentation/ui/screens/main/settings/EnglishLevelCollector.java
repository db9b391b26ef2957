package com.rentavo.presentation.ui.screens.main.settings;

import kotlin.Unit;

import unnamed.Continuation2;
import unnamed.FlowCollector;
import unnamed.InterestsData;
import unnamed.KeyValueStore;
import unnamed.ViewModelContract;

import com.rentavo.presentation.ui.core.BaseViewModel;

public final class EnglishLevelCollector implements FlowCollector {
    public final KeyValueStore preferences;
    public final SettingsFragment fragment;

    public EnglishLevelCollector(KeyValueStore store, SettingsFragment settingsFragment) {
        this.preferences = store;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        String str = (String) obj;
        KeyValueStore store = this.preferences;
        // The stored "english_level" entry is overwritten with null before the new value is
        // applied to the view model.
        store.put(null, "english_level");
        SettingsFragment settingsFragment = this.fragment;
        ViewModelContract viewModel = settingsFragment.viewModel;
        viewModel.getClass();
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel;
        str.getClass();
        // The level and its updated flag are set before the refresh below, so the refresh sees the
        // new value.
        settingsViewModel.englishLevel = str;
        settingsViewModel.englishLevelUpdated = true;
        InterestsData interestsData = settingsViewModel.interestsData;
        // Interests are rebuilt only when they exist and data has finished loading. Otherwise only
        // the refresh runs.
        if (interestsData != null && settingsViewModel.dataLoaded) {
            settingsViewModel.showErrorWithMessage(InterestsData.withEnglishLevel(interestsData, str), settingsViewModel.dataLoaded, null);
        }
        SettingsViewModel$onEnglishLevelSelected$3 showLoadingReference = new SettingsViewModel$onEnglishLevelSelected$3(1, settingsViewModel, SettingsViewModel.class, "showLoading", "showLoading()V", 4);
        // Keyed by name, so overlapping selections share one "refreshAfterEnglishLevelSelection"
        // action. Loading is shown while it runs.
        BaseViewModel.doSingleAction(settingsViewModel, "refreshAfterEnglishLevelSelection", null, null, null, showLoadingReference, new SettingsViewModel$onEnglishLevelSelected$4(settingsViewModel, null), new SettingsViewModel$onEnglishLevelSelected$5(settingsViewModel, null), 14);
        return Unit.INSTANCE;
    }
}
