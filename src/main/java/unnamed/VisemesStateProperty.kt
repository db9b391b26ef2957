package unnamed

/** The user property that tells where the visemes feature stands. */
const val VisemesStateProperty = "visemes_state"
