/*
 * State of the welcome view: visibility and loading flags, onboarding pages, privacy and terms
 * link resources with defaults, and an optional video session.
 */
package unnamed

import com.rentavo.app.R

data class WelcomeUiState(
    val isCreateAccountViewVisible: Boolean,
    val isSsoLinkVisible: Boolean,
    val isLoading: Boolean,
    val pages: List<Pair<Int, Int>>,
    val privacyPolicyLinkRes: Int = R.string.onboarding_initial_privacy_policy_link,
    val termsOfServiceLinkRes: Int = R.string.onboarding_initial_privacy_terms_of_service_link,
    val videoSession: VideoSession?
) {

    companion object {

        /**
         * Four title and subtitle string resource pairs, one per onboarding page, which a caller
         * can pass as pages.
         */
        val welcomePages = listOf(
            Pair(R.string.welcome_title_1, R.string.welcome_subTitle_1),
            Pair(R.string.welcome_title_2, R.string.welcome_subTitle_2),
            Pair(R.string.welcome_title_3, R.string.welcome_subTitle_3),
            Pair(R.string.welcome_title_4, R.string.welcome_subTitle_4),
        )
    }
}
