package unnamed

/**
 * What the personalization conversation still has to send after a failure or a restart: a
 * setting change with its selection ([SettingUpdate]) or the selection alone ([RetryAction]).
 */
sealed interface PendingAction

/** The selection of [optionId] under [topic] to send again. */
data class RetryAction(val topic: String, val optionId: Int) : PendingAction
