/*
 * Records whether the animation and the updating have finished, together with the current
 * subscription state.
 */
package unnamed

import com.rentavo.presentation.SubscriptionState

data class UserFlowProgress(
    val isAnimationFinished: Boolean,
    val isUpdatingFinished: Boolean,
    val subscriptionState: SubscriptionState
) {
    /**
     * No-argument starting state: nothing has finished yet and the subscription is Free.
     */
    constructor() : this(
        isAnimationFinished = false,
        isUpdatingFinished = false,
        subscriptionState = SubscriptionState.Free
    )
}
