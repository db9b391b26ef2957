package com.rentavo.presentation.ui.screens.onboarding.findoutloora

import androidx.annotation.StringRes
import com.rentavo.app.R

/**
 * Where a learner heard of the app, as the find-out screen lists them. [kind] is what the screen
 * sends as the acquisition source (the texts the app text table keys as `str_…`), [labelRes] its label.
 */
enum class NewAcquisitionSource(val kind: String, @StringRes val labelRes: Int) {
    LINKEDIN("Linkedin", R.string.str_linkedin),
    PLAY_STORE("PlayStore", R.string.str_play_store),
    ANOTHER_APP("Another app", R.string.str_another_app),
    FACEBOOK_INSTAGRAM("Facebook/Instagram", R.string.str_facebook_instagram),
    FRIENDS_RECOMMENDATION("Friend's recommendation", R.string.str_friends_recommendation),
    GOOGLE_SEARCH("Google search", R.string.str_google_search),
    TIKTOK("TikTok", R.string.str_tiktok),
    YOUTUBE("YouTube", R.string.str_youtube),
}
