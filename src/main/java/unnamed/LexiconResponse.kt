package unnamed

import kotlinx.serialization.Serializable

/** Answer of a lexicon lookup. */
@Serializable
class LexiconResponse
