package com.rentavo.data.gateway

import java.util.UUID
import unnamed.AudioUrl
import unnamed.LessonMessageDto
import unnamed.LessonPersonalizationSelectBodyDto
import unnamed.PersonalizationApi
import unnamed.PersonalizationOption
import unnamed.PersonalizationText
import unnamed.PersonalizationTurn
import unnamed.StartTurnBody
import unnamed.TurnInput
import unnamed.VisemeDto
import unnamed.toDomain

/**
 * Gateway for the lesson personalization flow. [submitTurn] sends one turn (either the
 * start of the flow or a selected option) and maps the response to a [PersonalizationTurn].
 */
class LessonPersonalizationGatewayImpl(
    private val personalizationApi: PersonalizationApi,
    private val authenticator: Authenticator
) : LessonPersonalizationGateway {

    /**
     * Runs inside withLogin, which supplies the xToken and userId for both calls. Start always
     * sends the same StartTurnBody, and Select sends the topic with the chosen optionId. Message
     * ids are random on every call, so the same message in two responses gets different ids and
     * cannot be matched across turns. A missing audio field gives a null audioUrl.
     */
    override suspend fun submitTurn(input: TurnInput): Result<PersonalizationTurn> = authenticator.withLogin { login ->
        val dto = when (input) {
            is TurnInput.Start ->
                personalizationApi.start(login.xToken, login.userId, StartTurnBody)
            is TurnInput.Select ->
                personalizationApi.select(
                    login.xToken, login.userId,
                    LessonPersonalizationSelectBodyDto(topic = input.topic, optionId = input.optionId)
                )
        }

        // Each message gets a fresh client-side id; viseme timings are converted to the domain type.
        PersonalizationTurn(
            topic = dto.topic,
            step = dto.step,
            totalSteps = dto.totalSteps,
            isFinal = dto.isFinal,
            messages = dto.messages.map { msg ->
                LessonMessageDto(
                    id = UUID.randomUUID().toString(),
                    text = msg.text,
                    audioUrl = msg.audio?.let(::AudioUrl),
                    visemes = msg.visemes.map(VisemeDto::toDomain)
                )
            },
            options = dto.options.map { o ->
                PersonalizationOption(
                    id = o.id,
                    analyticsKey = o.analyticsKey,
                    text = PersonalizationText(en = o.text.en, native = o.text.native)
                )
            }
        )
    }
}
