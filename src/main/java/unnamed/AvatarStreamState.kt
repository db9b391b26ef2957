package unnamed

/**
 * The avatar stream's state, which the engine factory hands its stream session and returns in
 * [AvatarStreamComponents] (one object for both). What it holds is known from no file: only the
 * frame engine reads it.
 */
class AvatarStreamState
