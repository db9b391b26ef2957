/*
 * Carries chat feedback fragment arguments as a GrammarPhraseEvent.
 */
package unnamed

import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragmentArguments

data class Init(val args: ChatFeedbackFragmentArguments) : GrammarPhraseEvent
