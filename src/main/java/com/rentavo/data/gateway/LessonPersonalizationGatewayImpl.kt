package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import java.util.UUID
import unnamed.AudioUrl
import unnamed.LessonPersonalizationMessage
import unnamed.Viseme
import unnamed.LessonPersonalizationSelectBodyDto
import unnamed.LogHolder
import unnamed.OptionAction
import unnamed.PersonalizationApi
import unnamed.PersonalizationOption
import unnamed.PersonalizationText
import unnamed.PersonalizationTurn
import unnamed.SelectOption
import unnamed.StartTurnRequest

/**
 * Gateway for the lesson personalization flow. [submitTurn] sends one turn (either the
 * start of the flow or a selected option) and maps the response to a [PersonalizationTurn].
 */
class LessonPersonalizationGatewayImpl(
    private val personalizationApi: PersonalizationApi,
    private val authenticator: UserRequestRunner,
) : LessonPersonalizationGateway {

    /**
     * Runs with the login data, which supplies the xToken and userId for both calls. Start sends
     * no body, and Select sends the topic with the chosen optionId. The same input goes to the
     * request description and the API call, so both describe one turn. Message
     * ids are random on every call, so the same message in two responses gets different ids and
     * cannot be matched across turns. A missing audio field gives a null audioUrl.
     */
    override suspend fun submitTurn(input: OptionAction): Result<PersonalizationTurn> = authenticator.runRequestWithUser(
        block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] submitTurn($input)...") },
    ) { login ->
        val dto = when (input) {
            is StartTurnRequest ->
                personalizationApi.start(login.xToken, login.userId)
            is SelectOption ->
                personalizationApi.select(
                    login.xToken, login.userId,
                    LessonPersonalizationSelectBodyDto(topic = input.topic, selectedOptionId = input.optionId)
                )
        }

        // Each message gets a fresh client-side id; viseme timings are converted to the domain type.
        PersonalizationTurn(
            topic = dto.topic,
            step = dto.step,
            totalSteps = dto.totalSteps,
            isFinal = dto.isFinal,
            messages = dto.messages.map { msg ->
                LessonPersonalizationMessage(
                    id = UUID.randomUUID().toString(),
                    text = msg.text,
                    audio = msg.audio?.let(::AudioUrl),
                    visemes = msg.visemes.map { Viseme(it.startTimeSec.toFloat(), it.endTimeSec.toFloat(), it.type) },
                )
            },
            options = dto.options.map { o ->
                PersonalizationOption(
                    id = o.id,
                    analyticsKey = o.analyticsKey,
                    text = PersonalizationText(english = o.text.en, native = o.text.native)
                )
            }
        )
    }
}
