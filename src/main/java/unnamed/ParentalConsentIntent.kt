package unnamed

/** What the parental consent screen hands its view model. */
sealed interface ParentalConsentIntent {
    /** The screen is set up: its progress bar is loaded. */
    object Init : ParentalConsentIntent
    data class OnNameChange(val name: String) : ParentalConsentIntent
    /** The parent's date of birth as typed (ISO, yyyy-MM-dd). */
    data class OnDOBChange(val data: String) : ParentalConsentIntent
    data class OnEmailChange(val email: String) : ParentalConsentIntent
    /** Continue: the consent is sent and the onboarding moves on. */
    object SubmitClicked : ParentalConsentIntent
    /** A link of the agreement text was tapped; its tag names the document. */
    data class AgreementClicked(val tag: String) : ParentalConsentIntent
    object OnBackBtnClk : ParentalConsentIntent
}

/** What the parental consent screen is asked to do once. */
sealed interface ParentalConsentEffect

/** Open the agreement document that the tapped link's tag names. */
data class OpenAgreementEffect(val tag: String) : ParentalConsentEffect
