package com.rentavo.start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the program as a phone's ActivityThread does: the manifest's content providers
 * (androidx.startup's InitializationProvider, FirebaseInitProvider) are created before
 * Application.onCreate. Robolectric's runner leaves them out unless its test environment is told
 * to install them (robolectric#8461); it is told so for the tests of this runner only.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        installContentProviders(sandbox, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            // The sandbox's test environment is shared with the other tests of this SDK.
            installContentProviders(sandbox, false)
        }
    }

    private fun installContentProviders(sandbox: Sandbox, install: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}
