/*
 * Deletes the cached last-login avatar by delegating to the gateway.
 */
package com.rentavo.data.gateway

internal suspend fun clearAvatarBlock(gateway: AvatarFileGatewayImpl) {
    gateway.deleteLastLoginAvatar()
}
