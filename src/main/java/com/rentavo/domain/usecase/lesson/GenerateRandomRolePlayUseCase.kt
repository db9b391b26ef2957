/*
 * Wraps the lesson gateway's random role-play fetch in an invocable use case with nothing added.
 */
package com.rentavo.domain.usecase.lesson

import com.rentavo.data.gateway.LessonFlowGatewayImpl
import unnamed.RandomRolePlay

class GenerateRandomRolePlayUseCase(
    private val gateway: LessonFlowGatewayImpl,
) {
    /**
     * Returns the gateway's Result uncached.
     */
    suspend operator fun invoke(): Result<RandomRolePlay> = gateway.fetchRandomRolePlay()
}
