/*
 * Passes the button value and enabled flag, together with the repository's current edit visibility
 * and activity flags, to the data source.
 */
package com.rentavo.data.gateway

internal suspend fun updateEditMessageButtonAction(
    value: String,
    repository: ChatRepositoryImpl,
    enabled: Boolean
) {
    val isEditVisible = repository.isEditVisible
    val isEditActive = repository.isEditActive
    repository.chatDataSource.updateEditMessageButton(value, enabled, isEditVisible, isEditActive)
}
