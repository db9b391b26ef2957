package com.rentavo.domain.usecase.lesson

import com.rentavo.data.gateway.LessonFlowGatewayImpl

class GenerateRandomRolePlayUseCase(
    private val gateway: LessonFlowGatewayImpl,
) {
    /**
     * Returns the gateway's Result uncached; a success may still hold null.
     */
    suspend operator fun invoke(): Result<RolePlayResult?> = gateway.fetchRandomRolePlay()
}
