package unnamed

import kotlinx.serialization.Serializable

/** The learner's subscription as home and onboarding carry it. */
@Serializable
class ReplayMeta
