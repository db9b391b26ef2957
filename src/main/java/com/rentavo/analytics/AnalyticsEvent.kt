package com.rentavo.analytics

/**
 * An analytics event: its name and the properties sent with it. An empty name tracks nothing
 * (identity events use it to run only their side effects).
 */
interface AnalyticsEvent {
    val name: String
    val properties: Map<String, Any?>? get() = null

    /** How the user signed in, reported under login_method. */
    enum class LoginMethod { email, google, sso }

    /** Where the app stood when an intent reached it, reported under app_status. */
    enum class AppStatus { launched, foreground, background }

    /** The kind of paywall discount offered, reported with the discount offer events. */
    enum class DiscountOfferType { one_time_only, limited_time }

    /** A takeaway rated, its rating reported under rating. */
    object RateTakeawayCard {
        enum class RatingType { thumbs_up, thumbs_down }
    }

    /** The grammar feedback sheet, its state reported under grmr_state. */
    object GrammarFeedbackScreen {
        enum class GrammarState { algo_error, no_grmr_mistakes, unclear, perfect, grmr_fb }
    }

    /**
     * The device's security state as last evaluated: its risk level and the tamper signals seen
     * (reason codes, sorted and joined, so equal sets send one string).
     */
    data class SecurityStateObserved(
        val riskLevel: String,
        val source: Source,
        val reasonCodes: Set<String>,
    ) : AnalyticsEvent {
        override val name: String get() = "security_state_observed"
        override val properties: Map<String, Any?>
            get() = mapOf(
                "risk_level" to riskLevel,
                "source" to source.kind,
                "reason_codes" to reasonCodes.sorted().joinToString(","),
            )

        /** When the state was evaluated: at the app's start or on its return to the foreground. */
        enum class Source(val kind: String) { startup("startup"), foreground("foreground") }
    }

    /** The user signed in, reported with the user's id. */
    data class SignedIn(val uid: String) : AnalyticsEvent {
        override val name: String get() = "signed_in"
        override val properties: Map<String, Any?> get() = mapOf("uid" to uid)
    }

    /** A user who signed in had finished onboarding already, reported with the login method. */
    data class OnboardingCompleted(val loginMethod: String) : AnalyticsEvent {
        override val name: String get() = "onboarding_completed"
        override val properties: Map<String, Any?> get() = mapOf("login_method" to loginMethod)
    }

    /** The user asked to restore their purchases (support screen). */
    object RestorePurchaseClicked : AnalyticsEvent {
        override val name: String get() = "restore_purchase_clicked"
    }

    /** The stories after a finished lesson were opened. */
    object LessonStoriesScreen : AnalyticsEvent {
        override val name: String get() = "lsn_story_scrn"
    }

    /** The values the plans screen's event is reported with. */
    object PlansScreen {
        /** The plan the plans screen was shown with. */
        enum class AnalyticPlan { monthly, three_months, yearly, business, undefined }
    }

    object ChatScreen {
        /** The kind of chat the chat screen was opened for. */
        enum class AnalyticChatType { classic, scenario, scenario_endless, content_based, practice_zone }
    }

    /** The values the streak set-goal screen's events are reported with. */
    object StreakSetGoalScreen {
        /** Where the set-goal screen was opened from. */
        enum class SetGoalContext { one_day_streak, three_days_streak, goal_celebration, streak_overview }
    }

    /** What the learner did with a goal on the set-goal screen (only committing is named). */
    enum class StreakSetGoalAction { commit }

    /** The values the feedback frequency choice event is reported with. */
    object OnboardingChallengeChoice {
        enum class UserEnglishChallenge {
            vocabulary, confidence, practice_time, practice_companion, grammar, pronunciation, comprehension, unknown,
        }
    }

    object SettingsFeedbackFreqChoice {
        /** A feedback frequency as analytics names it. */
        enum class FeedbackFreqValue(val value: String) {
            Immediately("immediately"), FewTimes("few_times"), AfterLesson("after_lesson")
        }
    }

    /** The values the personalization's English level choice event is reported with. */
    object RentavoPersonalizationDifficultyChoice {
        /** The learner's answer on the lessons' difficulty, as analytics names it. */
        enum class DifficultySelection(val value: String) {
            MoreAdvanced("more_advanced"), Easier("easier"), Good("good")
        }
    }

