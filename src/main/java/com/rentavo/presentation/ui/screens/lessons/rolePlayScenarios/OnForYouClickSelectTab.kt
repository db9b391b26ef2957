/*
 * For the ForYou tab, sets the loading flag and clears the offline and retry flags.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onForYouClickSelectTab() {
    if (!isLoading.value) {
        isLoading.value = true
    }
    isOffline.value = false
    isRetryVisible.value = false
}
