package com.rentavo.data.gateway

/**
 * result holds the last value passed to invokeSuspend and label gains its sign bit, then
 * gateway.updateUserFindOut is invoked through a suspend (List<String>?) -> Unit cast.
 */
private class UpdateUserFindOutContinuation(
    private val gateway: UserGatewayImpl,
) {
    private var result: Any? = null
    private var label: Int = 0

    public suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the continuation as resumed
        label = label or Int.MIN_VALUE
        return (gateway::updateUserFindOut as suspend (List<String>?) -> Unit)(null)
    }
}
