/*
 * Calls get on the initializer's auth gateway once and discards the result.
 */
package com.rentavo.app

internal class AuthGatewayWarmup(
    private val holder: AppInitializer
) {
    suspend fun run() {
        holder.authGateway.get()
    }
}
