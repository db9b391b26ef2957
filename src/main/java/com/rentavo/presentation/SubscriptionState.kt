package com.rentavo.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's subscription as the screens see it: free, premium, or premium granted for free.
 * Passed between screens in navigation arguments, so it is Parcelable.
 */
sealed class SubscriptionState : Parcelable {
    @Parcelize
    data object Free : SubscriptionState()

    @Parcelize
    data object Premium : SubscriptionState()

    @Parcelize
    data object PremiumForFree : SubscriptionState()
}
