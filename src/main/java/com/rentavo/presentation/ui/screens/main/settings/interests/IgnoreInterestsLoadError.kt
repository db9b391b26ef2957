/*
 * No-op error handler: interest loading failures are swallowed without any feedback.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

internal suspend fun ignoreInterestsLoadError(e: Throwable) {}
