package unnamed

/** UI state for the SSO access-code screen. */
data class SsoAccessCodeUiState(
  val code: String,
  val isContinueEnabled: Boolean,
  val isNotSupportedDialogVisible: Boolean,
  val notSupportedBodyRes: Int,
  val notSupportedCtaRes: Int,
)
