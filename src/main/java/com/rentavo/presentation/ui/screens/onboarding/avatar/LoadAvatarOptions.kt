/*
 * Fetches preset pictures, publishes only complete entries as options, then reselects the stored
 * onboarding picture when it matches one.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

internal suspend fun OnboardingAvatarViewModel.loadAvatarOptions() {
  val fetched =
      api
          .fetchPreselectedPictures()
          .mapNotNull { pic ->
            val url = pic.url
            val filename = pic.filename
            val title = pic.title
            // Entries missing a url, filename or title are dropped, so the options list can end up
            // empty.
            if (url != null && filename != null && title != null) {
              ProfileImageOption(url, filename, title)
            } else {
              null
            }
          }
  options.value = fetched
  // Restore a previously chosen preset picture, if it is among the fetched options
  val previouslySelected =
      userManager.getOnboardingInfo()?.picture?.let { pic ->
        fetched.firstOrNull { it.url == pic.imageUrl && it.filename == pic.filename }
      }
  // When no picture is stored or none matches, the current selection is left unchanged.
  previouslySelected?.let { selectedPicture.value = PresetPicture(it) }
}
