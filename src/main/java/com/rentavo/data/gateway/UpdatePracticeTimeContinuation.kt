/*
 * Each invokeSuspend call stores its argument in result, sets the sign bit of label and returns
 * whatever gateway.updatePracticeTime returns.
 */
package com.rentavo.data.gateway

private class UpdatePracticeTimeContinuation(
    private val gateway: UserGatewayImpl,
) {
    private var result: Any? = null
    private var label: Int = 0

    public suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the continuation as resumed
        label = label or Int.MIN_VALUE
        return gateway.updatePracticeTime(0, 0, 0)
    }
}
