package unnamed

/** The frames a published avatar engine renders, as the avatar view is handed them. */
interface StreamFrames
