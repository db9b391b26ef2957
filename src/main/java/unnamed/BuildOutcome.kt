package unnamed

/** How one engine build ended, as the joiners of the build await it. */
sealed interface BuildOutcome

data object BuildLoaded : BuildOutcome

data object BuildFailed : BuildOutcome

/** The build was abandoned because no active lease was left. */
data object BuildCancelled : BuildOutcome

/** The previous engine's teardown did not finish in time. */
data object BuildBusy : BuildOutcome

data object BuildTimedOut : BuildOutcome
