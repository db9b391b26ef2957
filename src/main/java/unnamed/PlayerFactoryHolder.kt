package unnamed

import com.rentavo.presentation.player.PlaybackSessionHolderFactory

/**
 * What the DI hands the onboarding screens that play a clip (the quiz, the great-choice video):
 * its [delegate] is the factory of the playback holder the great-choice video session plays
 * through.
 */
class PlayerFactoryHolder(@JvmField val delegate: PlaybackSessionHolderFactory)
