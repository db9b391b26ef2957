package com.rentavo.avatar.ml.engine.api

/** How a generation continues from earlier output: from nothing, or from its last motion frames. */
enum class PrefixMode {
    NONE,
    MOTION_FRAMES,
}
