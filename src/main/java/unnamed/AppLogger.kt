package unnamed

import timber.log.Timber

/**
 * The app's log facade over Timber. The files name it under several names (AppLogger, AppLog,
 * Logger, Logger2, LogHolder …), some through a self reference (logger, instance, root).
 */
object AppLogger {
    @JvmField val logger: AppLogger = this
    @JvmField val instance: AppLogger = this
    @JvmField val root: AppLogger = this

    @JvmStatic fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic fun v(message: String) = Timber.v(message)
    @JvmStatic fun verbose(message: String) = Timber.v(message)

    @JvmStatic fun d(message: String) = Timber.d(message)
    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun i(message: String) = Timber.i(message)
    @JvmStatic fun info(message: String) = Timber.i(message)

    @JvmStatic fun w(message: String) = Timber.w(message)
    @JvmStatic fun w(t: Throwable?, message: String) = Timber.w(t, message)
    @JvmStatic fun warn(message: String) = Timber.w(message)
    @JvmStatic fun warn(t: Throwable?, message: String) = Timber.w(t, message)

    @JvmStatic fun e(message: String) = Timber.e(message)
    @JvmStatic fun e(t: Throwable?, message: String) = Timber.e(t, message)
    @JvmStatic fun e(t: Throwable?) = Timber.e(t)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun error(t: Throwable?, message: String) = Timber.e(t, message)
    @JvmStatic fun logError(t: Throwable?, message: String) = Timber.e(t, message)

    /** A failure report: logged at error level. */
    @JvmStatic fun log(message: String) = Timber.e(message)
    @JvmStatic fun log(t: Throwable?, message: String) = Timber.e(t, message)
}
