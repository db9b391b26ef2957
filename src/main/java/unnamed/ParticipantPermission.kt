/*
 * Flags for what a participant may publish, subscribe to or update, plus a list of publishable
 * sources.
 */
package unnamed

data class ParticipantPermission(
    val canPublish: Boolean,
    val canSubscribe: Boolean,
    val canPublishData: Boolean,
    val hidden: Boolean,
    val recorder: Boolean,
    val canPublishSources: ArrayList<Any?>,
    val canUpdateMetadata: Boolean,
    val canSubscribeMetrics: Boolean
)
