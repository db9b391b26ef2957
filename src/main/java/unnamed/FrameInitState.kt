package unnamed

/** How much of the viseme frame set the synchronizer has loaded. */
enum class FrameInitState { NotInitialized, PartiallyInitialized, FullyInitialized }
