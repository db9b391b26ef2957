/*
 * Routes the app's logging calls through the private line(), which passes priority, throwable,
 * message and arguments straight to Timber.log. Every other method is a level-named wrapper or an
 * alias that ends there. tag() sets Timber's tag for the next call and returns Logger, so callers
 * can chain tag(...).debug(...). @JvmStatic lets Java call each member as a static method on
 * Logger.
 */
package unnamed

import android.util.Log as AndroidLog
import timber.log.Timber

/**
 * The app's logging calls, handed to Timber: each line goes to the trees planted there; with
 * none planted nothing is written. Messages with arguments are formatted with
 * String.format.
 */
object Logger {
    /**
     * All three properties return the same object, giving Java callers Logger.getLogger(),
     * getTree() and getInstance().
     */
    @JvmStatic val logger: Logger get() = this
    @JvmStatic val tree: Logger get() = this
    @JvmStatic val instance: Logger get() = this

    /**
     * The vararg parameter arrives as an array, so it is spread again with * into Timber's own
     * vararg.
     */
    private fun line(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) =
        Timber.log(priority, t, message, *args)

    /**
     * Timber keeps this tag for the next log call on the same thread only. A tag that is set but
     * not followed by a log call carries over to the next one.
     */
    @JvmStatic fun tag(tag: String): Logger = apply { Timber.tag(tag) }

    @JvmStatic fun debug(message: String?, vararg args: Any?) = line(AndroidLog.DEBUG, null, message, args)
    @JvmStatic fun debug(t: Throwable?, message: String?, vararg args: Any?) = line(AndroidLog.DEBUG, t, message, args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = line(AndroidLog.INFO, null, message, args)
    @JvmStatic fun info(t: Throwable?, message: String?, vararg args: Any?) = line(AndroidLog.INFO, t, message, args)
    @JvmStatic fun warn(message: String?, vararg args: Any?) = line(AndroidLog.WARN, null, message, args)
    @JvmStatic fun warn(t: Throwable?, message: String?, vararg args: Any?) = line(AndroidLog.WARN, t, message, args)
    /**
     * With no message and no arguments, Timber writes the throwable's stack trace as the whole
     * line.
     */
    @JvmStatic fun warn(t: Throwable?) = line(AndroidLog.WARN, t, null, emptyArray())
    @JvmStatic fun error(message: String?, vararg args: Any?) = line(AndroidLog.ERROR, null, message, args)
    @JvmStatic fun error(t: Throwable?, message: String?, vararg args: Any?) = line(AndroidLog.ERROR, t, message, args)
    @JvmStatic fun error(t: Throwable?) = line(AndroidLog.ERROR, t, null, emptyArray())

    @JvmStatic fun d(message: String?, vararg args: Any?) = debug(message, *args)
    @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = debug(t, message, *args)
    @JvmStatic fun i(message: String?, vararg args: Any?) = info(message, *args)
    @JvmStatic fun w(message: String?, vararg args: Any?) = warn(message, *args)
    @JvmStatic fun w(t: Throwable?, message: String?, vararg args: Any?) = warn(t, message, *args)
    @JvmStatic fun e(message: String?, vararg args: Any?) = error(message, *args)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)
    @JvmStatic fun e(t: Throwable?) = error(t)

    /** A plain progress line, at debug level. */
    @JvmStatic fun log(message: String?, vararg args: Any?) = debug(message, *args)
    @JvmStatic fun log(t: Throwable?, message: String?, vararg args: Any?) = debug(t, message, *args)
    /**
     * trace is the only entry at VERBOSE level.
     */
    @JvmStatic fun trace(message: String?, vararg args: Any?) = line(AndroidLog.VERBOSE, null, message, args)
    @JvmStatic fun logDebug(message: String?, vararg args: Any?) = debug(message, *args)
    @JvmStatic fun logWarning(message: String?, vararg args: Any?) = warn(message, *args)
    @JvmStatic fun logWarning(t: Throwable?, message: String?, vararg args: Any?) = warn(t, message, *args)
    @JvmStatic fun logError(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)
    @JvmStatic fun logError(t: Throwable?) = error(t)
    @JvmStatic fun logFailure(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)
}

/** Other names the code uses for [Logger]. */
typealias AppLogger = Logger
typealias AppLog = Logger
/**
 * This alias shadows android.util.Log in this package, which is why that class is imported as
 * AndroidLog above.
 */
typealias Log = Logger
