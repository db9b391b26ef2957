/*
 * Video card; outside callers build it through the secondary constructor, which fixes
 * CardType.VIDEO.
 */
package unnamed

import com.rentavo.domain.gateway.CardType

data class Video private constructor(
    val type: CardType,
    val title: String,
    val video: VideoSource,
) : Card2() {
    constructor(title: String, video: VideoSource) : this(CardType.VIDEO, title, video)
}
