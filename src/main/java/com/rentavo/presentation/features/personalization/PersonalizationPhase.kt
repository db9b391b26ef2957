package com.rentavo.presentation.features.personalization

/**
 * Where the personalization conversation stands. The screen branches on the ordinal: loading
 * spinner, start error with retry, then the question and final confirmation content.
 */
enum class PersonalizationPhase { Loading, InitialError, Question, FinalConfirmation }
