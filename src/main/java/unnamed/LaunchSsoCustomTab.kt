package unnamed

public data class LaunchSsoCustomTab(
  public val loginUrl: String,
) {
  /**
   * loginUrl appears only through StringDisplay.truncate with 15, not as is.
   */
  override fun toString(): String =
    StringConcat.concat("LaunchSsoCustomTab(loginUrl=", StringDisplay.truncate(15, loginUrl), ")")
}
