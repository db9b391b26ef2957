/*
 * invokeSuspend saves each resumption result and re-enters issueReturnBridge, which reads and
 * writes the public fields between suspensions.
 */
package com.rentavo.avatar.ml.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of AvatarEngineImpl.issueReturnBridge between resumptions.
internal class IssueReturnBridgeContinuation(
    private val engine: AvatarEngineImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var sessionState: FrameCaptureSession? = null
    var request: BridgeRequest? = null
    var scope: CoroutineScope2? = null
    var bridgeContext: BridgeContext? = null
    var forceFlag: Boolean = false
    var savedIndex: Int = 0
    var stateIndex: Int = 0
    var result: Any? = null

    /**
     * Sets the sign bit of stateIndex, then re-enters with null and false arguments, so this
     * object carries the saved state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateIndex = this.stateIndex or Int.MIN_VALUE
        return engine.issueReturnBridge(null, null, null, false, this)
    }
}
