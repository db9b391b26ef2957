/*
 * Toggles the subscription language code, then tracks PaywallTrialTranslateBtnClicked from the
 * returned pair: the new code first, then the current one.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class TrackLanguageIntent(private val viewModel: TrialViewModel) {
  public suspend fun run(): Unit {
    val pair = viewModel.getSubscriptionController().toggleLanguageCode()
    val newLanguage = pair.component1()
    val currentLanguage = pair.component2()
    viewModel.getAnalyticsTracker().track(PaywallTrialTranslateBtnClicked(newLanguage, currentLanguage), null)
  }
}
