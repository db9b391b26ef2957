/*
 * Each invokeSuspend call keeps its argument in result, sets the top bit of label, then calls
 * gateway.updateUserAge through a cast to suspend (String?) -> Unit.
 */
package com.rentavo.data.gateway

private class UpdateUserAgeContinuation(
    private val gateway: UserGatewayImpl,
) {
    private var result: Any? = null
    private var label: Int = 0

    public suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the continuation as resumed
        label = label or Int.MIN_VALUE
        return (gateway::updateUserAge as suspend (String?) -> Unit)(null)
    }
}
