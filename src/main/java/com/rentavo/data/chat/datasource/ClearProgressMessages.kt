/*
 * Calls the DAO's clearProgressMessages directly, with no transaction and no lesson id.
 */
package com.rentavo.data.chat.datasource

suspend fun clearProgressMessages() {
    dao.clearProgressMessages()
}
