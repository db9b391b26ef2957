package com.rentavo.chat.core.usecase

/** The chat use case the home screen is handed; the home calls none of its members yet. */
class ChatUseCase
