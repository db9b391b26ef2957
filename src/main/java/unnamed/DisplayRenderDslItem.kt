package unnamed

import kotlinx.serialization.Serializable

/** One item of the onboarding screen composition. */
@Serializable
class DisplayRenderDslItem
