package com.rentavo.presentation.ui.screens.lessons

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.rentavo.presentation.SubscriptionState

/**
 * The lesson screen's arguments: the learner's subscription ("subscriptionState", as the home's
 * StartLessonDirections hands it) and whether the screen is a root one ("isRootScreen", false
 * when not handed).
 */
data class LessonFragmentArgs(val subscriptionState: SubscriptionState, val isRootScreen: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonFragmentArgs {
            bundle.classLoader = LessonFragmentArgs::class.java.classLoader
            val subscriptionState = requireNotNull(BundleCompat.getParcelable(bundle, "subscriptionState", SubscriptionState::class.java)) {
                "Required argument \"subscriptionState\" is missing"
            }
            return LessonFragmentArgs(subscriptionState, bundle.getBoolean("isRootScreen", false))
        }
    }
}
