/*
 * Defines an internal exception type carrying only a message.
 */
package com.rentavo.presentation.di.subcomponent

/**
 * Handlers catching IllegalStateException also catch this subclass.
 */
internal class MissingChatNavArgumentsException(message: String) : IllegalStateException(message)
