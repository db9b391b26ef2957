package com.rentavo.dynamic_feature

object DynamicFeatureConstants {
    /** The on-demand module that holds the viseme frames. */
    const val FEATURE = "frames_ondemand"
}
