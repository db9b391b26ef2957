/*
 * Logs a debug line when auto recording is requested; the Unit argument is not used.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

public fun requestAutoRecordLog(it: Unit) {
    Logger.instance.debug("Request auto record")
}
