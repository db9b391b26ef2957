package unnamed

/**
 * A message of the chat as the view model's collaborators see it: the stored row's model
 * ([RentavoResponse], [ChatMessageResponse], the progress placeholders, [TopicSwitched]).
 */
typealias ChatMessage = ChallengeRef

/** The lesson's final message: a tutor response that closes the lesson. */
val RentavoResponse.finalMessage: ChatMessage?
    get() = takeIf { it.isLastMessage }
