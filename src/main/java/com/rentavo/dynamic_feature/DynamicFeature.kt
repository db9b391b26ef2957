package com.rentavo.dynamic_feature

/** The app's on-demand feature modules. */
enum class DynamicFeature(val isDownloadable: Boolean) {
    /** The viseme frames module ("frames_ondemand"). */
    DfmVisemes(isDownloadable = true),
}
