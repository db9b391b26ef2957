package com.rentavo.dynamic_feature

/** Where the AI model pack's delivery stands. */
interface ModelPackState

data object Idle : ModelPackState

/** Downloading, [percent] of all packs' bytes so far (0 to 100). */
data class Downloading(val percent: Int) : ModelPackState

/** Downloaded and being unpacked; no percent. */
data object Loading : ModelPackState

data object Ready : ModelPackState

/** Waiting for the user to confirm the download. */
data object Assigned : ModelPackState
