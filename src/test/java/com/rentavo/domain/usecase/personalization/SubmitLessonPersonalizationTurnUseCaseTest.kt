/*
 * Checks that the submit use case passes each OptionAction to the gateway in order and returns the
 * gateway's Result unchanged, failure included. The stub records every input. It fails on a
 * SelectOption with a negative option id; otherwise it answers with a turn whose step is the
 * number of inputs so far, final at the third.
 */
package com.rentavo.domain.usecase.personalization

import com.rentavo.data.gateway.LessonPersonalizationGateway
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.OptionAction
import unnamed.PersonalizationTurn
import unnamed.SelectOption
import unnamed.StartTurnRequest

/** Lesson personalization: each turn the learner sends reaches the gateway, and its answer or failure comes back. */
class SubmitLessonPersonalizationTurnUseCaseTest {
    private val sent = mutableListOf<OptionAction>()
    private val gateway = object : LessonPersonalizationGateway {
        override suspend fun submitTurn(input: OptionAction): Result<PersonalizationTurn> {
            sent += input
            // A negative option id is the only way this stub produces a failure.
            return if (input is SelectOption && input.optionId < 0) Result.failure(IllegalStateException("offline"))
            else Result.success(PersonalizationTurn("level", sent.size, 3, sent.size == 3, emptyList(), emptyList()))
        }
    }
    private val submit = SubmitLessonPersonalizationTurnUseCase(gateway)

    @Test
    fun turnsGoOutInOrderAndAFailureComesBackAsIs() = runBlocking {
        assertEquals(1, submit(StartTurnRequest).getOrThrow().step)
        assertTrue(submit(SelectOption("level", -1)).isFailure)
        // Final because it is the third recorded input; the failed second turn still counted.
        assertTrue(submit(SelectOption("level", 2)).getOrThrow().isFinal)
        // The failed turn is recorded too, so a failure doesn't stop later turns from reaching the
        // gateway.
        assertEquals(listOf(StartTurnRequest, SelectOption("level", -1), SelectOption("level", 2)), sent)
    }
}
