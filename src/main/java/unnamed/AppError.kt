package unnamed

/**
 * Marks the app's own failures (offerings, purchases), as opposed to errors from libraries.
 */
interface AppError
