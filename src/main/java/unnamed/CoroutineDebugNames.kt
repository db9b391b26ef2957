@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineDebugNames {
    const val DEFAULT_MODE = 0

    /**
     * Runs once on first access; reading DEFAULT_MODE, a const, is inlined and does not trigger
     * it.
     */
    init {
        // Stack frame taken from this location under a synthetic _COROUTINE class name.
        val exception = Exception()
        val simpleName = StackFrameMarker::class.java.simpleName
        // Element 0 is this init block, so the frame carries this file and line.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
        // Class names fall back to fixed strings when they cannot be read.
        val baseContinuationImplName = runCatching { BaseContinuationImpl::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val stackTraceRecoveryName = runCatching { Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
