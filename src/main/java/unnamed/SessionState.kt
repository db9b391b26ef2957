package unnamed

/**
 * The paywall discount's replenish scheduler as the paywall's view model holds it (the DI's
 * `SessionState`): the view model turns it off when it is cleared.
 */
interface SessionState {
    var isActive: Boolean
}

/** The replenish scheduler as the DI builds it, one a process: active until a paywall is cleared. */
class PaywallDiscountReplenishScheduler : SessionState {
    override var isActive: Boolean = true
}
