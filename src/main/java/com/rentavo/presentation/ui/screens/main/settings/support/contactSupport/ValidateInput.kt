/*
 * Recomputes email validity and the send flag from the current name, message, email and topic.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.contactSupport

import android.util.Patterns

internal suspend fun validateInput(viewModel: ContactSupportViewModelImpl) {
        viewModel.isEmailValid.value = Patterns.EMAIL_ADDRESS.matcher(viewModel.email.value).matches()

        val isAllFieldsIsNotEmpty = listOf(
            viewModel.name.value,
            viewModel.message.value,
            viewModel.email.value,
            viewModel.topic.value
        ).all { it.isNotBlank() }

        // Sending needs every field non-blank and a valid email, so a whitespace-only name
        // disables it.
        viewModel.isSendEnabled.value = isAllFieldsIsNotEmpty && viewModel.isEmailValid.value
}
