package unnamed

/**
 * How the display-mode box is shown: in the screen's layout ([Compact]), over the whole screen
 * ([Fullscreen]) or as a small floating window during a call ([CallActiveState]).
 */
interface DisplayMode

object Compact : DisplayMode

object Fullscreen : DisplayMode

object CallActiveState : DisplayMode
