package unnamed

/** Handed to the home screen as the home's paywall eligibility; the home calls none of its members yet. */
class PaywallPolicy
