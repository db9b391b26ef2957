package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi

/**
 * The daily-word chat's argument: the chat's word under "studentDailyWord" (DependencyFactory #3
 * builds the view model from it). A missing word throws, as Safe Args' readers do.
 */
class ChatDailyWordFragmentArgs(val studentDailyWord: StudentDailyWordUi) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatDailyWordFragmentArgs {
            bundle.classLoader = StudentDailyWordUi::class.java.classLoader
            val word = bundle.getParcelable<StudentDailyWordUi>("studentDailyWord")
            return ChatDailyWordFragmentArgs(requireNotNull(word) { "Required argument \"studentDailyWord\" is missing" })
        }
    }
}
