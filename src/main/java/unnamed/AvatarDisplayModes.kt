package unnamed

/** The avatar's box is not shown. */
object Hidden : DisplayMode

/** The avatar's box shows the intro content over the avatar. */
object Intro : DisplayMode
