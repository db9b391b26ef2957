/*
 * Emits the localized local-message-cache error text into the repository's errors flow.
 */
package com.rentavo.chat_core.repository

import com.rentavo.app.R

private suspend fun ChatRepositoryImpl.emitMessagesCacheError() {
    errors.emit(context.getString(R.string.chat_ws_messages_local_cache_exception))
}
