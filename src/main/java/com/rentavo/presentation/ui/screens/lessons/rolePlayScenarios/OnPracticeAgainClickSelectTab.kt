/*
 * For the PracticeAgain tab, sets the retry flag and clears the loading and offline flags.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onPracticeAgainClickSelectTab() {
    if (!isRetryVisible.value) {
        isRetryVisible.value = true
    }
    isLoading.value = false
    isOffline.value = false
}
