package unnamed

public data class LaunchSsoCustomTab(
  public val loginUrl: String,
) {
  /**
   * loginUrl appears only through TextMasking.mask with 15, not as is.
   */
  override fun toString(): String =
    "LaunchSsoCustomTab(loginUrl=" + TextMasking.mask(15, loginUrl) + ")"
}
