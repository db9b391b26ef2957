/*
 * Forwards one option action to the lesson personalization gateway and returns its
 * Result<PersonalizationTurn> unchanged.
 */
package com.rentavo.domain.usecase.personalization

import com.rentavo.data.gateway.LessonPersonalizationGateway
import unnamed.OptionAction
import unnamed.PersonalizationTurn

class SubmitLessonPersonalizationTurnUseCase(
	private val repository: LessonPersonalizationGateway,
) {
	suspend operator fun invoke(turn: OptionAction): Result<PersonalizationTurn> = repository.submitTurn(turn)
}
