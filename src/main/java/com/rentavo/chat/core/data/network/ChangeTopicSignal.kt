/*
 * Passes a topic change's id and name straight to postChangeTopicSignal.
 */
package com.rentavo.chat.core.data.network

import unnamed.ChatController

public suspend fun ChatController.changeTopicSignal(id: Int, name: String) {
    this.postChangeTopicSignal(id, name)
}
