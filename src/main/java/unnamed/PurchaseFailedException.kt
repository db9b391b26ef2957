package unnamed

/**
 * A purchase that went through the store but could not be completed: the paywalls show "purchase
 * failed, try again" for it and send the user back (PaywallUiStateUtils.handlePurchaseResult).
 */
class PurchaseFailedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
