package unnamed

/** How the SSO custom tab came back: finished, dismissed by the user, or failed to open. */
enum class SsoCustomTabOutcome { Completed, Cancelled, Failed }
