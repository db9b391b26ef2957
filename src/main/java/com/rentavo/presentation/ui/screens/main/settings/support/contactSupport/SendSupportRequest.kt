/*
 * Saves topic and email, sends the form through the support gateway, reports any failure and
 * reloads settings on success.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.contactSupport

import kotlin.Result

internal suspend fun sendSupportRequest(viewModel: ContactSupportViewModelImpl): Result<Unit> {
        // Topic and email are saved before sending, so they are kept even when sending fails.
        viewModel.dataManager.saveSupportTopic(viewModel.topic.value)
        viewModel.dataManager.saveSupportEmail(viewModel.email.value)

        val result = viewModel.supportGateway.send(
            email = viewModel.email.value,
            message = viewModel.message.value,
            theme = viewModel.topic.value,
            name = viewModel.name.value
        )

        result.exceptionOrNull()?.let { viewModel.onError(it) }

        if (result.isSuccess) {
            viewModel.loadSettingsInfo(showLoader = true)
        }

        return result
}
