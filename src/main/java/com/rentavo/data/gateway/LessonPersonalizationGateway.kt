package com.rentavo.data.gateway

import unnamed.OptionAction
import unnamed.PersonalizationTurn

/**
 * The lesson-personalization requests as the domain calls them (LessonPersonalizationGatewayImpl
 * implements it).
 */
interface LessonPersonalizationGateway {
    /** Sends one turn and answers the server's next turn. */
    suspend fun submitTurn(input: OptionAction): Result<PersonalizationTurn>
}
