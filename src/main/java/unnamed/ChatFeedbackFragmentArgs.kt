package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragmentArguments

/** The feedback sheet's navigation arguments: the feedback under "feedbackArgs", as ToFeedbackAction puts it. */
data class ChatFeedbackFragmentArgs(val feedbackArguments: ChatFeedbackFragmentArguments?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFeedbackFragmentArgs {
            bundle.classLoader = ChatFeedbackFragmentArguments::class.java.classLoader
            @Suppress("DEPRECATION")
            return ChatFeedbackFragmentArgs(bundle.getParcelable("feedbackArgs"))
        }
    }
}
