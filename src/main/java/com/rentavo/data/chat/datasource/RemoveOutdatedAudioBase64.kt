/*
 * Extension on ChatLocalDataSource that delegates to its cleaner's cleanOutdatedAudios.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.chat.core.data.database.ChatLocalDataSource

suspend fun ChatLocalDataSource.removeOutdatedAudioBase64() {
    cleaner.cleanOutdatedAudios()
}
