/*
 * For the Popular tab, sets the offline flag and clears the loading and retry flags.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onPopularClickSelectTab() {
    if (!isOffline.value) {
        isOffline.value = true
    }
    isLoading.value = false
    isRetryVisible.value = false
}
