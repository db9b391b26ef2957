/*
 * Changes the local topic to the scenario at the user's message index, or does nothing without
 * one.
 */
package com.rentavo.data.gateway

suspend fun ChatRepositoryImpl.performChangeTopic(scenario: String) {
    val index = getMyMessageIndex() ?: return
    chatLocalDataSource.changeTopic(scenario, index)
}
