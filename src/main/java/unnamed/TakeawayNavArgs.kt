package unnamed

import android.os.Bundle

/** The takeaway screen's arguments as ToTakeawayScreenArgs hands them: the lesson and its takeaway. */
data class TakeawayNavArgs(val lessonId: String, val takeawayId: String) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakeawayNavArgs = TakeawayNavArgs(
            requireNotNull(bundle.getString("lessonId")) { "Required argument \"lessonId\" is missing" },
            requireNotNull(bundle.getString("takeawayId")) { "Required argument \"takeawayId\" is missing" },
        )
    }
}
