package com.rentavo.app

class RiveInitializer(
    private val app: App
) {
    suspend fun run() {
        // Runs Rive setup with the App instance held by this initializer.
        MultiRoleHelper.instance.initRive(app)
    }
}
