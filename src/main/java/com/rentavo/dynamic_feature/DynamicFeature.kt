package com.rentavo.dynamic_feature

/** The app's on-demand feature modules. */
enum class DynamicFeature {
    /** The viseme frames module ("frames_ondemand"). */
    DfmVisemes,
}
