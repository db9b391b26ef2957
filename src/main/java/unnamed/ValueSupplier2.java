/*
 * Produces one of a fixed set of unrelated values on demand, picked by the byte kind stored at
 * construction. Because the class implements Kotlin's Function0, an instance can be handed to any
 * code that expects a no-argument function, and each invoke call switches on kind and returns the
 * matching value. Most kinds build a fresh DefaultedHolder around a serializer INSTANCE object.
 * The others return enum serializers for the StreakGoalStatusDto and StreakStatusDto types, a
 * large key-to-resource-name mapping, a permission string, small value objects, Unit, null, or a
 * class descriptor. Instances share no mutable state and the only field is final, so a given
 * instance returns the same kind of value every time; byte values 0 through 28 each have their own
 * case, and every other byte, including all negative ones, falls to the default branch.
 */
package unnamed;

import com.braze.support.StringUtils;
import com.rentavo.data.network.entities.dto.StreakInfoDto$StreakGoalProgressDto$StreakGoalStatusDto;
import com.rentavo.data.network.entities.dto.StreakInfoDto$StreakStatusDto;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * One class covers many suppliers by dispatching on a stored byte rather than defining a separate
 * Function0 per value, so the meaning of each instance is fixed entirely by the number passed to
 * the constructor. Adding a new supplied value means adding a case to the switch in invoke and
 * constructing instances with that byte. A byte with no case does not raise an error: it runs the
 * default branch.
 */
public final class ValueSupplier2 implements Function0 {
    /**
     * Selector read by invoke on every call. It is public and final, so other code can inspect
     * which value an instance supplies but cannot change it after construction. It can hold any
     * signed byte from -128 to 127, of which only 0 to 28 have dedicated cases.
     */
    public final byte kind;

    /**
     * Stores the selector without checking it; any byte is accepted here, and an unmapped value
     * only shows up later, when invoke falls through to its default branch. Example: new
     * ValueSupplier2((byte) 20).invoke() returns the audio-recording permission string, while new
     * ValueSupplier2((byte) 40).invoke() runs the default branch.
     */
    public ValueSupplier2(byte kind) {
        this.kind = kind;
    }

