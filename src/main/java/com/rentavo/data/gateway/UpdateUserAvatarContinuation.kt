/*
 * Each invokeSuspend call saves its argument and marks label, then calls gateway.updateUserAvatar
 * through a cast to suspend (Int, String?) -> Unit.
 */
package com.rentavo.data.gateway

private class UpdateUserAvatarContinuation(
    private val gateway: UserGatewayImpl,
) {
    private var result: Any? = null
    /**
     * OR-ing with Int.MIN_VALUE sets only bit 31 and keeps the low bits, so a label of 3 becomes
     * Int.MIN_VALUE + 3.
     */
    private var label: Int = 0

    public suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the continuation as resumed
        label = label or Int.MIN_VALUE
        return (gateway::updateUserAvatar as suspend (Int, String?) -> Unit)(0, null)
    }
}