    /** The values the personalization's feedback choice event is reported with. */
    object RentavoPersonalizationFeedbackChoice {
        /** The learner's answer on the amount of feedback, as analytics names it. */
        enum class FeedbackSelection(val value: String) {
            MoreFeedback("more_feedback"), LessFeedback("less_feedback"), Good("good")
        }
    }

    /** The values the personalization's speaking speed choice event is reported with. */
    object RentavoPersonalizationSpeedChoice {
        /** The learner's answer on the tutor's speaking speed, as analytics names it. */
        enum class SpeedSelection(val value: String) {
            Faster("faster"), Slower("slower"), Good("good")
        }
    }

    /** The kinds the tutor's message events are reported with. */
    object RentavoMessage {
        /** Where the message stands in the lesson, reported under msg_loc. */
        enum class AnalyticsMsgLocation { first, middle, last }
    }

    /** Which kind of role-play scenario the user picked. */
    enum class RolePlaySelections { custom, pre_defined }

    /** The role-play screen's category tabs, as their opening is reported. */
    enum class RolePlayActions { view_for_you, view_popular, view_practice_again }

    /** How a tap on the streak repair popup's repair button ended. */
    enum class StreakRepairOutcome { repaired, insufficient }

    /** The kinds the read-and-talk article screen event is reported with. */
    object ReadAndTalkScreen {
        /** Where the article was opened from: the chat's drawer or before a lesson. */
        enum class ScreenType(val kind: String) { drawer("drawer"), pre_lesson("pre_lesson") }
    }

    /** The way a swipe between the read-and-talk article's pages went. */
    object ReadAndTalkSwipe {
        enum class SwipeDirection { Left, Right }
    }

    /** The kinds the sign-in error event is reported with. */
    object SignInError {
        /** Which sign-in failed. */
        enum class SocialType { firebase_signin }
    }

    /** The kinds the sign-up button events are reported with. */
    object SignUpScreenButton {
        /** How the user signs up. */
        enum class SignUpMethod { google, email, sso }
    }

    /** The kinds the sign-up screen event is reported with. */
    object SignUpScreen {
        /** Whether the screen shows the SSO link. */
        enum class SignUpLayout { WithSso, WithoutSso }
    }

    /** The kinds the student's message event is reported with. */
    object UserMessageSent {
        /** How the student sent the message, reported under msg_type. */
        enum class AnalyticsMsgType { text, voice, video_call }
    }

    /** The kinds a rejected recording is reported with. */
    object RecordingRejected {
        /** Why the recording was rejected, under the name it is reported by. */
        enum class RejectionReason(val value: String) { TOO_SMALL("too_small"), SILENT("silent") }
    }

    /** The kinds a paywall screen event is reported with. */
    object PaywallScreen {
        /** Where the paywall was opened from. */
        enum class OpeningContext {
            onboarding, home, home_after_lesson, home_before_lesson, settings, settings_after_lesson,
            settings_before_lesson, lessons, practice, classic_lesson, scenario, content_based,
        }

        /** The video behind the paywall, under the name it is reported by. */
        enum class PaywallBackground(val kind: String) {
            SERIOUS_RENTAVO_VIDEO("serious_rentavo_video"), SMILING_RENTAVO_VIDEO("smiling_rentavo_video"),
        }

        /** The paywall's variant for the context it opened in, under the name it is reported by. */
        enum class ContextualPaywallVariant(val kind: String) {
            PRE_LESSON_REGULAR("pre_lesson_regular"), CROWN("crown"), CLASSIC_LESSON("classic_lesson"),
            SCENARIOS("scenarios"), READ_N_TALK("read_n_talk"), PRACTICE("practice"),
        }
    }

    /** Where a word lookup was opened: the pronunciation practice or a Rentavo message in the chat. */
    enum class TextLookupContext { PronunciationPractice, RentavoMsg }

    /** How a word lookup ended: found, the selection means nothing, or the backend failed. */
    enum class TextLookupResponse { Ok, NoMeaning, BeError }

    /** Whether a looked-up span is one word or several. */
    enum class SpanType {
        SingleWord, MultiWord;

        companion object {
            /**
             * Trimming first keeps leading or trailing spaces from counting. "  word " is
             * SingleWord, "ice cream" is MultiWord, and an empty phrase is SingleWord.
             */
            @JvmStatic
            fun fromText(phrase: String): SpanType {
                if (phrase.trim().any { it.isWhitespace() }) {
                    return SpanType.MultiWord
                }
                return SpanType.SingleWord
            }
        }
    }
}
