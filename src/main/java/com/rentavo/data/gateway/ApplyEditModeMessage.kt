/*
 * Passes the edit mode for the target message straight to the chat data source.
 */
package com.rentavo.data.gateway

suspend fun ChatRepositoryImpl.performApplyEditModeMessage(editMode: Int, targetMessageId: String) {
    chatDataSource.applyEditModeMessage(targetMessageId, editMode)
}
