package com.rentavo.domain.usecase.personalization

import com.rentavo.data.gateway.LessonPersonalizationGatewayImpl
import unnamed.LessonPersonalizationTurn

class SubmitLessonPersonalizationTurnUseCase(
	private val repository: LessonPersonalizationGatewayImpl,
) {
	/**
	 * The gateway's Result is returned as is, failures included.
	 */
	suspend operator fun invoke(turn: LessonPersonalizationTurn): Result<Unit> = repository.submitTurn(turn)
}
