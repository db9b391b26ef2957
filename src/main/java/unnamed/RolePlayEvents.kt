package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.RolePlayActions
import com.rentavo.analytics.AnalyticsEvent.RolePlaySelections

/** The role-play scenarios screen opened (its name chosen after the event's own). */
object ContentLibraryEvents {
    data object PageOpened : AnalyticsEvent {
        override val name: String get() = "content_library_page_opened"
    }

    /** The library's role plays or articles row scrolled into view (names chosen after the page's). */
    data object RolePlaysSwiped : AnalyticsEvent {
        override val name: String get() = "content_library_role_plays_swipe"
    }

    data object ArticlesSwiped : AnalyticsEvent {
        override val name: String get() = "content_library_articles_swipe"
    }
}

/** A scenario picked on the role-play screen: a ready one or one of the user's own. */
data class RolePlaySelectionsEvent(val selection: RolePlaySelections) : AnalyticsEvent {
    override val name: String get() = "role_play_selections"
    override val properties: Map<String, Any?> get() = mapOf("selection" to selection.name)
}

/** A category tab opened on the role-play screen. */
data class RolePlayActionsEvent(val action: RolePlayActions) : AnalyticsEvent {
    override val name: String get() = "role_play_actions"
    override val properties: Map<String, Any?> get() = mapOf("action" to action.name)
}

/** Let's talk tapped on a role play's details (its name chosen beside `role_play_details_scrn`). */
data object LetsTalkClickEvent : AnalyticsEvent {
    override val name: String get() = "role_play_details_lets_talk_btn"
}

/** The create-your-own role play screen's events (names chosen after the screen's actions). */
object RolePlayEvents {
    /** A random role play asked for. */
    val RANDOMIZE: AnalyticsEvent = object : AnalyticsEvent {
        override val name: String get() = "create_role_play_randomize"
    }
}

/** A role play of the user's own started, with what was written in it. */
data class RolePlayStartedEvent(val title: String, val description: String, val prompt: String) : AnalyticsEvent {
    override val name: String get() = "create_role_play_started"
    override val properties: Map<String, Any?>
        get() = mapOf("user_role" to title, "rentavo_role" to description, "scenario" to prompt)
}
