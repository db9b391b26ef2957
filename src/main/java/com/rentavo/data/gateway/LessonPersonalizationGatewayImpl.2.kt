package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import javax.inject.Inject
import unnamed.PersonalizationApi
import unnamed.SwitchingLambda
import unnamed.TurnInput

class LessonPersonalizationGatewayImpl @Inject constructor(
    private val personalizationApi: PersonalizationApi,
    private val authenticator: UserRequestRunner,
) {

    /**
     * The same input goes to both the request description and the API call, so both describe one
     * turn.
     */
    internal suspend fun submitTurn(input: TurnInput) = authenticator.runRequestWithUser(
        0,
        requestDescription = SwitchingLambda(input, 18)
    ) {
        personalizationApi.submitTurn(input)
    }

}
