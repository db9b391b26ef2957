/*
 * Reads session flags from one of two sources, chosen by the constructor: the device config use
 * case for the trial funnel, or the app data store for crash sections. Each method casts the
 * shared source field, so it only works on an instance built with the matching constructor.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore

internal class SessionUseCase {
    // Either the device config use case or the app data store, depending on the constructor used
    private val source: Any

    constructor(config: GetDeviceConfigUseCase) {
        source = config
    }

    suspend fun isTrialFunnelEnabled(forceRefresh: Boolean): Result<Boolean> {
        // The config use case is passed !forceRefresh. The funnel counts as enabled when
        // enableNoTrialPaywall is false, which gives true.
        return (source as GetDeviceConfigUseCase).invoke(!forceRefresh).map { onboarding -> !onboarding.enableNoTrialPaywall }
    }

    constructor(appDataStore: AppDataStore) {
        source = appDataStore
    }

    suspend fun containsUnfinishedSection(section: CrashSection): Boolean {
        // Sections are matched by their enum name.
        return (source as AppDataStore).getCrashSections().contains(section.name)
    }

    suspend fun clearCrashSection(section: CrashSection) {
        (source as AppDataStore).clearCrashSection(section.name)
    }

}