    /**
     * Implements Function0.invoke, the single method of that interface. The declared return type
     * is Object, so callers must cast the result to what their kind produces; a cast that does not
     * match the kind fails with ClassCastException in the caller, not in this method.
     */
    @Override
    public final Object invoke() {
        // Copies the final field into a local so the switch works from a single read; because the
        // field cannot change, the copy and the field always agree.
        byte kind = this.kind;
        // Only the default branch assigns this. It starts as null so that the default branch has a
        // defined value to return on both of its paths; on the ArgumentChecks.fail path nothing
        // assigns it, so null is what reaches the final return if that call comes back.
        GeneratedDescriptor descriptor = null;

        // A switch on the byte with one case per supported kind. Every case returns directly, so
        // apart from kinds 26 and 27, which share one body, no case runs into another. Nothing is
        // cached in this class: new objects are built on each invocation, and only the singleton
        // and constant cases hand back the same reference every time.
        switch (kind) {
            // Kind 0 wraps RecordSerializer.INSTANCE.
            case 0:
                // The holder is newly constructed on every call, so two invoke calls on the same
                // instance return two distinct DefaultedHolder objects that both hold the one
                // RecordSerializer.INSTANCE, and comparing them by identity gives false. The zero
                // byte passed as the second argument is the same in every DefaultedHolder built in
                // this class.
                return new DefaultedHolder(RecordSerializer.INSTANCE, (byte) 0);
            // Kinds 1, 2, 6, 11 and 16 all build the same shape of result, a fresh DefaultedHolder
            // around SharedElementSerializer.INSTANCE with a zero byte. Their results are equal in
            // content but are separate objects, and editing one of these cases leaves the other
            // four untouched.
            case 1:
                return new DefaultedHolder(SharedElementSerializer.INSTANCE, (byte) 0);
            case 2:
                return new DefaultedHolder(SharedElementSerializer.INSTANCE, (byte) 0);
            // Kind 3 wraps StreakHistoryEntryDtoSerializer.INSTANCE in the same way as kind 0,
            // giving a new holder per call.
            case 3:
                return new DefaultedHolder(StreakHistoryEntryDtoSerializer.INSTANCE, (byte) 0);
            // Kind 4 returns whatever the companion object of StreakGoalStatusDto hands back from
            // serializer(). Unlike the neighbouring kinds, it has no DefaultedHolder around it.
            // Whether that object is shared across calls is decided by the companion, not by this
            // class.
            case 4:
                return StreakInfoDto$StreakGoalProgressDto$StreakGoalStatusDto.Companion.serializer();
            // Kind 5 builds an enum serializer straight from the StreakGoalStatusDto constants
            // instead of asking the enum's companion as kind 4 does. Four arguments go to
            // CommonUtils.createEnumSerializer: a serial name, the constants from values(), the
            // wire names active, completed and ended, and an annotation array with one null slot
            // per name. The name and annotation arrays each hold three entries, listed in the same
            // sequence as the values() array they accompany. The serial name separates the nested
            // types with dots, whereas the imported Java class joins them with $, so the string is
            // not the JVM binary name.
            case 5:
                return CommonUtils.createEnumSerializer(
                        "com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto",
                        StreakInfoDto$StreakGoalProgressDto$StreakGoalStatusDto.values(),
                        new String[]{
                                "active",
                                "completed",
                                "ended"
                        },
                        new Annotation[][]{null, null, null}
                );
            // Kind 6 repeats the SharedElementSerializer holder described for kind 1.
            case 6:
                return new DefaultedHolder(SharedElementSerializer.INSTANCE, (byte) 0);
            // Kind 7 builds the enum serializer for StreakStatusDto in the same way as kind 5: a
            // dotted serial name, the values() array, three wire names and three null annotation
            // slots. Of its names, active and ended also appear for the goal status, while broken
            // appears only here. A new serializer call is made on every invocation.
            case 7:
                return CommonUtils.createEnumSerializer(
                        "com.rentavo.data.network.entities.dto.StreakInfoDto.StreakStatusDto",
                        StreakInfoDto$StreakStatusDto.values(),
                        new String[]{
                                "active",
                                "broken",
                                "ended"
                        },
                        new Annotation[][]{null, null, null}
                );
            // Kind 8 wraps EntrySerializer.INSTANCE in a new DefaultedHolder.
            case 8:
                return new DefaultedHolder(EntrySerializer.INSTANCE, (byte) 0);
            // Kind 9 passes through the result of StringUtils.a() unchanged; this class adds no
            // wrapping or checks around it.
            case 9:
                return StringUtils.a();
            // Every call with kind 10 evaluates all the pairOf calls again and passes them as
            // varargs to kotlin.collections.b.f, returning its result as is. Many keys lead to the
            // same resource name, often as case or spacing variants of one label: Edit_Profile and
            // Edit_profile both give edit_profile_title, GRAMMAR and Grammar both give
            // chat_grammar_tab, and First_lesson and First lesson both give first_lesson_title.
            // Keys may contain spaces and punctuation, such as Family & Friends or Don't give
            // up..., so lookups need the exact key text. Resource names are plain strings, so a
            // misspelt one is not caught here.
            case 10:
                // Maps translation keys to string resource names
                return kotlin.collections.b.f(
                        CommonUtils.pairOf("ALL_LANGUAGES", "str_all_languages"),
                        CommonUtils.pairOf("Achievements", "str_achievements"),
                        CommonUtils.pairOf("Already_have_an_account", "signup_login_message_part1"),
                        CommonUtils.pairOf("An_estimation_based_on_the_words_you_use", "story_vocabulary_progress_info"),
                        CommonUtils.pairOf("App_language", "settings_app_language"),
                        CommonUtils.pairOf("App_language", "app_language_title"),
                        CommonUtils.pairOf("Are_you_under_12", "str_are_u_under_12"),
                        CommonUtils.pairOf("Based_on_your_1st_lesson__", "story_eta_description"),
                        CommonUtils.pairOf("COMPLETED", "scenario_completed"),
                        CommonUtils.pairOf("CONVERSATION_SKILLS", "story_skills_description"),
                        CommonUtils.pairOf("Cancel", "button_cancel"),
                        CommonUtils.pairOf("Change_plan", "str_change_plan"),
                        CommonUtils.pairOf("Choose_Picture", "str_choose_picture"),
                        CommonUtils.pairOf("Classic_lesson", "classic_lesson"),
                        CommonUtils.pairOf("Close", "str_close"),
                        CommonUtils.pairOf("Complete_lesson_to_unlock", "complete_lesson_to_unlock_title"),
                        CommonUtils.pairOf("Complete_your_first_lesson_to_unlock.", "str_complete_your_first_lesson_to_unlock"),
                        CommonUtils.pairOf("Confirm", "button_confirm"),
                        CommonUtils.pairOf("Contact_Support", "support_contact"),
                        CommonUtils.pairOf("Continue", "button_continue"),
                        CommonUtils.pairOf("Continue_talking", "button_continue_talking"),
                        CommonUtils.pairOf("Continue_talking_freely_with_Rentavo_and_practice_your_English.", "practice_zone_subtitle"),
                        CommonUtils.pairOf("Conversation_skills_are_based_on_daily_lessons_only.", "str_conversation_skills_are_based_on_daily_lessons_only"),
                        CommonUtils.pairOf("Create_a_role_play", "create_header_first"),
                        CommonUtils.pairOf("Create_your_own", "create_your_own"),
                        CommonUtils.pairOf("Create_your_password", "signup_password_hint"),
                        CommonUtils.pairOf("DROPOUTS", "league_dropouts"),
                        CommonUtils.pairOf("Daily_lesson", "chat_title_daily_lesson"),
                        CommonUtils.pairOf("Daily_lessons", "str_daily_lessons"),
                        CommonUtils.pairOf("Daily_reminders", "notifications_daily_reminders"),
                        CommonUtils.pairOf("Delete", "chat_edit_delete"),
                        CommonUtils.pairOf("Delete_my_account", "edit_profile_delete_my_account"),
                        CommonUtils.pairOf("Doctor", "doctor"),
                        CommonUtils.pairOf("Dont_have_an_account", "login_signup_message_part1"),
                        CommonUtils.pairOf("EMAIL", "edit_profile_email_title"),
                        CommonUtils.pairOf("Edit_Profile", "edit_profile_title"),
                        CommonUtils.pairOf("Edit_profile", "edit_profile_title"),
                        CommonUtils.pairOf("Email", "edit_profile_email_title"),
                        CommonUtils.pairOf("Enter_your_email_address", "authorization_email_hint"),
                        CommonUtils.pairOf("Enter_your_name", "edit_profile_name_hint"),
                        CommonUtils.pairOf("Enter_your_name_in_English", "onboarding_enter_name_hint"),
                        CommonUtils.pairOf("Enter_your_password", "login_password_hint"),
                        CommonUtils.pairOf("FLUENCY", "str_fluency"),
                        CommonUtils.pairOf("Feedback", "chat_pronunciation_table_feedback_column"),
                        CommonUtils.pairOf("Female", "female"),
                        CommonUtils.pairOf("Find_your_personalized_word_in_tomorrows_lesson.", "story_daily_word_teaser_description"),
                        CommonUtils.pairOf("First_lesson", "first_lesson_title"),
                        CommonUtils.pairOf("Fix_message", "str_fix_message"),
                        CommonUtils.pairOf("Fluency", "str_fluency"),
                        CommonUtils.pairOf("Forgot_password", "login_forgot_password"),
                        CommonUtils.pairOf("Forgot_your_password", "forgot_password_title"),
                        CommonUtils.pairOf("GRADUATES", "league_graduates"),
                        CommonUtils.pairOf("GRAMMAR", "chat_grammar_tab"),
                        CommonUtils.pairOf("Get_started", "onboarding_intro_button"),
                        CommonUtils.pairOf("Grammar", "chat_grammar_tab"),
                        CommonUtils.pairOf("Great_choice", "onboarding_great_choice_accent_title"),
                        CommonUtils.pairOf("Great_news", "story_eta_title"),
                        CommonUtils.pairOf("Home", "str_home"),
                        CommonUtils.pairOf("I_Confirm", "str_i_confirm"),
                        CommonUtils.pairOf("I_just_completed_my_first_lesson_with_my_very_own_AI_English_tutor.", "subtitle_share_lesson"),
                        CommonUtils.pairOf("I_would_like_to_get_a_health_check.", "scenario_input_text"),
                        CommonUtils.pairOf("If_you_have_any_questions_please_send_us_an_email_to_", "onboarding_age_rentavo_unavailable_email_text_part1"),
                        CommonUtils.pairOf("Its_better_to_say", "chat_grammar_feedback_better_to_say"),
                        CommonUtils.pairOf("Join_the_league", "unlock_league_title"),
                        CommonUtils.pairOf("Join_the_league", "join_league_btn"),
                        CommonUtils.pairOf("League", "str_league"),
                        CommonUtils.pairOf("Learning_goal", "settings_learning_goal"),
                        CommonUtils.pairOf("Lesson_sound_effects", "sounds_lesson_sound_effects"),
                        CommonUtils.pairOf("Lesson_unlocked", "title_lesson_unlocked"),
                        CommonUtils.pairOf("Listen", "listen"),
                        CommonUtils.pairOf("Log_in", "login_title"),
                        CommonUtils.pairOf("Log_out", "str_btn_log_out"),
                        CommonUtils.pairOf("Long_press_to_learn", "chat_coachmark_long_press_to_learn"),
                        CommonUtils.pairOf("Rentavo_for_Business", "business_title"),
                        CommonUtils.pairOf("Rentavo_is_not_available_for_users_your_age", "onboarding_age_rentavo_unavailable_bold_title"),
                        CommonUtils.pairOf("Looras_voice", "rentavo_voice"),
                        CommonUtils.pairOf("MORE", "more"),
                        CommonUtils.pairOf("Male", "male"),
                        CommonUtils.pairOf("Manage_subscription", "str_manage_subscription"),
                        CommonUtils.pairOf("Maybe_later", "onboarding_reminders_rentavo_disable_btn"),
                        CommonUtils.pairOf("Message", "support_message"),
                        CommonUtils.pairOf("Multi", "settings_multi_title"),
                        CommonUtils.pairOf("My_daily_words", "my_daily_words"),
                        CommonUtils.pairOf("My_estimated_vocabulary", "str_my_estimated_vocabulary"),
                        CommonUtils.pairOf("My_pronunciation", "str_my_pronunciation"),
                        CommonUtils.pairOf("My_role", "my_role"),
                        CommonUtils.pairOf("My_saved_words", "str_my_saved_words"),
                        CommonUtils.pairOf("My_vocabulary", "str_my_vocabulary"),
                        CommonUtils.pairOf("NAME", "edit_profile_name_title"),
                        CommonUtils.pairOf("Name", "edit_profile_name_title"),
                        CommonUtils.pairOf("Native_language", "settings_native_language"),
                        CommonUtils.pairOf("Next", "button_next"),
                        CommonUtils.pairOf("No", "str_no"),
                        CommonUtils.pairOf("Not_enough_gems", "title_not_enough_gems_to_unlock"),
                        CommonUtils.pairOf("OK", "ok"),
                        CommonUtils.pairOf("OTHER", "other"),
                        CommonUtils.pairOf("Opens_at_midnight", "opens_at_midnight_title"),
                        CommonUtils.pairOf("POPULAR_LANGUAGES", "str_popular_languages"),
                        CommonUtils.pairOf("PRACTICE", "str_practice"),
                        CommonUtils.pairOf("PRONUNCIATION", "chat_pronunciation_tab"),
                        CommonUtils.pairOf("Patient", "patient"),
                        CommonUtils.pairOf("Perfect_grammar", "chat_grammar_feedback_perfect"),
                        CommonUtils.pairOf("Phone", "chat_pronunciation_table_phone_column"),
                        CommonUtils.pairOf("Plan", "settings_plan"),
                        CommonUtils.pairOf("Please_confirm_your_age", "please_confirm_your_age"),
                        CommonUtils.pairOf("Please_try_again", "str_word_notification_p2"),
                        CommonUtils.pairOf("Practice", "str_practice"),
                        CommonUtils.pairOf("Practice_English", "onboarding_initial_title_light"),
                        CommonUtils.pairOf("Practice_a_real_life_scenario", "role_playing_text"),
                        CommonUtils.pairOf("Practice_any_word", "str_practice_any_word"),
                        CommonUtils.pairOf("Practice_zone", "chat_title_practice_zone"),
                        CommonUtils.pairOf("Privacy_Policy", "settings_privacy_policy"),
                        CommonUtils.pairOf("Pronunciation", "chat_pronunciation_tab"),
                        CommonUtils.pairOf("READ_AND_TALK", "read_talk"),
                        CommonUtils.pairOf("RECOMMENDED", "recommended"),
                        CommonUtils.pairOf("Random_role_play", "random_role_play"),
                        CommonUtils.pairOf("Read", "str_read"),
                        CommonUtils.pairOf("Read_and_talk", "read_talk"),
                        CommonUtils.pairOf("Read_or_listen_then_talk_about_it", "read_talk_text"),
                        CommonUtils.pairOf("Reset_password", "forgot_password_reset_password"),
                        CommonUtils.pairOf("Review", "button_review"),
                        CommonUtils.pairOf("Role_playing", "role_playing"),
                        CommonUtils.pairOf("SUBSCRIBE", "subscribe"),
                        CommonUtils.pairOf("Save", "save"),
                        CommonUtils.pairOf("Saved", "saved"),
                        CommonUtils.pairOf("Say_it_like_a_native_speaker", "chat_rephrasing_title"),
                        CommonUtils.pairOf("See_all", "str_see_all"),
                        CommonUtils.pairOf("Send", "send_message"),
                        CommonUtils.pairOf("Send_another_message", "support_send_message"),
                        CommonUtils.pairOf("Set_up_reminder", "onboarding_reminders_rentavo_enable_btn"),
                        CommonUtils.pairOf("Set_up_your_5min_daily_practice_reminder", "onboarding_reminders_rentavo_subtitle"),
                        CommonUtils.pairOf("Settings", "settings_title"),
                        CommonUtils.pairOf("Share_it", "button_share_it"),
                        CommonUtils.pairOf("Share_your_success", "end_league_share_btn"),
                        CommonUtils.pairOf("Sign_up", "signup_title"),
                        CommonUtils.pairOf("Skip", "lesson_feedback_skip"),
                        CommonUtils.pairOf("Sorry_we_couldnt_process_your_message._Please_try_again_later", "chat_grammar_feedback_failure"),
                        CommonUtils.pairOf("Sorry_were_not_sure_what_you_meant_to_say._Try_again", "chat_grammar_feedback_misunderstanding"),
                        CommonUtils.pairOf("Speak_freely_and_extend_your_vocabulary", "classic_lesson_text"),
                        CommonUtils.pairOf("Start_lesson", "button_start_lesson"),
                        CommonUtils.pairOf("Start_role_play", "start_role_play"),
                        CommonUtils.pairOf("Start_saving_words_to_see_them_here", "str_start_saving_words_to_see_them_here"),
                        CommonUtils.pairOf("Starting_today_Rentavo_requires_a_subscription._We_would_like_to_thank_you_for_being_with_us_early_on_by_giving_you", "promo_details_1"),
                        CommonUtils.pairOf("Story", "button_story"),
                        CommonUtils.pairOf("Streaks", "str_streaks"),
                        CommonUtils.pairOf("Subject", "support_subject"),
                        CommonUtils.pairOf("Submit", "submit_btn"),
                        CommonUtils.pairOf("Support", "support_title"),
                        CommonUtils.pairOf("Swipe_to_continue_reading", "str_swipe_to_continue_reading"),
                        CommonUtils.pairOf("Syllable", "chat_pronunciation_table_syllable_column"),
                        CommonUtils.pairOf("THIS_WEEK", "story_day_streak_weekdays_title"),
                        CommonUtils.pairOf("TO_UNLOCK_YOUR_FIRST", "story_daily_word_teaser_title_1"),
                        CommonUtils.pairOf("Take_Picture", "str_take_picture"),
                        CommonUtils.pairOf("Tap_any_word_to_practice", "chat_pronunciation_table_feedback_tap"),
                        CommonUtils.pairOf("Tap_for_feedback", "chat_coachmark_tap_for_feedback"),
                        CommonUtils.pairOf("Tap_to_fix", "chat_coachmark_tap_to_fix"),
                        CommonUtils.pairOf("Terms_of_use", "settings_terms_of_use"),
                        CommonUtils.pairOf("Time", "notifications_time"),
                        CommonUtils.pairOf("Total_words", "str_total_words"),
                        CommonUtils.pairOf("Total_words_I_used", "str_total_words_i_used"),
                        CommonUtils.pairOf("Translate", "chat_translate_title"),
                        CommonUtils.pairOf("Type_any_subject", "support_subject_hint"),
                        CommonUtils.pairOf("Type_whatever_is_on_your_mind", "support_message_hint"),
                        CommonUtils.pairOf("Unlock_lesson", "title_gems_to_unlock"),
                        CommonUtils.pairOf("Unlock_now", "button_unlock_now"),
                        CommonUtils.pairOf("Unlock_your_full_potential", "shared_lesson_view"),
                        CommonUtils.pairOf("Use_your_Daily_Words_to_own_them.", "str_use_your_daily_words_to_own_them"),
                        CommonUtils.pairOf("Vocabulary", "str_vocabulary"),
                        CommonUtils.pairOf("WERE_SORRY", "onboarding_age_rentavo_unavailable_accent_title"),
                        CommonUtils.pairOf("WELL_DONE", "title_share_popup"),
                        CommonUtils.pairOf("WELL_DONE", "str_well_done"),
                        CommonUtils.pairOf("Well_done", "title_share_popup"),
                        CommonUtils.pairOf("Well_done", "str_well_done"),
                        CommonUtils.pairOf("Woohoo", "title_share_lesson"),
                        CommonUtils.pairOf("YOU_USED", "story_new_words_you_used"),
                        CommonUtils.pairOf("You_completed_your_first_lesson_with_your_very_own_AI_English_tutor.", "subtitle_share_popup"),
                        CommonUtils.pairOf("You_used_this_daily_word", "str_you_used_this_daily_word"),
                        CommonUtils.pairOf("Your_own_virtual_English_coach.", "share_league_bottom_text"),
                        CommonUtils.pairOf("day_streak", "story_day_streak_title"),
                        CommonUtils.pairOf("gems", "str_gems"),
                        CommonUtils.pairOf("is_this_your_email", "signup_confirmation_popup_title"),
                        CommonUtils.pairOf("new_words", "story_new_words_new_words"),
                        CommonUtils.pairOf("or_choose_an_avatar", "onboarding_avatar_choose_avatar"),
                        CommonUtils.pairOf("slide_to_cancel", "chat_cancel_record"),
                        CommonUtils.pairOf("streak", "str_streak"),
                        CommonUtils.pairOf("total_stars", "str_total_stars"),

                        CommonUtils.pairOf("Canada", "str_quote_1_country"),
                        CommonUtils.pairOf("France", "str_quote_0_country"),
                        CommonUtils.pairOf("Mexico", "str_quote_2_country"),
                        CommonUtils.pairOf("Other", "other"),
                        CommonUtils.pairOf("GREAT_CHOICE", "onboarding_great_choice_accent_title"),
                        CommonUtils.pairOf("Job_interview", "job_interview"),
                        CommonUtils.pairOf("Meeting_new_people", "meeting_new_people"),
                        CommonUtils.pairOf("More_FAQs", "support_faq"),
                        CommonUtils.pairOf("My_payment_was_rejected", "support_payment_rejected"),
                        CommonUtils.pairOf("daily_lessons", "str_daily_lessons"),

                        CommonUtils.pairOf("More", "more"),
                        CommonUtils.pairOf(
                                "You_are_subscribed_to_Rentavo_through_the_Rentavo_website.",
                                "str_you_subscribed_to_rentavo_through_website"
                        ),
                        CommonUtils.pairOf("Are_you_between_12_15_old", "str_are_u_between_12_15"),
                        CommonUtils.pairOf("Did_you_know", "onboarding_intro_accent_text"),
                        CommonUtils.pairOf("Ends_on_Sunday_at_1159PM_UTC", "unlock_league_bottom_view"),
                        CommonUtils.pairOf("Dana_K.", "str_quote_1_author"),
                        CommonUtils.pairOf("Lena_T.", "str_quote_0_author"),
                        CommonUtils.pairOf("Omar_P.", "str_quote_2_author"),
                        CommonUtils.pairOf(
                                "After_2_months_with_Rentavo10I_got_the_confidence_I_needed_for_the_remote_job_interview.10I_got_accepted.",
                                "str_quote_0"
                        ),
                        CommonUtils.pairOf("Brazil", "str_quote_4_country"),
                        CommonUtils.pairOf(
                                "Speaking_with_Rentavo_every_10day_really_boosted_my_10confidence_to_study_abroad._10Just_like_I_always_wanted.",
                                "str_quote_1"
                        ),
                        CommonUtils.pairOf(
                                "I_love_this_app10It_really_helps_me_a_lot_to_talk_English_every_day.",
                                "str_quote_2"
                        ),
                        CommonUtils.pairOf(
                                "Talk_to_your_personal_AI_tutor_about_whatever_you_want_whenever_you_want.",
                                "onboarding_initial_description"
                        ),
                        CommonUtils.pairOf(
                                "To_manage_your_subscription_log_in_to_your_account_at_",
                                "str_to_manage_your_subscription_log_into_website"
                        ),
                        CommonUtils.pairOf(
                                "Payments_are10currently_unavailable",
                                "payments_unavailable_title"
                        ),
                        CommonUtils.pairOf(
                                "Password_must_contain_at_least_6_characters",
                                "sign_up_invalid_password_msg"
                        ),
                        CommonUtils.pairOf(
                                "Practice_is_turned_off_due10to_grammar_mistakes.",
                                "chat_pronunciation_tooltip"
                        ),
                        CommonUtils.pairOf("How_does_the_free_trial_work", "support_free_trial"),
                        CommonUtils.pairOf(
                                "If_you_wish_to_create_a_personal_account_please_log_out_and_sign_up_with_a_different_Email_address.",
                                "str_business_plan_how_to_change"
                        ),
                        CommonUtils.pairOf(
                                "You_need__gems_in_order_to_unlock_your_next_lesson_early",
                                "subtitle_not_enough_gems_to_unlock"
                        ),
                        CommonUtils.pairOf("_joined_Rentavo", "joined_rentavo_title"),
                        CommonUtils.pairOf("Thanks_", "support_thanks"),
                        CommonUtils.pairOf(
                                "Your_message_was_sent_on_.10Our_support_team_will_reply_to__within_a_few_hours.",
                                "support_message_sent"
                        ),
                        CommonUtils.pairOf("VERSION_", "settings_version"),
                        CommonUtils.pairOf("lld_daily_lessons", "str_day_streak"),
                        CommonUtils.pairOf("lld_daily_words", "str_day_streak"),
                        CommonUtils.pairOf("lld_day_streak", "str_day_streak"),
                        CommonUtils.pairOf("d_lesson", "str_lesson"),
                        CommonUtils.pairOf("d_lessons", "str_lessons"),
                        CommonUtils.pairOf(
                                "Unlocking_your_next_lesson_now_will_cost_you__gems.",
                                "subtitle_gems_to_unlock"
                        ),
                        CommonUtils.pairOf(
                                "I_just_finished__in_this_weeks_league._Think_you_can_top_that",
                                "share_league_subtitle"
                        ),
                        CommonUtils.pairOf(
                                "Would_you_like_to_switch_the_apps_interface_to_",
                                "app_language_subtitle"
                        ),
                        CommonUtils.pairOf(
                                "YOUR_NEW10ESTIMATED10VOCABULARY",
                                "story_vocabulary_progress_title"
                        ),
                        CommonUtils.pairOf("_Words", "story_vocabulary_progress_plus_words"),
                        CommonUtils.pairOf("Switch_to_", "switch_button"),
                        CommonUtils.pairOf("Keep_", "keep_button"),
                        CommonUtils.pairOf(
                                "You_completed__daily_lessons_in_a_row",
                                "story_day_streak_description"
                        ),
                        CommonUtils.pairOf("You_advanced_to_the_", "join_league_subtitle"),
                        CommonUtils.pairOf("Top__talkers_get_promoted.", "league_header_subtitle"),
                        CommonUtils.pairOf("_in_", "end_league_ranking"),
                        CommonUtils.pairOf(
                                "Rentavo_is_the_only_app_where_you_really_speak_English_anytime.",
                                "onboarding_intro_title"
                        ),
                        CommonUtils.pairOf(
                                "So_nice_to_meet_you._Whats_your_name",
                                "onboarding_enter_name_title"
                        ),
                        CommonUtils.pairOf("Hi__how_old_are_you", "onboarding_age_title"),
                        CommonUtils.pairOf(
                                "Lets_set_up_your_profile_picture",
                                "onboarding_avatar_title"
                        ),
                        CommonUtils.pairOf(
                                "Why_do_you_want_to_improve_your_English",
                                "onboarding_reason_title"
                        ),
                        CommonUtils.pairOf(
                                "Rentavo_can_definitely_help_you_with_that",
                                "onboarding_great_choice_title"
                        ),
                        CommonUtils.pairOf(
                                "Choose_3_or_more_interests",
                                "onboarding_interests_title"
                        ),
                        CommonUtils.pairOf(
                                "How_did_you_find_out_about_Rentavo",
                                "onboarding_find_out_rentavo_title"
                        ),
                        CommonUtils.pairOf(
                                "Practice_makes_perfect",
                                "onboarding_reminders_rentavo_title"
                        ),
                        CommonUtils.pairOf(
                                "Rentavo_is_crafting_your_experience...",
                                "onboarding_crafting_experience_title"
                        ),

                        CommonUtils.pairOf("Green league", "str_green_league"),
                        CommonUtils.pairOf("Blue league", "str_blue_league"),
                        CommonUtils.pairOf("Crimson league", "str_crimson_league"),
                        CommonUtils.pairOf("Indigo league", "str_indigo_league"),
                        CommonUtils.pairOf("Lavender league", "str_lavender_league"),
                        CommonUtils.pairOf("Red league", "str_red_league"),
                        CommonUtils.pairOf("Turquoise league", "str_turquoise_league"),
                        CommonUtils.pairOf("Cyan league", "str_cyan_league"),
                        CommonUtils.pairOf("Gold league", "str_gold_league"),
                        CommonUtils.pairOf("Emerald league", "str_emerald_league"),

                        CommonUtils.pairOf("Education", "str_education"),
                        CommonUtils.pairOf("Work", "str_work"),
                        CommonUtils.pairOf("Culture", "str_culture"),
                        CommonUtils.pairOf("Travel", "str_travel"),
                        CommonUtils.pairOf("Self Improvement", "str_self_improvement"),
                        CommonUtils.pairOf("Family & Friends", "str_family_friends"),
                        CommonUtils.pairOf("Art & Design", "str_art_design"),
                        CommonUtils.pairOf("News/article/blog", "str_news_article_blog"),
                        CommonUtils.pairOf("Books", "str_books"),
                        CommonUtils.pairOf("Cooking", "str_cooking"),
                        CommonUtils.pairOf("Technology", "str_technology"),
                        CommonUtils.pairOf("Food", "str_food"),
                        CommonUtils.pairOf("Mindfulness", "str_mindfulness"),
                        CommonUtils.pairOf("Movies", "str_movies"),
                        CommonUtils.pairOf("Music", "str_music"),
                        CommonUtils.pairOf("Nature", "str_nature"),
                        CommonUtils.pairOf("News", "str_news"),
                        CommonUtils.pairOf("Pets", "str_pets"),
                        CommonUtils.pairOf("Philosophy", "str_philosophy"),
                        CommonUtils.pairOf("Science", "str_science"),
                        CommonUtils.pairOf("Sports", "str_sports"),

                        CommonUtils.pairOf("Career", "str_career"),
                        CommonUtils.pairOf("Business", "str_business"),

                        CommonUtils.pairOf("Basic", "str_basic"),
                        CommonUtils.pairOf("Beginner", "str_beginner"),
                        CommonUtils.pairOf("Intermediate", "str_intermediate"),
                        CommonUtils.pairOf("Advanced", "str_advanced"),
                        CommonUtils.pairOf("Professional", "str_professional"),

                        CommonUtils.pairOf("Linkedin", "str_linkedin"),
                        CommonUtils.pairOf("PlayStore", "str_play_store"),
                        CommonUtils.pairOf("Another app", "str_another_app"),
                        CommonUtils.pairOf("Facebook/Instagram", "str_facebook_instagram"),
                        CommonUtils.pairOf("Friend's recommendation", "str_friends_recommendation"),
                        CommonUtils.pairOf("Google search", "str_google_search"),
                        CommonUtils.pairOf("TikTok", "str_tiktok"),
                        CommonUtils.pairOf("YouTube", "str_youtube"),

                        CommonUtils.pairOf("Rock on!", "str_rock_on"),
                        CommonUtils.pairOf("Sensational!" , "str_sensational"),
                        CommonUtils.pairOf("Remarkable!" , "str_remarkable"),
                        CommonUtils.pairOf("Congrats!" , "str_congrats"),
                        CommonUtils.pairOf("Don't give up...", "str_dont_give_up"),
                        CommonUtils.pairOf("Fantastic!" , "str_fantastic"),
                        CommonUtils.pairOf("Impressive!" , "str_impressive"),
                        CommonUtils.pairOf("Keep going", "str_keep_going"),
                        CommonUtils.pairOf("Amazing!", "str_amazing"),
                        CommonUtils.pairOf("Awesome!", "str_awesome"),
                        CommonUtils.pairOf("Spectacular!", "str_spectacular"),
                        CommonUtils.pairOf("Super!", "str_super"),
                        CommonUtils.pairOf("Superb!", "str_superb"),
                        CommonUtils.pairOf("Sweet!", "str_sweet"),
                        CommonUtils.pairOf("Unlucky...", "str_unlucky"),
                        CommonUtils.pairOf("Good Job!", "str_good_job"),
                        CommonUtils.pairOf("Groovy!", "str_groovy"),
                        CommonUtils.pairOf("Better luck next time", "str_better_luck_next_time"),
                        CommonUtils.pairOf("Small setback...", "str_small_setback"),
                        CommonUtils.pairOf("You can do it", "str_you_can_do_it"),
                        CommonUtils.pairOf("First lesson", "first_lesson_title"),
                        CommonUtils.pairOf("Daily lesson", "chat_title_daily_lesson"),
                        CommonUtils.pairOf("Read and talk", "read_talk"),
                        CommonUtils.pairOf("Job interview","job_interview"),
                        CommonUtils.pairOf("Presentation pitch","Presentation_pitch"),
                        CommonUtils.pairOf("Meeting new people", "meeting_new_people"),

                        CommonUtils.pairOf("for_you", "str_for_you"),
                        CommonUtils.pairOf("popular", "str_popular"),
                        CommonUtils.pairOf("practice_again", "str_practice_again"),
                        CommonUtils.pairOf("read_again", "str_read_again"),
                        CommonUtils.pairOf("American", "str_american"),
                        CommonUtils.pairOf("British", "str_british"),
                        CommonUtils.pairOf("Slow", "str_slow"),
                        CommonUtils.pairOf("Normal", "str_normal"),
                        CommonUtils.pairOf("Relaxed", "str_relaxed"),
                        CommonUtils.pairOf("read_again", "str_read_again"),
                        CommonUtils.pairOf("Advance my career","str_new_career"),
                        CommonUtils.pairOf("Learn my skills","str_new_skills"),
                        CommonUtils.pairOf("Support my education","str_new_education"),
                        CommonUtils.pairOf("Prepare for travel","str_new_travel"),
                        CommonUtils.pairOf("Chat with friends and family","str_new_family_friends"),
                        CommonUtils.pairOf("Watch movies and TV shows","str_new_movies_TV")
                );
            // Kind 11 repeats the SharedElementSerializer holder described for kind 1.
            case 11:
                return new DefaultedHolder(SharedElementSerializer.INSTANCE, (byte) 0);
            // Kind 12 first passes DetailSerializer.INSTANCE through SerializerBuiltins.nullable
            // and wraps what that returns, so the holder carries the result of that call rather
            // than DetailSerializer.INSTANCE itself. Kind 14 follows the same pattern with
            // ItemSerializer, while kind 13 wraps SummarySerializer.INSTANCE directly.
            case 12:
                return new DefaultedHolder(
                        SerializerBuiltins.nullable(DetailSerializer.INSTANCE),
                        (byte) 0
                );
            // Kind 13 wraps SummarySerializer.INSTANCE without the nullable step used by kinds 12
            // and 14.
            case 13:
                return new DefaultedHolder(SummarySerializer.INSTANCE, (byte) 0);
            // Kind 14 wraps the result of SerializerBuiltins.nullable applied to
            // ItemSerializer.INSTANCE; the nullable call runs again on each invocation.
            case 14:
                return new DefaultedHolder(SerializerBuiltins.nullable(ItemSerializer.INSTANCE), (byte) 0);
            // Kind 15 wraps UserTypeSerializer.INSTANCE in a new holder.
            case 15:
                return new DefaultedHolder(UserTypeSerializer.INSTANCE, (byte) 0);
            // Kind 16 is the last of the five kinds that give a SharedElementSerializer holder.
            case 16:
                return new DefaultedHolder(SharedElementSerializer.INSTANCE, (byte) 0);
            // Kind 17 returns a new DimensionValue built from 0.0F. It is a fresh object on each
            // call, not a shared zero constant.
            case 17:
                return new DimensionValue(0.0F);
            // Kind 18 wraps ElementSerializer.INSTANCE. ElementSerializer and
            // SharedElementSerializer are separate classes, so kinds 18 and 1 give holders around
            // different serializer objects.
            case 18:
                return new DefaultedHolder(ElementSerializer.INSTANCE, (byte) 0);
            // Kind 19 returns Kotlin's Unit singleton, the value returned by a Kotlin function
            // that has no result, so callers get the same object on every call.
            case 19:
                return Unit.INSTANCE;
            // Kind 20 returns the Android permission name for recording audio as a plain String
            // literal. Java interns string literals, so every call returns the same String
            // instance.
            case 20:
                return "android.permission.RECORD_AUDIO";
            // Kind 21 wraps PolymorphicExerciseSerializer.INSTANCE in a new holder.
            case 21:
                return new DefaultedHolder(PolymorphicExerciseSerializer.INSTANCE, (byte) 0);
            // Kind 22 wraps NodeSerializer.INSTANCE in a new holder.
            case 22:
                return new DefaultedHolder(NodeSerializer.INSTANCE, (byte) 0);
            // Kinds 23 and 24 both return a plain Java null, so a caller cannot tell their results
            // apart, and code using these kinds must accept null from invoke.
            case 23:
                return null;
            case 24:
                return null;
            // Kind 25 returns the shared EmptyValue.INSTANCE object, the same reference on every
            // call.
            case 25:
                return EmptyValue.INSTANCE;
            // Kinds 26 and 27 share one body through fall-through: both produce a new ColorValue
            // built from 0L. Giving either kind a different result means splitting the two labels
            // apart first.
            case 26:
            case 27:
                return new ColorValue(0L);
            // Kind 28 returns NullValue.INSTANCE, an object reference, unlike the Java null given
            // for kinds 23 and 24; a caller testing result == null gets false here.
            case 28:
                return NullValue.INSTANCE;
            // Reached for every byte outside 0 to 28; kind 29 and kind -1, for example, both end
            // up here. This branch builds a class descriptor with the serial name
            // kotlinx.datetime.TimeBased and a single element, and it reconstructs that descriptor
            // on each call.
            default:
                // No type parameters are declared, so this array is empty. It is still converted
                // and handed to the descriptor, which therefore receives a list rather than null.
                SerialDescriptor[] typeParams = new SerialDescriptor[0];
                // The name check runs before any builder work. The result of StringsKt.K on the
                // serial name decides the path: false goes on to build the descriptor, and true
                // calls ArgumentChecks.fail with the message about blank serial names. Because the
                // name is a fixed literal, every call takes the same path.
                if (!StringsKt.K("kotlinx.datetime.TimeBased")) {
                    // The builder is created under the same serial name that is later given to the
                    // descriptor. It is local to this call, so no builder state carries over
                    // between invocations.
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlinx.datetime.TimeBased");
                    // Held in a local so it can be passed as the annotation list for the element
                    // added below.
                    EmptyList annotations = EmptyList.a;
                    NumberSerializer numberSerializer = NumberSerializer.INSTANCE;
                    // Adds the single element, named nanoseconds, paired with
                    // NumberSerializer.descriptor and the annotation list above. It is the only
                    // element call, so the element count read in the next step comes from this one
                    // call.
                    builder.element("nanoseconds", NumberSerializer.descriptor, annotations, false);
                    // Assembles the descriptor from the serial name, DescriptorKinds.CLASS, the
                    // number of element names the builder now holds, the empty type-parameter
                    // array converted by ArrayHelpers.toList, and the builder itself. The count is
                    // read after the element call, so if element records one name per call it is 1
                    // here; reading it before that call would give 0 and not match the builder's
                    // contents.
                    descriptor = new GeneratedDescriptor(
                            "kotlinx.datetime.TimeBased",
                            DescriptorKinds.CLASS,
                            builder.elementNames.size(),
                            ArrayHelpers.toList(typeParams),
                            builder
                    );
                } else {
                    // Reached only when StringsKt.K returns true for the serial name. Nothing
                    // after this call assigns descriptor, so on this path the method returns
                    // whatever value descriptor already holds, if the call comes back at all.
                    ArgumentChecks.fail("Blank serial names are prohibited");
                }
                // Returns the descriptor from whichever path ran. It is not cached, so each
                // default-branch call returns a new GeneratedDescriptor, even though each one is
                // built from the same inputs.
                return descriptor;
        }
    }
}
