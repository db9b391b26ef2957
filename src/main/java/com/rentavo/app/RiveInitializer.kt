/*
 * Runs Rive initialization with the app instance when run is called.
 */
package com.rentavo.app

import unnamed.RiveInit

class RiveInitializer(
    private val app: App
) {
    suspend fun run() {
        RiveInit.initRive(app)
    }
}
