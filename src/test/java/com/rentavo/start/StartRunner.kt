package com.rentavo.start

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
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
        // After Robolectric's reset of the main looper and the choreographer, in the test's sandbox.
        bootstrappedMethod.declaringClass.classLoader.loadClass(ComposeMainDispatch::class.java.name).getMethod("postAgain").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        try {
            bootstrappedMethod.declaringClass.classLoader.loadClass("com.rentavo.start.StartProgramKt").getMethod("finishLaunched").invoke(null)
        } finally {
            super.afterTest(method, bootstrappedMethod)
        }
    }

    private fun installContentProviders(sandbox: Sandbox, install: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}

/**
 * Compose's main dispatcher (one a sandbox, on the main thread that all its tests share) posts its
 * dispatch to the main looper and the choreographer once, and posts again only after that dispatch
 * has run. Robolectric's reset between tests drops the main looper's messages and the choreographer's
 * callbacks: a dispatch posted as a test ended (the apply notice of a state write, a frame asked for)
 * would never run, and no coroutine or recomposition of a later test's Compose screens with it.
 * Before each test this posts the dispatch again: what is queued runs, and later dispatches post anew.
 */
object ComposeMainDispatch {
    @JvmStatic fun postAgain() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val dispatch = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(dispatch as Runnable)
        dispatcher.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
    }
}
