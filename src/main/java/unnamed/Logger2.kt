package unnamed

/** The app log facade under the name some files use. */
typealias Logger2 = AppLogger
